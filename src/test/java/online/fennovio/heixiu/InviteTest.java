/*
 * Tests for the invite screens: the reward total and poster share, the earnings detail list with
 * paging, the leaderboard, the tabbed ranking, the invitee list and withdrawal. Invites.invited
 * records an invitee and a reward for an inviter in the backend. The tests then build
 * InviteActivity or InviteMoneyActivity, or reach a screen through fromMenu, and poll until the
 * loaded lists or texts match. The local text helper reads from any view, such as a list row.
 */
package online.fennovio.heixiu;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.InviteBean;
import online.fennovio.heixiu.ui.activity.InviteActivity;
import online.fennovio.heixiu.ui.activity.InviteDetailsActivity;
import online.fennovio.heixiu.ui.activity.InviteMoneyActivity;
import online.fennovio.heixiu.ui.activity.InviteOneDetailActivity;
import online.fennovio.heixiu.ui.activity.InviteRankActivity;
import online.fennovio.heixiu.ui.activity.InviteRankOneActivity;
import online.fennovio.heixiu.ui.activity.MyInviteActivity;
import online.fennovio.heixiu.ui.activity.WithdrawDepositActivity;
import online.fennovio.heixiu.ui.adapter.InviteAdapter;
import online.fennovio.heixiu.ui.fragment.InviteFragment;
import online.fennovio.heixiu.util.DataUtil;
import standin.server.Invites;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area H: the invite screen, its poster share, earnings, rankings, invitees and withdrawal. */
public class InviteTest extends AppTestBase {

    @Test
    public void inviteScreenShowsMoneyAndSharesThePoster() throws IOException {
        User me = signIn();
        // A real 120x120 PNG is written so the poster can load the avatar from a local path. The
        // user is signed in again after the change so the session holds the new avatar.
        File avatar = File.createTempFile("avatar", ".png");
        ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", avatar);
        avatar.deleteOnExit();
        me.avatar = avatar.getPath();
        signIn(me);
        AppInfoBean info = new AppInfoBean();
        info.setInviteUrl("http://www.app.example/invite.html");
        DataUtil.putAppInfoData(info);
        // One invite with reward "5.5", which the jackpot shows as "¥ 5.5".
        Invites.invited(backend, me, backend.store.createUser(newPhone()), "5.5");

        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        waitFor(() -> text(invite, R.id.tv_jackpot).equals("¥ 5.5"));
        assertEquals("每邀请一位好友注册，奖励现金到邀请奖金", text(invite, R.id.tv_hint_one));
        assertEquals("邀请奖金可随时提现到支付宝", text(invite, R.id.tv_hint_two));

        invite.findViewById(R.id.btn_invite).performClick();
        // The share target's app is not installed in the test environment, so sharing ends in the
        // failure toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx).performClick();
        waitFor(() -> "分享失败：没有安装微信".equals(lastToast()));
    }

    @Test
    public void earningsDetailPagesThroughTheRecords() {
        User me = signIn();
        // Eleven records: the first page shows ten, and load-more brings the eleventh.
        for (int i = 0; i < 11; i++) {
            Invites.invited(backend, me, backend.store.createUser(newPhone()), "1");
        }
        InviteOneDetailActivity detail = fromMenu(R.id.btn_detail, InviteOneDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() == 10);
        assertEquals("+1", text(list.getChildAt(0), R.id.tv_detail));
        ((SmartRefreshLayout) detail.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void leaderboardRanksInvitersByInvites() {
        User first = signIn();
        User second = backend.store.createUser(newPhone());
        // first has three invites of 2 each and second one invite of 9. first must still rank
        // above second, so ranking goes by invite count rather than money.
        for (int i = 0; i < 3; i++) {
            Invites.invited(backend, first, backend.store.createUser(newPhone()), "2");
        }
        Invites.invited(backend, second, backend.store.createUser(newPhone()), "9");
        RecyclerView list = fromMenu(R.id.btn_rank, InviteRankOneActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        List<String> ids = new ArrayList<>();
        for (InviteBean bean : ((InviteAdapter) list.getAdapter()).getList()) {
            ids.add(bean.getHxId());
        }
        int at = ids.indexOf(first.hxId);
        assertTrue(at >= 0 && at < ids.indexOf(second.hxId));
        // The row must be scrolled into view before it has a view holder.
        list.scrollToPosition(at);
        waitFor(() -> list.findViewHolderForAdapterPosition(at) != null);
        View row = list.findViewHolderForAdapterPosition(at).itemView;
        assertEquals("邀请了3人", text(row, R.id.tv_count));
        // Three invites of 2 each give "¥6".
        assertEquals("¥6", text(row, R.id.tv_money));
    }

    @Test
    public void inviteMoneyScreenLeadsToTheTabbedRankingAndDetails() {
        User me = signIn();
        Invites.invited(backend, me, backend.store.createUser(newPhone()), "1");
        InviteMoneyActivity money = Robolectric.buildActivity(InviteMoneyActivity.class).setup().get();
        money.findViewById(R.id.tv_right).performClick();
        InviteRankActivity rank = next(InviteRankActivity.class);
        TabLayout tabs = rank.findViewById(R.id.tab_title);
        // Four ranking tabs with "总榜" last. Fragment 0 belongs to the first tab, and its list must
        // fill from the backend.
        assertEquals(4, tabs.getTabCount());
        assertEquals("总榜", tabs.getTabAt(3).getText().toString());
        RecyclerView day = ((InviteFragment) rank.getSupportFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.recyclerView);
        waitFor(() -> day.getAdapter() != null && day.getAdapter().getItemCount() > 0);
        // Lets the ranking list settle before returning to the money screen.
        idle(20);
        money.findViewById(R.id.tv_Invite_the_detail).performClick();
        next(InviteDetailsActivity.class);
    }

    @Test
    public void myInviteesListsWhoSignedUpThroughMyLink() {
        User me = signIn();
        User friend = backend.store.createUser(newPhone());
        Invites.invited(backend, me, friend, "3");
        RecyclerView list = fromMenu(R.id.btn_myInvite, MyInviteActivity.class).findViewById(R.id.recyclerView);
        // Exactly one row, since only friend signed up through me.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(friend.nickname, text(list.getChildAt(0), R.id.tv_name));
        assertEquals(friend.hxId, text(list.getChildAt(0), R.id.tv_hxid));
    }

    @Test
    public void withdrawOpensWithTheInviteMoney() {
        User me = signIn();
        Invites.invited(backend, me, backend.store.createUser(newPhone()), "7.25");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        waitFor(() -> text(invite, R.id.tv_jackpot).equals("¥ 7.25"));
        invite.findViewById(R.id.tv_draw_money).performClick();
        WithdrawDepositActivity withdraw = next(WithdrawDepositActivity.class);
        // Withdrawal for invite money is opened with the type extra 3 and shows the reward total
        // unformatted.
        assertEquals(3, withdraw.getIntent().getIntExtra("type", 0));
        assertEquals("7.25", text(withdraw, R.id.tv_money));
    }

    /**
     * Builds a fresh InviteActivity, opens its right-hand popup menu, taps the given item and
     * returns the screen that item started.
     */
    private static <T extends Activity> T fromMenu(int item, Class<T> screen) {
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        invite.findViewById(R.id.ib_right).performClick();
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
        return next(screen);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
