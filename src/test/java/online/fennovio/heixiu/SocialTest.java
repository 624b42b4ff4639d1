/*
 * Exercises profiles, follow lists, the gift ranking, rating after a call and the MyFragment
 * dashboard under Robolectric. Users, gifts, ratings and follows are written straight into the
 * backend store, and then the screens are read. user() fixes gender, birthday and city and calls
 * derive. goddess() also signs that user in and caches config, so the dashboard knows the grade
 * prices. RecyclerView rows are read through helpers that idle before counting, and dashboard taps
 * are spaced with idle calls so each click is taken.
 */
package online.fennovio.heixiu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.GifHankPersonBean;
import online.fennovio.heixiu.bean.GoddessClassBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.ui.activity.AboutUsActivity;
import online.fennovio.heixiu.ui.activity.CareForActivity;
import online.fennovio.heixiu.ui.activity.EditDataActivity;
import online.fennovio.heixiu.ui.activity.GiftRankingsActivity;
import online.fennovio.heixiu.ui.activity.InviteActivity;
import online.fennovio.heixiu.ui.activity.MyGifActivity;
import online.fennovio.heixiu.ui.activity.MyVipActivity;
import online.fennovio.heixiu.ui.activity.SelfieAuthenticationActivity;
import online.fennovio.heixiu.ui.activity.SettingActivity;
import online.fennovio.heixiu.ui.activity.TopUpActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.activity.WebActivity;
import online.fennovio.heixiu.ui.activity.WithdrawDepositActivity;
import online.fennovio.heixiu.ui.activity.WoManDeityApplyForActivity;
import online.fennovio.heixiu.ui.fragment.DynamicStateFragment;
import online.fennovio.heixiu.ui.fragment.InformationFragment;
import online.fennovio.heixiu.ui.fragment.MyFragment;
import online.fennovio.heixiu.ui.fragment.RelationFragment;
import online.fennovio.heixiu.ui.fragment.RelationshipFragment;
import online.fennovio.heixiu.ui.fragment.SmallVideoFragment;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.EvaluateUserDialog;
import online.fennovio.heixiu.util.dialog.GoddessGradeDialog;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area C: profiles, follows, the gift givers' ranking, rating after a call, my dashboard. */
public class SocialTest extends AppTestBase {

    /**
     * Ratings of 4 and 5 stars average 4.5. Two photo URLs give two indicator dots. Gifts with two
     * pictures show two gift icons and hide the third. The label ids from her labels and from the
     * ratings are shown by name in the information tab.
     */
    @Test
    public void profileShowsPhotosRatingGiftsLabelsAndTabs() {
        signIn();
        User she = user("女");
        she.photo = backend.url() + "files/a.jpg," + backend.url() + "files/b.jpg";
        she.signature = "爱旅行";
        she.height = "165cm";
        she.labels = "6,7,";
        User fan = user("男");
        give(fan, she, "rose.png", 10, 3);
        give(fan, she, "car.png", 100, 1);
        rate(fan, she, 4, 16);
        rate(user("男"), she, 5, 16);

        UserInfoDetailsActivity profile = profile(she);
        assertEquals(she.hxId, text(profile, R.id.tv_info_id));
        assertEquals("杭州", text(profile, R.id.tv_info_city));
        // age is read from the user after derive has filled it.
        assertEquals(String.valueOf(she.age), text(profile, R.id.tv_info_sex_and_age));
        assertEquals("4.5分", text(profile, R.id.tv_grade));
        assertEquals(4.5f, ((RatingBar) profile.findViewById(R.id.rb_normal)).getRating(), 0);
        assertEquals(2, ((android.view.ViewGroup) profile.findViewById(R.id.indicator)).getChildCount());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.iv_gift_two).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.iv_gift_three).getVisibility());
        // The follow button shows because the signed-in user does not follow her yet.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.iv_info_attention).getVisibility());

        View info = fragment(profile, InformationFragment.class).getView();
        waitFor(() -> "165cm".equals(text(info, R.id.tv_stature)));
        assertTrue(text(info, R.id.tv_personalized_signature).contains("爱旅行"));
        assertEquals("温柔", text(info, R.id.tv_comment_three));
        assertEquals("可爱", text(info, R.id.tv_comment_two));
        assertEquals("颜值高", text(info, R.id.tv_impression_three));
        RecyclerView gifts = info.findViewById(R.id.rv_receive_gift);
        assertEquals(2, gifts.getAdapter().getItemCount());
        assertTrue(fragment(profile, DynamicStateFragment.class).isAdded());
        ((ViewPager) profile.findViewById(R.id.vp_details)).setCurrentItem(2);
        idle(50);
        assertTrue(fragment(profile, SmallVideoFragment.class).isAdded());
        // No toast appeared while the profile loaded.
        assertEquals(null, lastToast());
    }

    /**
     * Following hides the button. A fresh profile of her keeps it hidden, and the user's own
     * profile shows none.
     */
    @Test
    public void followFromTheProfile() {
        User me = signIn();
        User she = user("女");
        UserInfoDetailsActivity profile = profile(she);
        View follow = profile.findViewById(R.id.iv_info_attention);
        follow.performClick();
        waitFor(() -> follow.getVisibility() == View.GONE);
        assertTrue(follows(me, she));
        assertEquals(View.GONE, profile(she).findViewById(R.id.iv_info_attention).getVisibility());
        assertEquals(View.GONE, profile(me).findViewById(R.id.iv_info_attention).getVisibility());
    }

    @Test
    public void followsAndFansUnfollowFollowBackAndOpenTheProfile() {
        User me = signIn();
        User a = user("女"), b = user("女"), c = user("女");
        follow(me, a);
        follow(me, c);
        follow(b, me);
        follow(c, me);

        CareForActivity care = Robolectric.buildActivity(CareForActivity.class).setup().get();
        RecyclerView follows = list(care, 1), fans = list(care, 2);
        waitFor(() -> rows(follows) == 2 && rows(fans) == 2);
        // Row 0 is c, followed last, so the follows list runs newest first and a sits at row 1.
        assertEquals("取消关注", rowText(follows, 0, R.id.tv_care_for));
        assertEquals(a.nickname, rowText(follows, 1, R.id.tv_care_for_name));
        row(follows, 1).findViewById(R.id.tv_care_for).performClick();
        waitFor(() -> rows(follows) == 1);
        assertFalse(follows(me, a));
        // After the unfollow, a's profile offers the follow button again.
        assertEquals(View.VISIBLE, profile(a).findViewById(R.id.iv_info_attention).getVisibility());
        assertEquals(c.nickname, rowText(follows, 0, R.id.tv_care_for_name));

        // The main screen's relations tab: the same two lists; follow a fan back.
        RelationFragment relation = host(new RelationFragment());
        RecyclerView fans2 = list(relation.getActivity(), 2);
        waitFor(() -> rows(fans2) == 2);
        // Fan c is also followed by me, so row 0 reads 取消关注. b is not followed, so row 1 reads 关注
        // until the tap.
        assertEquals("取消关注", rowText(fans2, 0, R.id.tv_care_for));
        assertEquals(b.nickname, rowText(fans2, 1, R.id.tv_care_for_name));
        assertEquals("关注", rowText(fans2, 1, R.id.tv_care_for));
        row(fans2, 1).findViewById(R.id.tv_care_for).performClick();
        waitFor(() -> "取消关注".equals(rowText(fans2, 1, R.id.tv_care_for)));
        assertTrue(follows(me, b));

        // The idle lets the last click's posted work run so the row tap is taken.
        idle(600);
        row(fans2, 1).performClick();
        assertEquals(b.uid, startedFor(UserInfoDetailsActivity.class).getStringExtra("uid"));
    }

    /**
     * Twelve follows fill a first page of 10, and load-more on the list's SmartRefreshLayout adds
     * the last 2.
     */
    @Test
    public void followListPagesByTen() {
        User me = signIn();
        for (int i = 0; i < 12; i++) {
            follow(me, user("女"));
        }
        CareForActivity care = Robolectric.buildActivity(CareForActivity.class).setup().get();
        RecyclerView follows = list(care, 1);
        waitFor(() -> rows(follows) == 10);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) ((View) follows.getParent()).findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> rows(follows) == 12);
    }

    /**
     * small gives 2 × 10 = 20 coins and big gives 10 + 100 = 110. big therefore ranks first with
     * both gift kinds, and small shows rank 2.
     */
    @Test
    public void giftGiversRankedByCoins() {
        signIn();
        User she = user("女"), small = user("男"), big = user("男");
        give(small, she, "rose.png", 10, 2);
        give(big, she, "rose.png", 10, 1);
        give(big, she, "car.png", 100, 1);
        profile(she).findViewById(R.id.rl_gift).performClick();
        GiftRankingsActivity ranking = next(GiftRankingsActivity.class);
        RecyclerView list = ranking.findViewById(R.id.rv_gift_ranking);
        waitFor(() -> list.getAdapter() != null && rows(list) == 2);
        List<GifHankPersonBean> givers = ((BaseRecyclerViewAdapter<GifHankPersonBean>) list.getAdapter()).getList();
        assertEquals(big.uid, givers.get(0).getUid());
        assertEquals(2, givers.get(0).getAllGift().size());
        assertEquals("2", rowText(list, 1, R.id.tv_user_ranking));
    }

    /**
     * With MyApplication.IS_VIDEO_CALL set, the profile opens the rating dialog. It offers 5
     * labels, refuses a fourth pick and requires stars before it submits. Only three labels are
     * stored and 4.0分 shows on the profile. Across both profile openings a single
     * EvaluateUserDialog is shown.
     */
    @Test
    public void rateAfterAVideoCallShowsOnTheProfile() {
        User me = signIn();
        User she = user("女");
        MyApplication.IS_VIDEO_CALL = true;
        profile(she);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof EvaluateUserDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView labels = dialog.findViewById(R.id.rv_evaluate_user);
        idle(50);
        assertEquals(5, rows(labels));
        // The fourth tap is refused with a toast, which leaves three labels chosen.
        for (int i = 0; i < 4; i++) {
            row(labels, i).performClick();
        }
        assertEquals("最多只能选择三个", lastToast());

        dialog.findViewById(R.id.btn_loginin).performClick();
        waitFor(() -> "请为TA打分".equals(lastToast()));
        assertTrue(dialog.isShowing());

        ((RatingBar) dialog.findViewById(R.id.rb_normal)).setRating(4);
        dialog.findViewById(R.id.btn_loginin).performClick();
        waitFor(() -> !dialog.isShowing());
        Store.Rating rating = backend.store.ratings.get(backend.store.ratings.size() - 1);
        assertEquals(me.uid, rating.fromUid);
        assertEquals(3, rating.labels.size());

        UserInfoDetailsActivity again = profile(she);
        assertEquals("4.0分", text(again, R.id.tv_grade));
        View info = fragment(again, InformationFragment.class).getView();
        waitFor(() -> "颜值高".equals(text(info, R.id.tv_impression_three)));
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof EvaluateUserDialog).count());
    }

    /**
     * A grade-2 goddess with money 12.5 sees earnings in yuan and the cached messageCoin 20 as her
     * private-chat price. Each switch writes to the user: lineState 3 with 休息, videoState 2 and
     * privateChatState 2. The 200 price is saved, and a fresh MyFragment built from the server
     * shows the same states.
     */
    @Test
    public void dashboardSwitchesAndPriceAreSavedAndKept() {
        User me = goddess("2");
        MyFragment my = host(new MyFragment());
        View v = my.getView();
        waitFor(() -> me.nickname.equals(text(v, R.id.tv_my_name)));
        assertEquals("收益（元）", text(v, R.id.zw_tv));
        assertEquals("12.5", text(v, R.id.tv_money_number));
        assertTrue(text(v, R.id.tv_private_chat_minute_money).contains("20"));

        v.findViewById(R.id.cb_online_on_off).performClick();
        waitFor(() -> "休息".equals(text(v, R.id.tv_online_status)));
        assertEquals(3, (int) me.lineState);
        idle(600);
        v.findViewById(R.id.cb_video_on_off).performClick();
        waitFor(() -> me.videoState == 2);
        idle(600);
        v.findViewById(R.id.iv_private_chat_on_off).performClick();
        waitFor(() -> me.privateChatState == 2);

        // Grade 2 may ask at most 200 coins a minute: 250 offers the grades instead and is not saved.
        pickPrice(v, "250聊币");
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof GoddessGradeDialog
                && text(d.findViewById(R.id.tv_goddess_grade_money), 0).contains("200")));
        assertEquals("您当前等级不适合设置较高聊币", lastToast());
        idle(100);
        // The refused 250 leaves chatCoin at 0.
        assertEquals(0, (int) me.chatCoin);
        pickPrice(v, "200聊币");
        waitFor(() -> me.chatCoin == 200);

        // A new fragment loads from the server again, so its checkboxes and price show the saved
        // values rather than the old views' state.
        View fresh = host(new MyFragment()).getView();
        waitFor(() -> me.nickname.equals(text(fresh, R.id.tv_my_name)));
        assertFalse(((CheckBox) fresh.findViewById(R.id.cb_online_on_off)).isChecked());
        assertFalse(((CheckBox) fresh.findViewById(R.id.cb_video_on_off)).isChecked());
        assertTrue(((CheckBox) fresh.findViewById(R.id.iv_private_chat_on_off)).isChecked());
        assertEquals("200聊币/每分钟", text(fresh, R.id.tv_minute_money));
    }

    /**
     * A plain user sees a coin balance instead of earnings. Each entry id must start its activity,
     * with idle(600) between taps so each click is taken.
     */
    @Test
    public void dashboardShowsCoinsAndEachEntryOpensItsScreen() {
        User me = signIn();
        me.coinNumber = 880;
        cacheConfig();
        View v = host(new MyFragment()).getView();
        waitFor(() -> "880".equals(text(v, R.id.tv_money_number)));
        assertEquals("余额（聊币）", text(v, R.id.zw_tv));
        assertEquals(me.hxId, text(v, R.id.tv_id));
        Object[][] entries = {{R.id.iv_my_select, SettingActivity.class}, {R.id.ll_info, EditDataActivity.class},
                {R.id.iv_info_head, UserInfoDetailsActivity.class}, {R.id.ll_my_liwu, MyGifActivity.class},
                {R.id.ll_my_vip, MyVipActivity.class}, {R.id.ll_my_yaoqingyouli, InviteActivity.class},
                {R.id.ll_connection_service, AboutUsActivity.class}, {R.id.rl_widthdraw, WithdrawDepositActivity.class},
                {R.id.tv_top_up, TopUpActivity.class}, {R.id.ll_icon_autodyne, SelfieAuthenticationActivity.class},
                {R.id.iv_goddess, WoManDeityApplyForActivity.class}, {R.id.tv_rule_description, WebActivity.class}};
        for (Object[] entry : entries) {
            v.findViewById((int) entry[0]).performClick();
            startedFor(((Class<?>) entry[1]).asSubclass(Activity.class));
            idle(600);
        }
    }

    /**
     * While lineState 2 (热聊) is set, the online switch stays on. With goddessState 1 the user is
     * not a goddess, so private-chat charging and the price picker are refused. lineState and
     * privateChatState stay unchanged afterwards.
     */
    @Test
    public void onlyAGoddessChargesAndAHotChatKeepsMeOnline() {
        User me = goddess("2");
        me.goddessState = 1;
        me.lineState = 2;
        View v = host(new MyFragment()).getView();
        waitFor(() -> "热聊".equals(text(v, R.id.tv_online_status)));
        CheckBox online = v.findViewById(R.id.cb_online_on_off);
        online.performClick();
        assertTrue(online.isChecked());
        assertEquals("您当前正在热聊", lastToast());
        idle(600);
        CheckBox charge = v.findViewById(R.id.iv_private_chat_on_off);
        charge.performClick();
        assertFalse(charge.isChecked());
        assertEquals("您还不是女神不能设置私信收费", lastToast());
        idle(600);
        v.findViewById(R.id.ll_video_call).performClick();
        Dialog grades = ShadowDialog.getLatestDialog();
        assertTrue(grades instanceof GoddessGradeDialog);
        assertEquals("您当前不是女神", text(grades.findViewById(R.id.tv_goddess_grade), 0));
        idle(200);
        assertEquals(2, (int) me.lineState);
        assertEquals(1, (int) me.privateChatState);
    }

    /**
     * derive runs after gender, birthday and city are set, and tests read fields such as age after
     * it.
     */
    private static User user(String gender) {
        User u = backend.store.createUser(newPhone());
        u.gender = gender;
        u.birthday = "2000-02-02";
        u.city = "杭州";
        u.derive();
        return u;
    }

    /** A signed-in goddess of the grade, with the caches the config preload fills. */
    private static User goddess(String rid) {
        User me = user("女");
        // goddessState 3 makes the user a goddess, rid sets the grade, and money is the earnings
        // the dashboard shows.
        me.goddessState = 3;
        me.rid = rid;
        me.money = "12.5";
        signIn(me);
        // The config is cached after sign-in, so the grade limits are in place before a fragment
        // reads them.
        cacheConfig();
        return me;
    }

    /** What CallContentActivity caches from home/getAppInfo and role/getAll. */
    private static void cacheConfig() {
        Gson gson = new Gson();
        AppInfoBean info = gson.fromJson("{hidden:1,messageCoin:'20'}", AppInfoBean.class);
        SPUtils.putVideoVisibilityBoolean(info.getHideen());
        DataUtil.putAppInfoData(info);
        // Grade 2 has highCoin 200, the cap that the 250 pick exceeds, and goddess prices range
        // from 50 to 300.
        DataUtil.putGoddessClassData(gson.fromJson("{godLowCoin:50,godHighCoin:300,allRole:["
                + "{id:1,roleName:'新人',highCoin:100},{id:2,roleName:'铁牌',highCoin:200},{id:3,roleName:'铜牌',highCoin:300}]}",
                GoddessClassBean.class));
    }

    /**
     * coin is the price of one gift and number the count, so one call is worth coin × number.
     */
    private static void give(User from, User to, String picture, int coin, int number) {
        Store.Gift gift = new Store.Gift();
        gift.fromUid = from.uid;
        gift.toUid = to.uid;
        gift.picture = backend.url() + "files/" + picture;
        gift.coin = coin;
        gift.number = number;
        backend.store.gifts.add(gift);
    }

    /**
     * Each seeded rating carries one label id.
     */
    private static void rate(User from, User to, int stars, int label) {
        Store.Rating rating = new Store.Rating();
        rating.fromUid = from.uid;
        rating.toUid = to.uid;
        rating.stars = stars;
        rating.labels.add(label);
        backend.store.ratings.add(rating);
    }

    private static void follow(User from, User to) {
        Store.Follow follow = new Store.Follow();
        follow.fromUid = from.uid;
        follow.toUid = to.uid;
        backend.store.follows.add(follow);
    }

    private static boolean follows(User from, User to) {
        return backend.store.follows.stream().anyMatch(f -> f.fromUid.equals(from.uid) && f.toUid.equals(to.uid));
    }

    /** The profile as a tap on a user (a recommended one, a row) opens it, once loaded. */
    private static UserInfoDetailsActivity profile(User user) {
        Intent intent = new Intent(app(), UserInfoDetailsActivity.class).putExtra("uid", user.uid);
        UserInfoDetailsActivity profile = Robolectric.buildActivity(UserInfoDetailsActivity.class, intent).setup().get();
        // Waits for the loaded nickname, so callers get filled views.
        waitFor(() -> user.nickname.equals(text(profile, R.id.tv_info_name)));
        return profile;
    }

    /**
     * Returns the first fragment of the type in the activity's fragment manager, and throws an
     * AssertionError if there is none.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the RelationshipFragment of the type (1 follows, 2 fans). */
    private static RecyclerView list(FragmentActivity activity, int type) {
        // The idle lets pending fragment work finish before the scan.
        idle(50);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RelationshipFragment && f.getArguments().getInt("care_for_type") == type) {
                return f.getView().findViewById(R.id.rv_care_for);
            }
        }
        throw new AssertionError("no list " + type);
    }

    private static void pickPrice(View my, String price) {
        idle(0);   // ButterKnife takes no click until the last one's post has run
        my.findViewById(R.id.ll_video_call).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // The displayed labels look like 200聊币, and the label's index is used as the value.
        // setValue does not notify the value-change listener, so the listener is called by hand
        // before 确定 is tapped.
        int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(price);
        wheel.setValue(index);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, index);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
        // The idle lets the save request and the click's posted work run before the next step.
        idle(600);
    }

    /**
     * Searches depth-first from root. With a text argument, only a view whose text equals it
     * matches, and that view is cast to TextView. Returns null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String... text) {
        if (type.isInstance(root) && (text.length == 0 || text[0].equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The idle lets pending adapter updates land first, and a missing adapter counts as 0 rows.
     */
    private static int rows(RecyclerView list) {
        idle(20);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * findViewByPosition returns null for a row that is not laid out, and rowText turns that into
     * null.
     */
    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : text(row, id);
    }

    /**
     * An id of 0 reads root itself, for a view the caller already found.
     */
    private static String text(View root, int id) {
        return ((TextView) (id == 0 ? root : root.findViewById(id))).getText().toString();
    }
}
