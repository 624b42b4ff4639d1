/*
 * Drives the settings screen and the screens it reaches under Robolectric. row finds a settings
 * entry by adapter position: 0 feedback, 1 account, 2 about us, 3 version and update, 4 cache, 5
 * chat history. confirm taps a dialog's default button. The update tests store a Store.Release and
 * let the dialog enqueue a download. The test then does the system's part on the recorded request,
 * writing the file and setting sizes and status, while DownloadsShadow makes the polled cursor
 * answer every column. The report tests go from InformActivity's reason list to
 * InformReasonActivity and check the entry added to the store's reports.
 */
package online.fennovio.heixiu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.ui.activity.AboutUsActivity;
import online.fennovio.heixiu.ui.activity.AccountNumberActivity;
import online.fennovio.heixiu.ui.activity.FeedbackActivity;
import online.fennovio.heixiu.ui.activity.InformActivity;
import online.fennovio.heixiu.ui.activity.InformReasonActivity;
import online.fennovio.heixiu.ui.activity.InviteMoneyActivity;
import online.fennovio.heixiu.ui.activity.RuleDescriptionActivity;
import online.fennovio.heixiu.ui.activity.SettingActivity;
import online.fennovio.heixiu.ui.activity.WebActivity;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.dialog.UpdataApkDialog;
import standin.server.Store;
import standin.server.Support;
import standin.server.User;

import static online.fennovio.heixiu.EditProfileTest.download;
import static online.fennovio.heixiu.EditProfileTest.handBack;
import static online.fennovio.heixiu.EditProfileTest.media;
import static online.fennovio.heixiu.EditProfileTest.tapPicker;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area I: settings, feedback, reports, the update, about us and web pages. */
public class SettingsTest extends AppTestBase {

    /**
     * 10240 zero bytes make the cache row read 10.00KB, which is 10240 / 1024 shown with two
     * decimals. Confirming deletes the file, and the row is read again as 0.00KB.
     */
    @Test
    public void clearingTheCacheShowsItsSizeBeforeAndAfter() throws Exception {
        signIn();
        File cached = new File(app().getCacheDir(), "img/a.jpg");
        // The img folder is created first because the file is written one level below the cache
        // directory.
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[10240]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("10.00KB", message(setting, 4));
        row(setting, 4).performClick();
        confirm();
        assertFalse(cached.exists());
        assertEquals("0.00KB", message(setting, 4));
    }

    @Test
    public void clearingChatHistoryEmptiesTheConversations() {
        signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(EMClient.getInstance().isLoggedInBefore());
        // Sending a text to an hxId creates that conversation, which gives the clear one
        // conversation to remove.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("hi", "hx-friend"));
        assertEquals(1, EMClient.getInstance().chatManager().getAllConversations().size());
        row(setting, 5).performClick();
        confirm();
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
    }

    @Test
    public void rowsOpenTheirScreensAndLeavingRefreshesTheProfile() {
        User me = signIn();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity setting = controller.get();
        // Row 3 shows the installed version name.
        assertEquals("1.0.5", message(setting, 3));
        row(setting, 0).performClick();
        next(FeedbackActivity.class);
        row(setting, 1).performClick();
        next(AccountNumberActivity.class);
        me.nickname = "新名字";
        // Closing settings makes the app fetch the profile again. It picks up the nickname changed
        // in the store after the screen opened.
        controller.pause().stop().destroy();
        waitFor(() -> "新名字".equals(DataUtil.getUserDetail().getNickname()));
    }

    /**
     * The counter tracks the input length capped at 300: 301 characters read 300/300. It counts
     * spaces as typed, so 8 characters plus four spaces read 12/300. The stored content is
     * trimmed.
     */
    @Test
    public void feedbackCountsToThreeHundredAndIsKept() {
        User me = signIn();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = feedback.findViewById(R.id.et_inform_reason);
        assertEquals("0/300", text(feedback, R.id.tv_number));
        // An empty submit is refused with a toast.
        feedback.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入您的意见", lastToast());
        text.setText("x".repeat(301));
        assertEquals("300/300", text(feedback, R.id.tv_number));
        text.setText("  通话时声音有延迟  ");
        assertEquals("12/300", text(feedback, R.id.tv_number));
        idle(20);
        feedback.findViewById(R.id.tv_right).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        // The newest feedback entry belongs to the signed-in user.
        assertEquals(me.uid, backend.store.feedback.get(backend.store.feedback.size() - 1).uid);
        assertEquals("通话时声音有延迟", backend.store.feedback.get(backend.store.feedback.size() - 1).content);
    }

    /** Robolectric's download cursor answers getInt only for the status; the system's answers every column. */
    @Implements(DownloadManager.class)
    public static class DownloadsShadow extends ShadowDownloadManager {
        /**
         * Rebuilds the recorded rows in a MatrixCursor with the two size columns and the status.
         * Each value is read by name from Robolectric's cursor, so getLong or getInt on any column
         * returns a value.
         */
        @Implementation
        protected Cursor query(DownloadManager.Query query) {
            Cursor recorded = super.query(query);
            String[] columns = {DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
                    DownloadManager.COLUMN_STATUS};
            MatrixCursor cursor = new MatrixCursor(columns);
            // The recorded cursor starts before its first row, so moveToNext visits each row once.
            while (recorded.moveToNext()) {
                cursor.addRow(new Object[]{recorded.getLong(recorded.getColumnIndex(columns[0])),
                        recorded.getLong(recorded.getColumnIndex(columns[1])), recorded.getInt(recorded.getColumnIndex(columns[2]))});
            }
            return cursor;
        }
    }

    /**
     * Once the apk is written where the request said, with both sizes set and STATUS_SUCCESSFUL,
     * the button must turn to 立即安装. The install intent must carry the apk MIME type and a URI
     * whose bytes equal the served file.
     */
    @Test
    @Config(shadows = DownloadsShadow.class)
    public void forcedUpdateDownloadsTheApkAndOffersToInstallIt() throws Exception {
        // "the new version" is 15 bytes, so 300 repeats give 4500 bytes.
        byte[] apk = "the new version".repeat(300).getBytes();
        ShadowDownloadManager.ShadowRequest download = startForcedUpdate(apk);
        TextView button = ShadowDialog.getLatestDialog().findViewById(R.id.tv_updata_apk);
        // The bytes come from the URL the app enqueued, so the file holds exactly what the server
        // serves.
        byte[] fetched = download(download.getUri().toString());
        Files.write(new File(download.getDestination().getPath()).toPath(), fetched);
        download.setTotalSize(fetched.length);
        download.setBytesSoFar(fetched.length);
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        waitFor(() -> button.isShown() && "立即安装".contentEquals(button.getText()));
        button.performClick();
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Reading through the intent's URI with the content resolver proves it points at the
        // written file.
        try (InputStream in = app().getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(apk, in.readAllBytes());
        }
    }

    /**
     * A failed status shows 下载失败 once. No further toast appears over the next 500 ms of idle time.
     */
    @Test
    @Config(shadows = DownloadsShadow.class)
    public void aFailedDownloadIsToldOnceAndNoLongerAskedAbout() {
        startForcedUpdate("the new version".getBytes()).setStatus(DownloadManager.STATUS_FAILED);
        waitFor(() -> "下载失败".equals(lastToast()));
        int shown = ShadowToast.shownToastCount();
        idle(500);
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /** Signs in, opens the forced update dialog for a stored apk and taps download: the request. */
    private static ShadowDownloadManager.ShadowRequest startForcedUpdate(byte[] apk) {
        signIn();
        Store.Release release = new Store.Release();
        // isforce makes the dialog non-cancelable, which is checked below.
        release.versionCode = 6;
        release.versionName = "1.0.6";
        release.updateContent = "修复已知问题；优化通话体验";
        // The apk is saved in the store and served under files/, so appUrl points at real bytes.
        release.appUrl = backend.url() + "files/" + backend.store.saveUpload("heixiu.apk", apk);
        release.isforce = true;
        backend.store.release = release;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(setting, 3).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdataApkDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.0.6", ((TextView) dialog.findViewById(R.id.tv_version_name)).getText().toString());
        RecyclerView lines = dialog.findViewById(R.id.version_recyclerview);
        // The update content has one ；, and the dialog lists two lines.
        waitFor(() -> lines.getChildCount() == 2);
        assertFalse(shadowOf(dialog).isCancelable());
        // Robolectric numbers downloads from 0, which the dialog takes for none; the system never does.
        DownloadManager manager = (DownloadManager) setting.getSystemService(Context.DOWNLOAD_SERVICE);
        // This request takes id 0, so the request enqueued by the dialog's tap gets a nonzero id.
        manager.enqueue(new DownloadManager.Request(Uri.parse(backend.url())));
        dialog.findViewById(R.id.tv_updata_apk).performClick();

        // Robolectric's DownloadManager only records the request: the test does the system's part.
        ShadowDownloadManager downloads = shadowOf(manager);
        // The last recorded request is the one enqueued by the download tap.
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1));
    }

    @Test
    public void withNoNewerVersionTheServerMessageShows() {
        signIn();
        // With no release stored, the version check ends in the 已是最新版本 toast.
        backend.store.release = null;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        row(setting, 3).performClick();
        waitFor(() -> "已是最新版本".equals(lastToast()));
    }

    @Test
    public void reportingADynamicSendsTheReasonTextAndImages() throws Exception {
        User me = signIn();
        // Storage and camera permissions are granted so the photo picker can open.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // State 1 with did reports a dynamic. The next test uses state 2 with complaint to report
        // a user.
        Intent intent = new Intent(app(), InformActivity.class).putExtra("state", 1).putExtra("did", 7);
        InformActivity inform = Robolectric.buildActivity(InformActivity.class, intent).setup().get();
        RecyclerView reasons = inform.findViewById(R.id.rv_inform);
        // The reason list has four rows, and row 1 reads 广告骚扰.
        waitFor(() -> reasons.getChildCount() == 4);
        assertEquals("广告骚扰", ((TextView) reasons.getChildAt(1).findViewById(R.id.tv_left)).getText().toString());
        reasons.getChildAt(1).performClick();
        InformReasonActivity reason = next(InformReasonActivity.class);
        ((EditText) reason.findViewById(R.id.et_inform_reason)).setText("发布广告");
        RecyclerView photos = reason.findViewById(R.id.rv_inform_src);
        // The photo grid starts with one child, and two picked images make it three.
        waitFor(() -> photos.getChildCount() == 1);
        tapPicker(photos.getChildAt(0));
        handBack(reason, 2222, media("report0.jpg", "image/jpeg", new byte[]{0, 1, 2}),
                media("report1.jpg", "image/jpeg", new byte[]{1, 1, 2}));
        waitFor(() -> photos.getChildCount() == 3);
        reason.findViewById(R.id.tv_right).performClick();
        waitFor(reason::isFinishing);
        assertEquals("举报成功，我们会尽快处理", lastToast());
        // The newest report holds the reporter, state 1, the chosen reason, did 7 and the typed
        // text.
        Support.Report report = backend.store.reports.get(backend.store.reports.size() - 1);
        assertEquals(me.uid, report.uid);
        assertEquals(1, report.state);
        assertEquals("广告骚扰", report.reason);
        assertEquals(7, report.did);
        assertEquals("发布广告", report.content);
        Set<Byte> uploaded = new HashSet<>();
        // photo holds the uploaded URLs joined by commas. The two images differ only in their
        // first byte, so the set {0, 1} shows both were uploaded, in either order.
        for (String url : report.photo.split(",")) {
            uploaded.add(download(url)[0]);
        }
        assertEquals(Set.of((byte) 0, (byte) 1), uploaded);
    }

    /**
     * Tapping submit with empty text gives a toast. The report then names the other user as ruid
     * with the first reason, 冒用他人照片, and with no photos picked its photo is null.
     */
    @Test
    public void complainingAboutAUserNamesTheUser() {
        signIn();
        User other = backend.store.createUser(newPhone());
        Intent intent = new Intent(app(), InformActivity.class).putExtra("complaint", other.uid).putExtra("state", 2);
        InformActivity inform = Robolectric.buildActivity(InformActivity.class, intent).setup().get();
        RecyclerView reasons = inform.findViewById(R.id.rv_inform);
        waitFor(() -> reasons.getChildCount() == 4);
        assertEquals("冒用他人照片", ((TextView) reasons.getChildAt(0).findViewById(R.id.tv_left)).getText().toString());
        reasons.getChildAt(0).performClick();
        InformReasonActivity reason = next(InformReasonActivity.class);
        reason.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入您的投诉内容", lastToast());
        ((EditText) reason.findViewById(R.id.et_inform_reason)).setText("头像是别人的");
        idle(20);
        reason.findViewById(R.id.tv_right).performClick();
        waitFor(reason::isFinishing);
        Support.Report report = backend.store.reports.get(backend.store.reports.size() - 1);
        assertEquals(other.uid, report.ruid);
        assertEquals("冒用他人照片", report.reason);
        assertNull(report.photo);
    }

    @Test
    public void aboutUsShowsTheVersionAndTheServiceContacts() {
        signIn();
        AppInfoBean info = new AppInfoBean();
        info.setServiceTel("400-800-1234");
        info.setServiceQQ("800012345");
        // The app info is cached before settings opens, so AboutUsActivity reads the tel and QQ
        // from it.
        DataUtil.putAppInfoData(info);
        row(Robolectric.buildActivity(SettingActivity.class).setup().get(), 2).performClick();
        AboutUsActivity about = next(AboutUsActivity.class);
        // The version name is shown with a V prefix.
        assertEquals("V1.0.5", text(about, R.id.tv_version));
        assertEquals("客服电话：400-800-1234", text(about, R.id.tv_service_tel));
        assertEquals("客服QQ：800012345", text(about, R.id.tv_service_qq));
    }

    @Test
    public void inviteRulesLoadInTheWebPageAndTheCallRulesShow() {
        signIn();
        InviteMoneyActivity invite = Robolectric.buildActivity(InviteMoneyActivity.class).setup().get();
        invite.findViewById(R.id.tv_invite_rules).performClick();
        // Tapping the rules link opens WebActivity, whose WebView loads the invite protocol URL.
        assertEquals("http://www.invite-app.example/app/protocol/invite", loaded(next(WebActivity.class)));
        RuleDescriptionActivity rules = Robolectric.buildActivity(RuleDescriptionActivity.class).setup().get();
        assertTrue(text(rules, R.id.tv_content).startsWith("规则说明："));
    }

    private static String loaded(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.wv_load_web)).getLastLoadedUrl();
    }

    /**
     * The list scrolls first because findViewHolderForAdapterPosition returns only laid-out
     * holders, then waits until the holder is bound.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rv_select);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the right-hand text of a settings row, such as the cache size or the version.
     */
    private static String message(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps the confirm button of the dialog on screen. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_default_confirm).performClick();
        // The idle lets work posted by the confirm run before the caller asserts.
        idle(20);
    }
}
