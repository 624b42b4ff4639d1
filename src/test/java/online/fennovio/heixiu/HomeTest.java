/*
 * Tests for MainActivity and the discovery screens it hosts: tab switching, the unread badge, the
 * new-user recommendation dialog, the config preload, the recommended grid with paging, refresh
 * and filter, the nearby list and the banners. Other users are created in the backend with user(),
 * and MainActivity is then built. waitFor polls until the asynchronous loads have filled lists,
 * dialogs or caches. Paging and refresh are driven through SmartRefreshLayout. Clicks that start
 * screens are checked through startedFor or next.
 */
package online.fennovio.heixiu;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.ui.activity.GreenActivity;
import online.fennovio.heixiu.ui.activity.InviteActivity;
import online.fennovio.heixiu.ui.activity.MainActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.activity.WebActivity;
import online.fennovio.heixiu.ui.fragment.HomeRecommendFragment;
import online.fennovio.heixiu.ui.fragment.MessageFragment;
import online.fennovio.heixiu.ui.fragment.MyFragment;
import online.fennovio.heixiu.ui.fragment.RecommendFragment;
import online.fennovio.heixiu.ui.fragment.RelationFragment;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.NewUserRecommendationDialog;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen and discovery: the hub, the config preload, recommended and nearby users, banners. */
public class HomeTest extends AppTestBase {

    @Test
    public void mainSwitchesItsTabsAndRefreshesProfileAndBadge() {
        User me = signIn();
        me.nickname = "新名字";
        // Three notices, one of them already read, so the badge must show the two unread ones as
        // "2".
        backend.store.notify(me, 1, "欢迎");
        backend.store.notify(me, 2, "公告");
        backend.store.notify(me, 5, "已读").state = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.tv_message_number);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        // Building the main screen refreshes the cached profile, so the nickname changed on the
        // backend appears in DataUtil.
        assertEquals("新名字", DataUtil.getUserDetail().getNickname());

        TabLayout tabs = main.findViewById(R.id.tab_main);
        String[] labels = {"推荐", "附近", "关注", "消息", "我的"};
        Class<?>[] screens = {RecommendFragment.class, HomeRecommendFragment.class, RelationFragment.class,
                MessageFragment.class, MyFragment.class};
        assertEquals(labels.length, tabs.getTabCount());
        // The tabs are walked from last to first, so every select() changes the tab, including tab
        // 0 reached from tab 1. Exactly one of the five fragment classes must then be visible.
        for (int i = labels.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            idle(50);
            assertEquals(labels[i], tabs.getTabAt(i).getText().toString());
            List<Class<?>> shown = new ArrayList<>();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && List.of(screens).contains(f.getClass())) {
                    shown.add(f.getClass());
                }
            }
            assertEquals(List.of(screens[i]), shown);
        }
    }

    @Test
    public void newUserIsOfferedFreeCallPicksOnceAndAPickOpensTheProfile() {
        User me = signIn();
        // The user with lineState 3 must not be offered, while pick, created after it, must be
        // first in the dialog.
        User offline = user("女", 0);
        offline.lineState = 3;
        User pick = user("女", 0);
        user("男", 0);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewUserRecommendationDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView picks = dialog.findViewById(R.id.rv_user_chat);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < picks.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(picks, i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(pick.nickname, names.get(0));
        assertFalse(names.contains(offline.nickname));
        // Showing the dialog moves newbieState on the backend to 2.
        assertEquals(2, (int) me.newbieState);
        // Selecting the first pick and then the use button opens that user's profile with its uid
        // as an extra.
        item(picks, 0).performClick();
        dialog.findViewById(R.id.btn_immediate_use).performClick();
        assertEquals(pick.uid, startedFor(UserInfoDetailsActivity.class).getExtras().getString("uid"));

        // A second main screen waits until the cached newbieState is 2 and idles. Across both
        // screens the recommendation dialog must have been shown once only.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "2".equals(String.valueOf(DataUtil.getUserDetail().getNewbieState())));
        idle(500);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NewUserRecommendationDialog).count());
    }

    @Test
    public void preloadCachesConfigBeforeTheScreensThatReadIt() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> DataUtil.getAppInfoData() != null && DataUtil.getGoddessClassData() != null);
        // The chat hint and the coin options arrive through separate requests, so both are waited
        // for.
        waitFor(() -> !SPUtils.getChatListHint().isEmpty() && DataUtil.get("heixiumoney") != null);
        assertEquals("打个招呼，开始聊天吧", SPUtils.getChatListHint());
        assertTrue(SPUtils.getVideoVisibilityBoolean());
        assertEquals(500, DataUtil.getGoddessGradeConfineData("6"));
        assertEquals(6, DataUtil.getHeiXiuMoney().size());
        // There are six coin options, and the one at index 1 is pre-selected.
        assertTrue(DataUtil.getHeiXiuMoney().get(1).getPitchState());
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(4).select();
        idle(50);
        // The fifth tab (MyFragment) shows the cached per-message coin, 10, in its price label.
        assertEquals("10聊币/条", text(main, R.id.tv_private_chat_minute_money));
    }

    @Test
    public void recommendedGridPagesRefreshesFiltersAndOpensAProfile() {
        // A woman signs in. Each man is added at the front of men, so the list is newest first,
        // which is the order the grid must show.
        User me = backend.store.createUser(newPhone());
        me.gender = "女";
        signIn(me);
        List<User> men = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            men.add(0, user("男", 0));
        }
        // Two women, with chatCoin 300 and 100, are there for the filter step below.
        User inBand = user("女", 300);
        user("女", 100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        // Eleven items: the banner at position 0 plus a first page of ten, which must be
        // men.get(0) to men.get(9).
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 11);
        assertTrue(item(grid, 0) instanceof ConvenientBanner);
        for (int i = 0; i < 10; i++) {
            assertEquals(men.get(i).nickname, name(grid, i + 1, R.id.tv_name));
        }
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        // Loading more appends the remaining two men at positions 11 and 12.
        refresh.autoLoadMore();
        waitFor(() -> grid.getAdapter().getItemCount() > 11);
        assertEquals(men.get(10).nickname, name(grid, 11, R.id.tv_name));
        assertEquals(men.get(11).nickname, name(grid, 12, R.id.tv_name));

        // A user created after the first load must be at position 1 once a refresh reloads the
        // first page, so the count goes back to 11. The test waits for state None first, since the
        // load-more may still be finishing.
        User newest = user("男", 0);
        waitFor(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitFor(() -> grid.getAdapter().getItemCount() == 11);
        assertEquals(newest.nickname, name(grid, 1, R.id.tv_name));

        // The main screen's own (hidden) title bar has an ll_left too.
        ((View) refresh.getParent()).findViewById(R.id.ll_left).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // After picking women and the tv_select_two_three range, every listed coin must lie within
        // 200 to 350. That puts the 300-coin user first and excludes the 100-coin one.
        filter.findViewById(R.id.rb_user_message_woman).performClick();
        filter.findViewById(R.id.tv_select_two_three).performClick();
        filter.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> inBand.nickname.equals(name(grid, 1, R.id.tv_name)));
        for (int i = 1; i < grid.getAdapter().getItemCount(); i++) {
            // The coin text carries a "聊币" suffix, which is stripped before parsing.
            int coin = Integer.parseInt(name(grid, i, R.id.tv_coin).replace("聊币", ""));
            assertTrue(coin >= 200 && coin <= 350);
        }
        item(grid, 1).performClick();
        assertEquals(inBand.uid, startedFor(UserInfoDetailsActivity.class).getExtras().getString("uid"));
    }

    @Test
    public void nearbyTabListsUsersUnderTheBannerAndPages() {
        signIn();
        List<User> users = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Genders alternate and each user is added at the front, so the list is newest first.
            users.add(0, user(i % 2 == 0 ? "女" : "男", 0));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_main)).getTabAt(1).select();
        waitFor(() -> main.findViewById(R.id.rv_neighbouring) != null);
        RecyclerView list = main.findViewById(R.id.rv_neighbouring);
        // As on the recommended grid, the banner takes position 0 and a page holds ten users.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        assertTrue(item(list, 0) instanceof ConvenientBanner);
        for (int i = 0; i < 10; i++) {
            assertEquals(users.get(i).nickname, name(list, i + 1, R.id.tv_neighbouring_name));
        }
        ((SmartRefreshLayout) main.findViewById(R.id.srl_neighbouring)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() > 11);
        assertEquals(users.get(10).nickname, name(list, 11, R.id.tv_neighbouring_name));
        // Position 11 is the eleventh user, brought in by load-more, and its click passes that
        // user's uid.
        item(list, 11).performClick();
        assertEquals(users.get(10).uid, startedFor(UserInfoDetailsActivity.class).getExtras().getString("uid"));
    }

    @Test
    public void bannersOpenInviteGreenOrTheirWebPage() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        // The banner's first child is its page RecyclerView. The first visible page's adapter
        // position is the base, and the two after it are the second and third banners.
        RecyclerView pages = (RecyclerView) ((ConvenientBanner<?>) item(grid, 0)).getChildAt(0);
        int first = pages.getChildAdapterPosition(pages.getChildAt(0));
        item(pages, first).performClick();
        startedFor(InviteActivity.class);
        item(pages, first + 1).performClick();
        startedFor(GreenActivity.class);
        item(pages, first + 2).performClick();
        WebActivity web = next(WebActivity.class);
        // The third banner opens WebActivity, and its WebView must have loaded the rule page URL.
        assertEquals("http://www.app.example/app/protocol/rule", shadowOf((WebView) web.findViewById(R.id.wv_load_web)).getLastLoadedUrl());
    }

    /** Another user with a complete profile, online, as the stand-in keeps them. */
    private static User user(String gender, int chatCoin) {
        User user = backend.store.createUser(newPhone());
        user.gender = gender;
        user.birthday = "1998-08-08";
        user.city = "杭州";
        user.chatCoin = chatCoin;
        user.derive();
        return user;
    }

    private static String name(RecyclerView list, int position, int id) {
        return ((TextView) item(list, position).findViewById(id)).getText().toString();
    }
}
