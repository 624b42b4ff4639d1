/*
 * Drives the app's message screens under Robolectric against the backend store and the chat SDK
 * client. Each test signs a user in and seeds peers, messages or notices. It then taps through
 * activities and checks both what is on screen and what the store or SDK now holds. The
 * conversation test follows one peer from the conversation list into ChatActivity and back to a
 * context-menu delete. The private-chat test spends a free message, then every coin, then reaches
 * the top-up. The menu test drives the chat's overflow dialog, and the last test pages official
 * notices and opens one.
 */
package online.fennovio.heixiu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.ui.ChatActivity;
import online.fennovio.heixiu.hxchat.ui.OfficialInformationActivity;
import online.fennovio.heixiu.hxchat.ui.OfficialInformationDetailsActivity;
import online.fennovio.heixiu.ui.activity.InformActivity;
import online.fennovio.heixiu.ui.activity.MainActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.util.dialog.PrivateChatHintDialog;
import online.fennovio.heixiu.util.dialog.TopUpDialog;
import standin.server.Store;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messages jobs: conversations, paid private chat, the chat menu, official notifications. */
public class MessagesTest extends ChatTestBase {

    /**
     * Two messages from one peer must collapse into a single conversation row that carries the
     * synced nickname, the last text and an unread count of 2. Opening the row clears the count,
     * and deleting it removes both the SDK conversation and the row.
     */
    @Test
    public void conversationListShowsSyncedNamesAndUnreadOpensAndDeletes() {
        User me = signIn();
        User peer = peer("小红");
        say(peer, me, "你好");
        grantWhatWelcomeChecks();
        MainActivity main = launch(MainActivity.class);
        // The row can show 小红 only after MyApplication.contactList holds the peer's hxId with that
        // nickname, so the test waits for the sync before it opens the tab.
        waitFor(() -> MyApplication.contactList.containsKey(peer.hxId) && "小红".equals(MyApplication.contactList.get(peer.hxId).getNickname()));
        openTab(main, "消息");
        EaseConversationList list = find(main.getWindow().getDecorView(), EaseConversationList.class);
        // This message arrives after the list exists, so the asserted row reflects a live update:
        // last text 在吗 and unread 2.
        say(peer, me, "在吗");
        idle(100);
        // The adapter holds two entries, with the peer's conversation at position 1 and a
        // different entry at position 0.
        assertEquals(2, list.getAdapter().getCount());
        List<String> row = texts(list.getChildAt(1));
        assertTrue(row.toString(), row.contains("小红") && row.contains("在吗") && row.contains("2"));

        list.performItemClick(list.getChildAt(1), 1, 1);
        ChatActivity chat = next(ChatActivity.class);
        List<String> shown = texts(chat.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("你好") && shown.contains("在吗"));
        // Showing the chat marks the whole conversation read.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation(peer.hxId).getUnreadMsgCount());

        // The first item of the long-press menu deletes the conversation. After it the SDK no
        // longer knows the hxId, and the adapter drops from 2 entries to 1.
        list.showContextMenuForChild(list.getChildAt(1));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle(100);
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey(peer.hxId));
        assertEquals(1, list.getAdapter().getCount());
    }

    /**
     * The user starts with one free message and exactly messageCoin coins. The text spends the
     * free message, the picture spends every coin, and the voice message finds none left.
     */
    @Test
    public void privateChatSpendsFreeMessagesThenCoinsAndStopsAtTopUp() {
        User me = signIn();
        me.messageNumber = 1;
        me.coinNumber = backend.store.messageCoin;
        // The counts are changed on me before this second sign-in, so the app starts from them.
        signIn(me);
        User peer = peer("小红");
        cacheConfig();
        ChatActivity chat = openChat(peer);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(peer.hxId);

        ((EditText) find(chat.getWindow().getDecorView(), EditText.class)).setText("你好");
        click(chat, "发送");
        waitFor(() -> conversation.getAllMessages().size() == 1);
        // The free text takes messageNumber from 1 to 0 and needs no dialog.
        assertEquals(0, me.messageNumber);
        assertEquals(null, ShadowDialog.getLatestDialog());

        // a picture from the gallery: no free message left, so the hint comes first, then coins pay
        click(chat, "相册");
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        // The gallery result is returned as a file URI under the cache directory.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app().getCacheDir(), "a.jpg"))));
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint instanceof PrivateChatHintDialog);
        // The image is sent only after the hint's confirm button is tapped. It costs messageCoin,
        // which takes coinNumber from messageCoin to 0.
        hint.findViewById(R.id.btn_roger).performClick();
        waitFor(() -> conversation.getAllMessages().size() == 2);
        assertEquals(EMMessage.Type.IMAGE, conversation.getLastMessage().getType());
        assertEquals(0, (int) me.coinNumber);

        // a voice message with no coins left: -1 opens the top-up and nothing is sent
        click(chat, "语音");
        Button talk = find(chat.getWindow().getDecorView(), Button.class);
        // The press is held across 1100 ms of idle time before it is released.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(1100);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The latest dialog is the hint again. Confirming it leads to the toast and the
        // TopUpDialog, and the message count stays at 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_roger).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TopUpDialog);
        assertEquals("黑币不足，请充值", lastToast());
        assertEquals(2, conversation.getAllMessages().size());

        // Incoming messages still show while the sender has no coins.
        say(peer, me, "收到");
        idle(100);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("收到"));
    }

    /**
     * The test keeps the first overflow dialog in menu and clicks its views again after each ⋯
     * tap, so it relies on the chat reusing that dialog.
     */
    @Test
    public void chatMenuFollowsOpensProfileAndComplaintAndClearsHistory() {
        User me = signIn();
        User peer = peer("小红");
        say(peer, me, "你好");
        ChatActivity chat = openChat(peer);
        click(chat, "⋯");
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.ll_care_for).performClick();
        // Following closes the menu, and the store then has a follow from me to the peer.
        waitFor(() -> !menu.isShowing());
        assertTrue(backend.store.follows.stream().anyMatch(f -> f.fromUid.equals(me.uid) && f.toUid.equals(peer.uid)));

        click(chat, "⋯");
        menu.findViewById(R.id.ll_look_user_details).performClick();
        // The profile screen receives the peer uid under "uid". The complaint screen receives it
        // under "complaint", with state 2.
        Intent profile = startedFor(UserInfoDetailsActivity.class);
        assertEquals(peer.uid, profile.getStringExtra("uid"));
        click(chat, "⋯");
        menu.findViewById(R.id.ll_complaint).performClick();
        Intent complaint = startedFor(InformActivity.class);
        assertEquals(peer.uid, complaint.getStringExtra("complaint"));
        assertEquals(2, complaint.getIntExtra("state", 0));

        click(chat, "⋯");
        // Clearing the records finishes ChatActivity and deletes the SDK conversation, so
        // getConversation returns null.
        menu.findViewById(R.id.ll_clear_chat_records).performClick();
        assertTrue(chat.isFinishing());
        assertEquals(null, EMClient.getInstance().chatManager().getConversation(peer.hxId));
    }

    /**
     * The user gets eleven notices, one type-3 recharge and ten type-1, while another user gets
     * one. The badge reads 11, the first page lists 10, and load-more brings the 11th. That 11th
     * row, at index 10, is the recharge, so the list runs newest first.
     */
    @Test
    public void officialNotificationsPageMarkReadAndOpenDetails() {
        User me = signIn();
        Store.Notice recharge = backend.store.notify(me, 3, "充值成功");
        recharge.withdrawMoney = "6";
        recharge.orderId = "A100";
        for (int i = 0; i < 10; i++) {
            backend.store.notify(me, 1, "通知" + i);
        }
        // A notice sent to a second signed-in user must not count toward the badge; signIn(me)
        // then switches back.
        backend.store.notify(signIn(), 1, "别人的通知");
        signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(main, "消息");
        // The official row may be missing until the tab's content loads, hence the null check
        // before the text check.
        waitFor(() -> main.findViewById(R.id.official) != null && texts(main.findViewById(R.id.official)).contains("11"));
        assertEquals("11", text(main, R.id.tv_message_number));

        main.findViewById(R.id.official).performClick();
        OfficialInformationActivity list = next(OfficialInformationActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_official_information_data);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
        // Opening the list resets MyApplication.MESSAGE_NUMBER to 0 and marks the ten 通知 notices
        // read in the store. The other user's 别人的通知 does not match the prefix.
        assertEquals(0, (int) MyApplication.MESSAGE_NUMBER);
        assertTrue(backend.store.notices.stream().filter(n -> n.msgContent.startsWith("通知")).allMatch(n -> n.state));
        ((SmartRefreshLayout) list.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 11);

        rows.scrollToPosition(10);
        idle(100);
        // Scrolling first binds a view holder at position 10. Without it,
        // findViewHolderForAdapterPosition would return null.
        rows.findViewHolderForAdapterPosition(10).itemView.performClick();
        OfficialInformationDetailsActivity details = next(OfficialInformationDetailsActivity.class);
        // Notice type 3 gives the recharge title. withdrawMoney "6" is shown as ¥6.00, and the
        // order id appears in the mark text.
        waitFor(() -> "充值到账通知".equals(text(details, R.id.tv_title_type)));
        assertEquals("¥6.00", text(details, R.id.tv_moeny));
        assertTrue(text(details, R.id.tv_mark).contains("A100"));
    }
}
