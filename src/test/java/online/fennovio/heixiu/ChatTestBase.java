/*
 * Helpers shared by the chat and call tests, built on AppTestBase's backend and idle. cacheConfig
 * seeds DataUtil's cache with an app-info record and a one-item top-up list, peer creates users in
 * the backend store, imLogin and say drive the IM client, and chatWith and openChat build a
 * ChatActivity from the same extras a profile passes. openTab and click act on the UI and then
 * call idle, while withText, find and texts only walk a view tree depth-first to locate views or
 * read their text.
 */
package online.fennovio.heixiu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andy.fast.bean.BaseResult;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.HxVideoAndVoiceResult;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.hxchat.ui.ChatActivity;
import online.fennovio.heixiu.ui.activity.MainActivity;
import online.fennovio.heixiu.util.DataUtil;
import standin.server.User;

import static org.junit.Assert.assertTrue;

/** What the messages and calls tests share: other users, the IM, the config cache, finding views. */
public abstract class ChatTestBase extends AppTestBase {

    /**
     * Both objects are parsed by Gson from lenient JSON (unquoted keys, single quotes).
     * messageCoin is copied from the backend store, so the cached message price equals the value
     * the backend holds.
     */
    protected static void cacheConfig() {
        Gson gson = new Gson();
        DataUtil.putAppInfoData(gson.fromJson("{messageCoin:'" + backend.store.messageCoin + "', hidden:1}", AppInfoBean.class));
        // The list is parsed through a TypeToken so Gson keeps the generic element type
        // TopUpHeiXiuMoneyBean, which erasure would otherwise lose; code 0 wraps one price entry.
        DataUtil.putHeiXiuMoney(gson.fromJson("{code:0, data:[{id:'1', price:'6', coin:'600', markState:false, pitchState:true}]}",
                new TypeToken<BaseResult<List<TopUpHeiXiuMoneyBean>>>() {
                }.getType()));
    }

    /** The chat as a profile's chat button opens it. */
    protected static ChatActivity openChat(User peer) {
        // Robolectric's setup() has already taken the activity through create, start and resume,
        // so get() returns a resumed chat.
        return chatWith(peer).get();
    }

    /** The same chat, with its lifecycle to drive. */
    protected static ActivityController<ChatActivity> chatWith(User peer) {
        // The chat gets two extras: "userId" carries the peer's IM id (hxId, not uid), and "field"
        // carries the peer's card (nickname, uid, avatar) as Gson JSON.
        String field = new Gson().toJson(new HxVideoAndVoiceBean(peer.nickname, peer.uid, peer.avatar));
        return Robolectric.buildActivity(ChatActivity.class, new Intent(app(), ChatActivity.class)
                .putExtra("userId", peer.hxId).putExtra("field", field)).setup();
    }

    protected static void imLogin(User user) {
        // The user's phone is passed as the IM password. onError rethrows the error text as an
        // AssertionError from the callback; success and progress are ignored.
        EMClient.getInstance().login(user.hxId, user.phone, new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    /** The ext a caller's app puts on its call (CallActivity): its IM name and its card with the record. */
    protected static String callExt(User caller, int aid, int coin) {
        // The ext is one JSON string: userName is the caller's IM id, and field is the caller's
        // card serialized inside it, holding the record id aid, the value 2 and the coin price.
        HxVideoAndVoiceResult ext = new HxVideoAndVoiceResult();
        ext.setUserName(caller.hxId);
        ext.setField(new Gson().toJson(new HxVideoAndVoiceBean(caller.nickname, caller.uid, caller.avatar, aid, 2, coin)));
        return new Gson().toJson(ext);
    }

    /** Selects the main screen's tab by its title (the tabs' order is the main screen's). */
    protected static void openTab(MainActivity main, String title) {
        // The loop does not stop at a match, so every tab with that exact title is selected in
        // turn. Titles compare as strings, and a tab with null text becomes "null".
        TabLayout tabs = main.findViewById(R.id.tab_main);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.getTabAt(i).select();
            }
        }
        idle(100);
    }

    /** Clicks the visible view showing the text. */
    protected static void click(Activity activity, String text) {
        // The search starts at this activity's decor view, so views in a dialog's own window are
        // not found. A miss fails the test with the message "no " plus the text.
        View view = withText(activity.getWindow().getDecorView(), text);
        assertTrue("no " + text, view != null);
        view.performClick();
        idle(50);
    }

    /**
     * Pre-order, depth-first search in child order. A view that is INVISIBLE or GONE cuts off its
     * whole subtree. Only an exact match on a TextView's full text counts, and Buttons and
     * CheckBoxes are TextViews. The result is null when nothing matches.
     */
    protected static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf view, so no
        // cast is tried on a non-group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static User peer(String nickname) {
        // Each call makes a new user with a fresh phone number. Nickname and gender are then set
        // directly on the returned store object.
        User peer = backend.store.createUser(newPhone());
        peer.nickname = nickname;
        peer.gender = "女";
        return peer;
    }

    /** The IM stand-in delivers a message from one user to another. */
    protected static void say(User from, User to, String text) {
        // The message is addressed to the recipient's IM id, and setFrom then replaces its sender,
        // so it appears to come from `from` whoever is logged in.
        EMMessage message = EMMessage.createTxtSendMessage(text, to.hxId);
        message.setFrom(from.hxId);
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * Unlike withText, this ignores visibility. It returns the first view in pre-order that is an
     * instance of type, subclasses and the start view included, or null.
     */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under the view. */
    protected static List<String> texts(View view) {
        // Each call builds its own list, and child results are appended after the parent's own
        // text. A root that is not VISIBLE yields an empty list, and hidden subtrees add nothing.
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
