/*
 * Drives the login and account screens under Robolectric against the in-process backend store,
 * covering sign-in through WeChat or QQ, binding and unbinding, and cancelling the account. No
 * platform app is installed in the test runtime, so platformAnswers reaches LoginActivity's
 * private auth listener by reflection and calls its completion callback with a chosen openid. Each
 * test then waits on store fields, intents or toasts, because the screens update asynchronously
 * after the server replies.
 */
package online.fennovio.heixiu;

import android.widget.EditText;

import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import online.fennovio.heixiu.ui.activity.AccountNumberActivity;
import online.fennovio.heixiu.ui.activity.AuthActivity;
import online.fennovio.heixiu.ui.activity.LoginActivity;
import online.fennovio.heixiu.ui.activity.MainActivity;
import online.fennovio.heixiu.ui.activity.RegisterUserInfoAvtivity;
import online.fennovio.heixiu.util.SPUtils;
import standin.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with WeChat or QQ, and binding, unbinding and cancelling the account. */
public class ThirdPartyAccountTest extends AppTestBase {

    @Test
    public void newWeChatAccountIsLinkedToAPhoneBySmsCode() throws ReflectiveOperationException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The toast count is taken before the click, so the assertion proves the click added no
        // toast rather than that none was ever shown.
        int shown = ShadowToast.shownToastCount();
        click(login, R.id.ll_wechat);
        // WeChat is not installed: the app only logs the sign-in error and stays.
        assertEquals(shown, ShadowToast.shownToastCount());
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The openid "wx-new" is not in openIds, so the server knows no user for it and the app
        // must ask for a phone.
        platformAnswers(login, SHARE_MEDIA.WEIXIN, "wx-new");
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        AuthActivity auth = next(AuthActivity.class);
        // AuthActivity is expected to open with state "1" for an openid the store has not linked.
        assertEquals("1", auth.getIntent().getStringExtra("state"));
        String phone = newPhone();
        ((EditText) auth.findViewById(R.id.et_account)).setText(phone);
        click(auth, R.id.tv_verify_code);
        // The code is read back from the store, so no real SMS is needed.
        waitFor(() -> backend.store.lastCode(phone) != null);
        ((EditText) auth.findViewById(R.id.et_password)).setText(backend.store.lastCode(phone));
        click(auth, R.id.btn_bind);
        waitFor(auth::isFinishing);
        // After a new phone is bound, the flow goes on to RegisterUserInfoAvtivity rather than to
        // MainActivity.
        startedFor(RegisterUserInfoAvtivity.class);
        User user = backend.store.userByPhone(phone);
        assertTrue(user.wxopen);
        assertEquals(user.hxId, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void linkedQqAccountSignsStraightIn() throws ReflectiveOperationException {
        User user = backend.store.createUser(newPhone());
        user.gender = "女";
        // openIds keys are the platform number, a colon and the openid: "2:" goes with QQ here,
        // and "1:" with WeChat below.
        backend.store.openIds.put("2:qq-known", user.uid);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ll_qq);
        platformAnswers(login, SHARE_MEDIA.QQ, "qq-known");
        startedIntent(MainActivity.class);
        assertEquals(user.hxId, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void accountScreenUnbindsWeChatAndCannotBindWithoutQq() {
        User me = backend.store.createUser(newPhone());
        backend.store.openIds.put("1:wx-me", me.uid);
        me.wxopen = true;
        signIn(me);
        AccountNumberActivity account = Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
        // The labels follow the user's wxopen and qqopen flags as the server reports them.
        assertEquals("已绑定", text(account, R.id.tv_wx));
        assertEquals("未绑定", text(account, R.id.tv_qq));
        click(account, R.id.tv_qq);
        // QQ is not installed: nothing is asked of the server.
        assertFalse(me.qqopen);
        assertEquals("未绑定", text(account, R.id.tv_qq));

        click(account, R.id.tv_wx);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_default_confirm).performClick();
        waitFor(() -> "未绑定".equals(text(account, R.id.tv_wx)));
        assertFalse(me.wxopen);
        // Unbinding clears the flag and also removes the openid link, so that openid can no longer
        // sign in.
        assertFalse(backend.store.openIds.containsKey("1:wx-me"));
    }

    @Test
    public void cancelledAccountCanNoLongerLogIn() {
        User me = signIn();
        AccountNumberActivity account = Robolectric.buildActivity(AccountNumberActivity.class).setup().get();
        click(account, R.id.rl_unregister);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_default_confirm).performClick();
        // Both conditions must hold: the token is cleared and the chat client is logged out before
        // LoginActivity is expected.
        waitFor(() -> SPUtils.getToken() == null && !EMClient.getInstance().isLoggedInBefore());
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_account)).setText(me.phone);
        click(login, R.id.tv_verify_code);
        waitFor(() -> backend.store.lastCode(me.phone) != null);
        ((EditText) login.findViewById(R.id.et_password)).setText(backend.store.lastCode(me.phone));
        click(login, R.id.btn_loginin);
        // SMS login for a cancelled phone ends in this toast, and no token is stored.
        waitFor(() -> "该账号已注销".equals(lastToast()));
        assertNull(SPUtils.getToken());
    }

    /** What the platform's app would answer if it were installed: the sign-in with its openid. */
    private static void platformAnswers(LoginActivity login, SHARE_MEDIA platform, String openId)
            throws ReflectiveOperationException {
        // getDeclaredField only finds fields declared on LoginActivity itself. If the field is
        // renamed, the NoSuchFieldException reaches the test as a ReflectiveOperationException.
        Field listener = LoginActivity.class.getDeclaredField("authListener");
        listener.setAccessible(true);
        ((UMAuthListener) listener.get(login)).onComplete(platform, 2, Map.of("openid", openId));
    }
}
