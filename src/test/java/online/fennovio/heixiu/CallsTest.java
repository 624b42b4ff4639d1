/*
 * Drives the app's call and gift screens against the backend from both ends: the app acts for the
 * signed-in user, while `as` requests and the IM call manager act for the peer. Each test sets
 * coins, prices and states on the backend's `User` objects, then waits on the backend's `Store`
 * records (calls and gifts) and on the screens to check what was billed, recorded and shown.
 * Billing is checked with worked numbers. At 100 coins a minute, a minute is taken when the call
 * is answered and at each full minute. Two billed minutes become "2.00" of the callee's money.
 */
package online.fennovio.heixiu;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.ui.ChatActivity;
import online.fennovio.heixiu.hxchat.ui.VideoCallActivity;
import online.fennovio.heixiu.hxchat.ui.VoiceCallActivity;
import online.fennovio.heixiu.ui.activity.MainActivity;
import online.fennovio.heixiu.ui.activity.MyGifActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.TopUpDialog;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calls jobs: paid video calls, receiving calls, the call history, gifts, my received gifts. */
public class CallsTest extends ChatTestBase {

    /**
     * The IM client's call manager, shared by every test. The tests play the other side of a call
     * through its receiveCall, peerAnswer and peerEnd, and read its state and current session.
     */
    private final EMCallManager calls = EMClient.getInstance().callManager();

    @Test
    public void videoCallFromChatChecksTheCalleeAndTheCoinsThenCalls() {
        User me = signIn();
        User peer = peer("小红");
        peer.chatCoin = 100;
        // With videoState 2 the app only shows the toast awaited below and starts nothing.
        peer.videoState = 2;
        cacheConfig();
        ChatActivity chat = openChat(peer);
        click(chat, "视频");
        waitFor(() -> "对方已关闭视频接听".equals(lastToast()));
        peer.videoState = 1;
        click(chat, "视频");
        // videoState 1 passes the first check, but my coins as signIn left them do not cover the
        // 100-coin price, so the top-up dialog opens instead of a call.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TopUpDialog);
        // Neither refused attempt created a call record on the backend.
        assertNull(lastCall(me));

        me.coinNumber = 100;
        click(chat, "视频");
        // With 100 coins the call starts, and the backend now holds a record from me to the peer.
        VideoCallActivity call = started(VideoCallActivity.class).get();
        Store.Call record = lastCall(me);
        assertEquals(peer.uid, record.toUid);
        assertEquals(2, (int) peer.lineState);
        assertEquals(CallState.CONNECTED, calls.getCallState());
        assertEquals(peer.hxId, calls.getCurrentCallSession().getRemoteName());
        // The session's ext carries the record's aid inside a JSON string, so its quotes appear
        // escaped.
        assertTrue(calls.getCurrentCallSession().getExt().contains("\\\"aid\\\":" + record.aid));
        assertEquals("小红", text(call, R.id.tv_nick));
    }

    @Test
    public void answeredCallBillsTheCallerOnceAndOpensTheCalleesProfile() {
        User me = signIn();
        User peer = peer("小红");
        // 300 coins at 100 a minute, with the call already answered by the peer.
        VideoCallActivity call = answeredCall(me, 300, peer).get();
        assertFalse(RingtoneUtils.getStartRingTone().isPlaying());
        AudioManager audio = app().getSystemService(AudioManager.class);
        assertTrue(audio.isSpeakerphoneOn());

        call.findViewById(R.id.iv_video_menu).performClick();
        // The call menu is a popup window; the test fetches it once and reuses it after the menu
        // button is tapped again.
        PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_loudspeaker).performClick();
        assertFalse(audio.isSpeakerphoneOn());
        call.findViewById(R.id.iv_video_menu).performClick();
        menu.getContentView().findViewById(R.id.tv_microphone).performClick();
        assertEquals(R.drawable.em_icon_mute_on, shadowOf(((ImageView) call.findViewById(R.id.iv_mute)).getDrawable()).getCreatedFromResId());
        assertFalse(menu.isShowing());

        // the timer takes a minute's coins when the call is answered and at each full minute
        passSeconds(61);
        // Worked example: 300 minus 100 on answer is 200, and minus 100 at the sixtieth second is
        // 100.
        assertEquals(100, SPUtils.getCoinNumber());
        call.findViewById(R.id.btn_hangup_call).performClick();
        Store.Call record = lastCall(me);
        // Hanging up reports the record with duration 61. The backend bills two minutes (300 to
        // 100) and credits the callee 2.00.
        waitFor(() -> record.state == 6);
        assertEquals(61, record.duration);
        assertEquals(100, (int) me.coinNumber);
        assertEquals("2.00", peer.money);
        assertEquals(100, SPUtils.getCoinNumber());
        // Once the call ends, the app opens the callee's profile with the callee's uid.
        Intent profile = startedIntent(UserInfoDetailsActivity.class);
        assertEquals(peer.uid, profile.getStringExtra("uid"));

        // the callee's own report of the same call bills nothing more
        as(peer, "answer/updateAnswer", "{aid:" + record.aid + ", state:6, duration:'61'}");
        assertEquals(100, (int) me.coinNumber);
        assertEquals("2.00", peer.money);
    }

    @Test
    public void callAsksForTopUpAndHangsUpWhenTheCoinsRunOut() {
        User me = signIn();
        // 100 coins pay only the minute taken on answer.
        answeredCall(me, 100, peer("小红"));
        passSeconds(61);
        // At the next full minute nothing is left to pay, so the top-up dialog shows.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TopUpDialog);
        passSeconds(60);
        Store.Call record = lastCall(me);
        waitFor(() -> record.state == 6);
        assertEquals(0, (int) me.coinNumber);
        assertNull(calls.getCurrentCallSession());
    }

    @Test
    public void incomingVideoCallRingsIsAnsweredGetsAGiftAndEndsOnTheCallersProfile() {
        User me = signIn();
        me.goddessState = 3;
        me.coinNumber = 200;
        me.chatCoin = 100;
        // Signing in again stores the changed profile (goddessState, coins, price) where the app
        // reads it.
        signIn(me);
        User peer = peer("小红");
        peer.coinNumber = 1000;
        cacheConfig();
        // The caller's app first creates the call record (state 4); its aid then travels in the
        // call's ext.
        int aid = as(peer, "answer/insertAnswer", "{uid:'" + me.uid + "', state:4}").getAsJsonObject().get("aid").getAsInt();
        Robolectric.buildActivity(MainActivity.class).setup();
        calls.receiveCall(peer.hxId, true, callExt(peer, aid, 100));
        idle(50);
        // An incoming call rings until it is answered.
        assertTrue(RingtoneUtils.getStartRingTone().isPlaying());
        VideoCallActivity call = started(VideoCallActivity.class).get();
        assertEquals("小红", text(call, R.id.tv_incoming_telegram_name));
        call.findViewById(R.id.btn_answer_call).performClick();
        idle(50);
        assertEquals(CallState.ACCEPTED, calls.getCallState());
        assertFalse(RingtoneUtils.getStartRingTone().isPlaying());

        call.findViewById(R.id.iv_video_gift).performClick();
        // A gift during the call costs 10 coins (200 to 190) and credits the receiver 0.10. It
        // also shows in the call's gift container.
        giveFirstGift(me, peer);
        assertEquals(190, (int) me.coinNumber);
        assertEquals("0.10", peer.money);
        idle(50);
        assertTrue(texts(call.findViewById(R.id.ll_gift_container)).contains(me.nickname + " 送出 玫瑰"));

        // When the caller hangs up, the callee ends on the caller's profile.
        calls.peerEnd(CallError.ERROR_NONE);
        Intent profile = startedIntent(UserInfoDetailsActivity.class);
        assertEquals(peer.uid, profile.getStringExtra("uid"));
    }

    @Test
    public void incomingVoiceCallInTheBackgroundNotifiesAndRingsBackWhenTheAppOpens() {
        User me = signIn();
        me.goddessState = 3;
        signIn(me);
        User peer = peer("小红");
        imLogin(me);
        int aid = as(peer, "answer/insertAnswer", "{uid:'" + me.uid + "', state:4}").getAsJsonObject().get("aid").getAsInt();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app().getPackageName(), Process.myPid(), null);
        // A cached process importance makes the app seem to be in the background, so the incoming
        // call is announced by a notification.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(app().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        calls.receiveCall(peer.hxId, false, callExt(peer, aid, 100));
        idle(50);
        Notification notification = shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("小红", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(VoiceCallActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("小红", MyApplication.contactList.get(peer.hxId).getNickname());
        // Consumes the voice call screen the app started, so the next started activity checked is
        // the one opened later.
        startedIntent(VoiceCallActivity.class);

        Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the app again brings back the still-ringing call as an incoming video call
        // screen, with the record's aid in its "field" extra.
        Intent back = startedIntent(VideoCallActivity.class);
        assertTrue(back.getBooleanExtra("isComingCall", false));
        assertTrue(back.getStringExtra("field").contains("\"aid\":" + aid));

        // the notification opens the voice call, answered like a video call and kept as a voice call record
        VoiceCallActivity voice = Robolectric.buildActivity(VoiceCallActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        voice.findViewById(R.id.btn_answer_call).performClick();
        idle(50);
        assertEquals(CallState.ACCEPTED, calls.getCallState());
        calls.peerEnd(CallError.ERROR_NONE);
        idle(300);
        EMMessage record = EMClient.getInstance().chatManager().getConversation(peer.hxId).getLastMessage();
        // Ending the voice call writes a chat message flagged as a voice call into the
        // conversation with the caller.
        assertTrue(record.getBooleanAttribute("is_voice_call", false));
    }

    @Test
    public void refusedIncomingCallIsRecordedAsRefused() {
        User me = signIn();
        User peer = peer("小红");
        imLogin(me);
        int aid = as(peer, "answer/insertAnswer", "{uid:'" + me.uid + "', state:4}").getAsJsonObject().get("aid").getAsInt();
        calls.receiveCall(peer.hxId, true, callExt(peer, aid, 100));
        idle(50);
        started(VideoCallActivity.class).get().findViewById(R.id.btn_refuse_call).performClick();
        Store.Call record = lastCall(me);
        // Waits until the app has reported the refusal, instead of a fixed delay.
        waitFor(() -> record.state != 4);
        assertEquals(1, record.state);
        // A refused call keeps a zero duration, so nothing is billed.
        assertEquals(0, record.duration);
    }

    @Test
    public void callingAgainFromTheChatAfterARefusalMakesANewBilledRecord() {
        User me = signIn();
        User peer = peer("小红");
        ActivityController<ChatActivity> chat = chatFor(me, 300, peer);
        click(chat.get(), "视频");
        ActivityController<VideoCallActivity> first = started(VideoCallActivity.class);
        Store.Call refused = lastCall(me);
        // The peer refuses: its app reports state 1, then the call ends as rejected.
        as(peer, "answer/updateAnswer", "{aid:" + refused.aid + ", state:1, duration:'0'}");
        calls.peerEnd(CallError.REJECTED);
        idle(300);
        // Pausing and resuming the chat around the first call's teardown is what makes the app
        // send any pending call report; the wait below holds until nothing is pending.
        chat.pause();
        first.pause().stop().destroy();
        chat.resume();
        waitFor(() -> SPUtils.getNoVideoRecordData() == null);

        ActivityController<VideoCallActivity> call = answeredCall(chat.get());
        Store.Call second = lastCall(me);
        // The second call gets its own record, not the refused one again.
        assertTrue(second != refused);
        passSeconds(30);
        call.get().findViewById(R.id.btn_hangup_call).performClick();
        waitFor(() -> second.state == 6);
        assertEquals(30, second.duration);
        // A 30-second call still pays the minute taken on answer: 300 to 200.
        assertEquals(200, (int) me.coinNumber);
        // The refused record is not touched by the second call.
        assertEquals(1, refused.state);
    }

    @Test
    public void callTabIsHiddenWhenTheAppInfoSaysSo() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        // Set after the screen is up, so only the tab's setup reads it. Opening the messages tab
        // then leaves one page in its pager.
        SPUtils.putVideoVisibilityBoolean(2);
        openTab(main, "消息");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_home)).getAdapter().getCount());
    }

    @Test
    public void callCutByTheNetworkIsReportedOnceWhenAScreenResumes() {
        User me = signIn();
        ActivityController<VideoCallActivity> call = answeredCall(me, 300, peer("小红"));
        passSeconds(30);
        // A transport error ends the call without the app's usual report, so the record stays at
        // state 4 after the screen is gone.
        calls.peerEnd(CallError.ERROR_TRANSPORT);
        idle(300);
        call.pause().stop().destroy();
        Store.Call record = lastCall(me);
        assertEquals(4, record.state);

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The next screen to start reports the cut call: duration 30, and one minute billed in all
        // (300 to 200).
        waitFor(() -> record.state == 6);
        assertEquals(30, record.duration);
        assertEquals(200, (int) me.coinNumber);
        waitFor(() -> SPUtils.getNoVideoRecordData() == null);
        // A second resume finds nothing pending. The video id is 0 and the coins stay at 200, so
        // the cut call is reported once.
        main.pause().resume();
        assertEquals(0, (int) SPUtils.getVideoId());
        assertEquals(200, (int) me.coinNumber);
    }

    @Test
    public void callHistoryListsBothDirectionsCallsBackAndDeletes() {
        User me = signIn();
        me.coinNumber = 1000;
        User called = peer("小红");
        called.chatCoin = 100;
        User caller = peer("小兰");
        int out = as(me, "answer/insertAnswer", "{uid:'" + called.uid + "', state:4}").getAsJsonObject().get("aid").getAsInt();
        // 61 seconds shows in the history as "01:01".
        as(me, "answer/updateAnswer", "{aid:" + out + ", state:6, duration:'61'}");
        int in = as(caller, "answer/insertAnswer", "{uid:'" + me.uid + "', state:4}").getAsJsonObject().get("aid").getAsInt();
        as(caller, "answer/updateAnswer", "{aid:" + in + ", state:1, duration:'0'}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, "消息");
        ((ViewPager) main.findViewById(R.id.vp_home)).setCurrentItem(1);
        RecyclerView rows = main.findViewById(R.id.rv_video_list);
        // Both adapter items and both laid-out rows are awaited, because the asserts below read
        // child views.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // The incoming refused call, created later, is listed first.
        assertTrue(texts(rows.getChildAt(0)).containsAll(Arrays.asList("小兰", "已拒绝")));
        assertTrue(texts(rows.getChildAt(1)).containsAll(Arrays.asList("小红", "通话时长  01:01")));

        // Tapping an outgoing row calls the callee back as an outgoing call.
        rows.getChildAt(1).findViewById(R.id.content).performClick();
        Intent callBack = startedIntent(VideoCallActivity.class);
        assertEquals(called.hxId, callBack.getStringExtra("username"));
        assertFalse(callBack.getBooleanExtra("isComingCall", true));

        rows.getChildAt(0).findViewById(R.id.content).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The first item of the row's long-press menu deletes the row. On the backend the record
        // stays and is only marked deleted by me.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(backend.store.calls.stream().anyMatch(c -> c.aid == in && c.deletedBy.contains(me.uid)));
    }

    @Test
    public void chatGiftDebitsTheSenderCreditsTheReceiverAndShowsOnBothSides() {
        User me = signIn();
        // 15 coins cover the first gift (10) but not the fourth in the picker.
        me.coinNumber = 15;
        signIn(me);
        User peer = peer("小红");
        cacheConfig();
        ChatActivity chat = openChat(peer);
        click(chat, "礼物");
        GridView firstPage = giftPage();
        assertEquals(2, ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group)).getChildCount());
        firstPage.getAdapter().getView(3, null, firstPage).performClick();
        // A gift that costs more than my coins opens the top-up dialog, and the backend records no
        // gift from me.
        assertTrue(ShadowDialog.getLatestDialog() instanceof TopUpDialog);
        assertTrue(backend.store.gifts.stream().noneMatch(g -> g.fromUid.equals(me.uid)));

        // Lets time pass after the refused tap before the picker is opened again.
        idle(600);
        click(chat, "礼物");
        giveFirstGift(me, peer);
        // 15 minus the gift's 10 coins is 5; the receiver is credited 0.10.
        assertEquals(5, (int) me.coinNumber);
        assertEquals("0.10", peer.money);
        idle(50);
        assertTrue(texts(chat.getWindow().getDecorView()).containsAll(Arrays.asList("送1个玫瑰", me.nickname + " 送出 玫瑰")));

        // the peer's app sends its gift the same way: a command message the chat animates
        EMMessage gift = EMMessage.createSendMessage(EMMessage.Type.CMD);
        gift.setFrom(peer.hxId);
        gift.setTo(me.hxId);
        gift.addBody(new EMCmdMessageBody("gift"));
        gift.setAttribute("gift_message", true);
        gift.setAttribute("gift_user_name", peer.nickname);
        gift.setAttribute("gift_head_url", "");
        gift.setAttribute("gift_num", 1);
        gift.setAttribute("gift_name", "咖啡");
        gift.setAttribute("gift_url", "");
        EMClient.getInstance().chatManager().sendMessage(gift);
        idle(50);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("小红 送出 咖啡"));
    }

    @Test
    public void myGiftsListTheGiftsReceivedPageByPage() {
        User me = signIn();
        User peer = peer("小红");
        peer.coinNumber = 1000;
        // Eleven gifts, one more than the first page of the list holds.
        for (int i = 0; i < 11; i++) {
            as(peer, "gift/rewardGift", "{giftId:1, number:1, toUid:'" + me.uid + "'}");
        }
        cacheConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, "我的");
        main.findViewById(R.id.ll_my_liwu).performClick();
        MyGifActivity mine = started(MyGifActivity.class).get();
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        // The first page shows 10 of the 11 gifts; loading more brings the eleventh.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        assertTrue(texts(rows.getChildAt(0)).containsAll(Arrays.asList("小红", "玫瑰", "0.1元")));
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);
    }

    /** My video call from the chat with the coins to the peer (100 coins a minute), once the peer has answered. */
    private ActivityController<VideoCallActivity> answeredCall(User me, int coins, User peer) {
        // The call is already answered when this returns, so a minute has been taken.
        return answeredCall(chatFor(me, coins, peer).get());
    }

    /** My chat with the peer (100 coins a minute), with the coins. */
    private static ActivityController<ChatActivity> chatFor(User me, int coins, User peer) {
        // The coins must be set before signIn, which copies the user into the app's local profile.
        me.coinNumber = coins;
        signIn(me);
        peer.chatCoin = 100;
        cacheConfig();
        return chatWith(peer);
    }

    private ActivityController<VideoCallActivity> answeredCall(ChatActivity chat) {
        click(chat, "视频");
        ActivityController<VideoCallActivity> call = started(VideoCallActivity.class);
        // The peer answers, which starts the call's billing and timer.
        calls.peerAnswer();
        idle(50);
        return call;
    }

    /** Taps the first gift on the picker's first page, until the backend has it from me to the peer. */
    private static void giveFirstGift(User me, User peer) {
        GridView page = giftPage();
        page.getAdapter().getView(0, null, page).performClick();
        // Polls the backend rather than the screen, because the gift is recorded by an
        // asynchronous request.
        waitFor(() -> backend.store.gifts.stream().anyMatch(g -> g.fromUid.equals(me.uid) && g.toUid.equals(peer.uid)));
    }

    /** The first page of the gift picker, once it shows. */
    private static GridView giftPage() {
        // The dialog may exist before its grid is laid out, so both are awaited.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class) != null);
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), GridView.class);
    }

    /** The newest call record the user made or got. */
    private static Store.Call lastCall(User user) {
        // Keeps the last matching record in the store's list order. Returns null if the user has
        // no call at all.
        Store.Call last = null;
        for (Store.Call c : backend.store.calls) {
            last = c.fromUid.equals(user.uid) || c.toUid.equals(user.uid) ? c : last;
        }
        return last;
    }

    /** Lets call time pass second by second (the call's timer ticks every second). */
    private static void passSeconds(int seconds) {
        // Only advances the main looper's clock, without sleeping. Backend answers to billing
        // requests arrive during a later waitFor.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static <T extends Activity> ActivityController<T> started(Class<T> type) {
        // Waits until the app has started an activity of this type, then creates and resumes it
        // from that intent.
        ActivityController<T> controller = Robolectric.buildActivity(type, startedIntent(type)).setup();
        // Robolectric keeps windows hidden (legacy graphics): once laid out, show this one so a call's timer runs
        idle(50);
        controller.get().getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return controller;
    }
}
