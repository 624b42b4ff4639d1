/*
 * Tests for a woman applying to be a goddess, the selfie check, the goddess ranking screen and the
 * grade table dialog. Each test creates an account in the backend with woman() and signs in. It
 * then opens a screen from MyFragment through openMe, or builds the screen directly, and checks
 * both the UI and the backend's User fields. openMe fills the app-info cache before hosting the
 * fragment, and tap, tapPicker, handBackPicked and download come from EditProfileTest.
 */
package online.fennovio.heixiu;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.GoddessClassBean;
import online.fennovio.heixiu.ui.activity.EditDataActivity;
import online.fennovio.heixiu.ui.activity.GoddessRankingActivity;
import online.fennovio.heixiu.ui.activity.SelfieAuthenticationActivity;
import online.fennovio.heixiu.ui.activity.SubmitMeansActivity;
import online.fennovio.heixiu.ui.activity.WoManDeityApplyForActivity;
import online.fennovio.heixiu.ui.fragment.MyFragment;
import online.fennovio.heixiu.util.DataUtil;
import standin.server.Backend;
import standin.server.User;

import static online.fennovio.heixiu.EditProfileTest.download;
import static online.fennovio.heixiu.EditProfileTest.handBackPicked;
import static online.fennovio.heixiu.EditProfileTest.tap;
import static online.fennovio.heixiu.EditProfileTest.tapPicker;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying to be a goddess, the selfie check, a goddess's rank and the grade table. */
public class GoddessTest extends AppTestBase {

    @Before
    public void grantCamera() {
        // Lets the selfie screen's picker pass its permission check.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void applicationWithACompleteProfileGoesUnderReview() {
        User user = woman(true);
        user.certificationState = 3;                    // the selfie was approved
        signIn(user);
        tap(openMe().getView().findViewById(R.id.iv_goddess));
        WoManDeityApplyForActivity rights = next(WoManDeityApplyForActivity.class);
        tap(rights.findViewById(R.id.btn_goddess));
        SubmitMeansActivity means = next(SubmitMeansActivity.class);
        // The three status texts are joined with spaces so a single assertion checks profile,
        // album and selfie together.
        assertEquals("已完成 已完成 已认证", text(means, R.id.tv_info) + " " + text(means, R.id.tv_photo) + " " + text(means, R.id.tv_auth));
        tap(means.findViewById(R.id.btn_submit));
        // The screen finishes once submission has been answered. State 2 must then be in both the
        // backend record and the app's cached user detail.
        waitFor(means::isFinishing);
        assertEquals(2, (int) user.goddessState);
        assertEquals(2, (int) DataUtil.getUserDetail().getGoddessState());
    }

    @Test
    public void unfinishedPartsStopTheApplicationAndLeadToTheirScreens() {
        User user = woman(false);
        signIn(user);
        SubmitMeansActivity means = Robolectric.buildActivity(SubmitMeansActivity.class).setup().get();
        tap(means.findViewById(R.id.btn_submit));
        // Without city, signature, avatar or album the submit is refused with this toast.
        assertEquals("请完善个人资料", lastToast());
        // Each unfinished part's row leads to its own screen: the profile editor and the selfie
        // check.
        tap(means.findViewById(R.id.rl_inform_photo));
        next(EditDataActivity.class);
        tap(means.findViewById(R.id.rl_inform_photos));
        next(SelfieAuthenticationActivity.class);
        // Gives any request time to run, so the unchanged goddessState 1 shows nothing was
        // submitted.
        idle(100);
        assertEquals(1, (int) user.goddessState);
    }

    @Test
    public void selfieFromTheCameraIsUploadedAndReadsUnderReview() throws Exception {
        User user = woman(true);
        signIn(user);
        tap(openMe().getView().findViewById(R.id.ll_icon_autodyne));
        SelfieAuthenticationActivity selfie = next(SelfieAuthenticationActivity.class);
        tapPicker(selfie.findViewById(R.id.btn_immediately_take_pictures));
        // 188 is the request code the selfie screen's picker uses.
        handBackPicked(selfie, 188, "selfie.jpg");
        tap(selfie.findViewById(R.id.btn_confirm_submit));
        waitFor(() -> user.certiPhoto != null);
        assertArrayEquals("selfie.jpg".getBytes(), download(user.certiPhoto));
        // The dialog appears only after the upload has been answered, and by then
        // certificationState is 2.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, (int) user.certificationState);
        // A freshly built selfie screen shows the under-review block because the stored state is
        // now 2.
        SelfieAuthenticationActivity again = Robolectric.buildActivity(SelfieAuthenticationActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_audit).getVisibility());
    }

    @Test
    public void goddessSeesHerRankAndShare() {
        // A second goddess with more money should rank above the signed-in one, so the rank text
        // ends in "2".
        User richer = woman(true);
        richer.goddessState = 3;
        richer.money = "1000000";
        User user = woman(true);
        user.goddessState = 3;
        user.rid = "2";
        user.roleName = "铁牌女神";
        user.money = "999999";
        signIn(user);
        tap(openMe().getView().findViewById(R.id.iv_goddess));
        GoddessRankingActivity ranking = next(GoddessRankingActivity.class);
        waitFor(() -> text(ranking, R.id.tv_grade_name).equals("铁牌女神"));
        assertTrue(text(ranking, R.id.tv_ranking_count).endsWith("2"));
        // The split ratio and credit texts come from what the backend returns for rid "2".
        assertEquals("分成比例：55", text(ranking, R.id.tv_proportion));
        assertEquals("信用分：100", text(ranking, R.id.tv_credit_points));
    }

    @Test
    public void gradeTableComesFromTheCachedGradesAndLeadsToTheApplication() {
        signIn(woman(true));
        // As the config preload caches role/getAll.
        DataUtil.putGoddessClassData(new Gson().fromJson(new InputStreamReader(
                Backend.class.getResourceAsStream("roles.json"), StandardCharsets.UTF_8), GoddessClassBean.class));
        Dialog dialog = null;
        for (int open = 0; open < 2; open++) {   // a second 我的 tab's dialog adds no second title row
            tap(openMe().getView().findViewById(R.id.ll_video_call));
            dialog = ShadowDialog.getLatestDialog();
            RecyclerView table = dialog.findViewById(R.id.rv_goddess_toll);
            assertEquals(7, table.getAdapter().getItemCount());   // the column titles and six grades
        }
        tap(dialog.findViewById(R.id.bt_goddess_grade_bottom));
        next(WoManDeityApplyForActivity.class);
    }

    /** A woman's account, with a complete profile and album or with neither. */
    private static User woman(boolean complete) {
        // The complete variant sets city, signature, avatar and a one-photo album, with the images
        // pointing at files served by the backend.
        User user = backend.store.createUser(newPhone());
        user.gender = "女";
        user.birthday = "1998-08-08";
        if (complete) {
            user.city = "杭州市";
            user.signature = "你好";
            user.avatar = backend.url() + "files/a.jpg";
            user.photo = backend.url() + "files/b.jpg";
        }
        user.derive();
        return user;
    }

    /** My page (MyFragment) with the caches the config preload fills. */
    private static MyFragment openMe() {
        // Only hidden and messageCoin are set in the cached app info, parsed from inline JSON.
        DataUtil.putAppInfoData(new Gson().fromJson("{\"hidden\":1,\"messageCoin\":\"10\"}", AppInfoBean.class));
        return host(new MyFragment());
    }
}
