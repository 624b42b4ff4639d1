/*
 * Runs the account screens under Robolectric against an in-process backend whose store the tests
 * read and change directly. It covers the first-run guide, code login, the gender and birthday
 * step, launches with and without a session, the IM login, the agreement page, logout and an
 * expired token. Helpers such as click, waitFor and next tap views, wait for conditions and check
 * the next started activity. Most tests make their own user with a new phone, so they share no
 * account.
 */
package online.fennovio.heixiu;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;

import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.db.UserDao;
import online.fennovio.heixiu.hxchat.utils.IMUtils;
import online.fennovio.heixiu.ui.activity.IntroductionActivity;
import online.fennovio.heixiu.ui.activity.LoginActivity;
import online.fennovio.heixiu.ui.activity.MainActivity;
import online.fennovio.heixiu.ui.activity.RegisterUserInfoAvtivity;
import online.fennovio.heixiu.ui.activity.SettingActivity;
import online.fennovio.heixiu.ui.activity.WebActivity;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.SPUtils;
import standin.server.User;

import static online.fennovio.heixiu.EditProfileTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: first-run guide, code login, basic info, automatic login, IM session, agreement, logout, expired token. */
public class AccountTest extends AppTestBase {

    @Before
    public void grantPermissions() {
        grantWhatWelcomeChecks();
    }

    @Test
    public void guideShowsItsPagesThenLoginAndIsNotShownAgain() {
        IntroductionActivity guide = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // The banner's first child is its RecyclerView of pages; the cast depends on that layout.
        RecyclerView pages = (RecyclerView) ((ConvenientBanner<?>) guide.findViewById(R.id.cb_introduction)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getItemCount());
        // Only the last page shows the enter button; the first keeps it gone.
        assertEquals(View.GONE, item(pages, 0).findViewById(R.id.tv_enter_into).getVisibility());
        View enter = item(pages, 2).findViewById(R.id.tv_enter_into);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        next(LoginActivity.class);
        assertTrue(guide.isFinishing());

        // Launching again now lands on login, not on the guide.
        launch(LoginActivity.class);
    }

    @Test
    public void newPhoneLogsInWithItsCodeIntoImAndRegistration() {
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_account, phone);
        // Tapping the button starts a countdown labelled "…s后获取" and makes the button unclickable;
        // idling the main looper 60 seconds lets the countdown finish and the label come back.
        click(login, R.id.tv_verify_code);
        waitFor(() -> text(login, R.id.tv_verify_code).endsWith("s后获取"));
        assertFalse(login.findViewById(R.id.tv_verify_code).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(login, R.id.tv_verify_code));

        // The code the backend sent, as its store recorded it.
        type(login, R.id.et_password, backend.store.lastCode(phone));
        click(login, R.id.btn_loginin);
        waitFor(login::isFinishing);
        next(RegisterUserInfoAvtivity.class);
        User user = backend.store.userByPhone(phone);
        // A new phone has no gender yet, which is why login opens registration rather than main.
        assertNull(user.gender);
        // After login the IM is logged in as the user's hxId, and the cached profile holds the
        // user's uid.
        assertEquals(user.hxId, EMClient.getInstance().getCurrentUser());
        assertEquals(user.uid, DataUtil.getUserDetail().getUid());
    }

    @Test
    public void completeUserLogsInToMain() {
        User user = signIn();
        // Clearing the token makes this a fresh login for a user whose info is already complete.
        SPUtils.putToken(null);
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), user.phone);
        next(MainActivity.class);
        assertEquals(user.hxId, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void loginRefusalsShowTheirMessageAndStay() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty phone is refused before any request is made.
        click(login, R.id.btn_loginin);
        assertEquals("请输入手机号", lastToast());

        String phone = newPhone();
        type(login, R.id.et_account, phone);
        click(login, R.id.tv_verify_code);
        waitFor(() -> backend.store.lastCode(phone) != null);
        // A six-digit value that differs from the sent code, whatever that code is.
        type(login, R.id.et_password, backend.store.lastCode(phone).equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_loginin);
        waitFor(() -> "验证码错误".equals(lastToast()));
        // A wrong code leaves no token, creates no user and starts no screen.
        assertNull(SPUtils.getToken());
        assertNull(backend.store.userByPhone(phone));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void registrationSendsGenderAndBirthdayThenOpensMain() throws ReflectiveOperationException {
        User user = backend.store.createUser(newPhone());
        signIn(user);
        RegisterUserInfoAvtivity register = Robolectric.buildActivity(RegisterUserInfoAvtivity.class).setup().get();
        click(register, R.id.rb_user_message_woman);
        // Only the year wheel is turned, so the test fixes just the year prefix and checks the
        // rest against whatever the screen shows.
        pickYear(register, 1990);
        String birthday = text(register, R.id.tv_birthday);
        assertTrue(birthday, birthday.startsWith("1990-"));
        click(register, R.id.btn_next);
        waitFor(register::isFinishing);
        next(MainActivity.class);
        assertEquals("女", user.gender);
        assertEquals(birthday, user.birthday);
        // The server derives age from the birthday; computing it with Period keeps the check right
        // on any date.
        assertEquals(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears(), (int) user.age);
        assertEquals("女", DataUtil.getUserDetail().getGender());
    }

    @Test
    public void registrationRefusesMissingGenderAndFutureBirthday() throws ReflectiveOperationException {
        User user = backend.store.createUser(newPhone());
        signIn(user);
        RegisterUserInfoAvtivity register = Robolectric.buildActivity(RegisterUserInfoAvtivity.class).setup().get();
        click(register, R.id.btn_next);
        assertEquals("请选择性别", lastToast());
        click(register, R.id.rb_user_message_man);
        // A future year is refused with a toast at once, and the birthday stays empty, as the next
        // message shows.
        pickYear(register, 2100);
        assertEquals("不能大于当前日期", lastToast());
        click(register, R.id.btn_next);
        assertEquals("请选择生日", lastToast());
        // Idles briefly, so any request that was sent would reach the backend before the checks
        // that nothing was saved.
        idle(100);
        assertNull(user.gender);
        assertFalse(register.isFinishing());
    }

    @Test
    public void launchWithUnfinishedRegistrationReturnsToLogin() {
        // A token whose user has no gender yet is dropped at launch, and the app goes back to
        // login.
        signIn(backend.store.createUser(newPhone()));
        launch(LoginActivity.class);
        assertNull(SPUtils.getToken());
    }

    @Test
    public void launchWithSessionRefreshesProfileLogsIntoImAndNamesContacts() {
        User user = signIn();
        User friend = backend.store.createUser(newPhone());
        // An earlier session left a conversation with the friend in the IM.
        IMUtils.loginHx();
        EMClient.getInstance().chatManager().getConversation(friend.hxId, EMConversation.EMConversationType.Chat, true);
        EMClient.getInstance().logout(true, null);
        // Changed on the server only, so the launch must fetch the profile again to see it.
        user.nickname = "改过的名字";

        launch(MainActivity.class);
        assertEquals(user.hxId, EMClient.getInstance().getCurrentUser());
        assertEquals("改过的名字", DataUtil.getUserDetail().getNickname());
        // Contact names arrive asynchronously, so the test waits for the friend's server nickname,
        // then checks that the same contact was saved to the local database with its uid.
        waitFor(() -> MyApplication.contactList.containsKey(friend.hxId)
                && friend.nickname.equals(MyApplication.contactList.get(friend.hxId).getNickname()));
        assertEquals(friend.uid, new UserDao(app()).getContactList().get(friend.hxId).getUid());
    }

    @Test
    public void resumedScreenLogsBackIntoIm() {
        User user = signIn();
        // Just opening a screen with a stored session logs the IM back in.
        Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(user.hxId, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void agreementOpensInWebView() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ll_user_agreement);
        WebActivity web = next(WebActivity.class);
        // The web view must load the agreement address, and the title must show the agreement's
        // name.
        assertEquals("http://www.app.example/protocol/agreement.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_load_web)).getLastLoadedUrl());
        assertEquals("嘿聊用户协议", text(web, R.id.tv_title));
    }

    @Test
    public void logoutClearsTokenAndImAndOpensLogin() {
        signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_out_register).performClick();
        // Logout asks for confirmation first; the confirm button of the latest dialog carries it
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_default_confirm).performClick();
        assertNull(SPUtils.getToken());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        next(LoginActivity.class);
    }

    @Test
    public void expiredTokenShowsTheMessageAndLeadsToLogin() {
        User user = signIn();
        // The token is replaced by one the backend answers as expired, as the dialog below shows.
        SPUtils.putToken("expired");
        RegisterUserInfoAvtivity register = Robolectric.buildActivity(RegisterUserInfoAvtivity.class).setup().get();
        click(register, R.id.rb_user_message_woman);
        ((android.widget.TextView) register.findViewById(R.id.tv_birthday)).setText("1990-01-01");
        // The birthday is put straight into the text view, skipping the picker.
        click(register, R.id.btn_next);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期，请重新登录", ((android.widget.TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(register.isFinishing());
        // The stored gender is unchanged, so the refused request saved nothing.
        assertEquals("男", user.gender);
        // Confirming clears the token but leaves the IM logged in as the old user.
        dialog.findViewById(R.id.btn_sure).performClick();
        assertNull(SPUtils.getToken());
        assertEquals(user.hxId, EMClient.getInstance().getCurrentUser());

        // Another phone signs in there: the IM leaves the first user's session for the new one.
        String phone = newPhone();
        logIn(next(LoginActivity.class), phone);
        next(RegisterUserInfoAvtivity.class);
        // The new user's hxId replaces the old one in the IM.
        assertEquals(backend.store.userByPhone(phone).hxId, EMClient.getInstance().getCurrentUser());
    }

    /** Asks for the phone's code, enters it and signs in, until the login screen closes. */
    private static void logIn(LoginActivity login, String phone) {
        type(login, R.id.et_account, phone);
        click(login, R.id.tv_verify_code);
        waitFor(() -> backend.store.lastCode(phone) != null);
        type(login, R.id.et_password, backend.store.lastCode(phone));
        click(login, R.id.btn_loginin);
        waitFor(login::isFinishing);
    }

    /** Opens the birthday picker, turns its year wheel and confirms. */
    private static void pickYear(RegisterUserInfoAvtivity register, int value) throws ReflectiveOperationException {
        click(register, R.id.rl_select_birthday);
        pick(value);
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }
}
