/*
 * Robolectric tests that drive the publishing, list, detail, comment-thread and video screens by
 * tapping views, then check the effect by calling the backend's dynamic endpoints directly through
 * as(). Each test signs users in with signIn, seeds dynamics and comments over the API as chosen
 * users, opens a screen, and waits for loading with waitFor before it asserts. The private helpers
 * wrap those calls: newDynamic and reply return the ids later steps need, list and dynamic read
 * state back as a given viewer, and upload posts a multipart body built by hand. Picking and
 * handing back media reuse EditProfileTest's static helpers.
 */
package online.fennovio.heixiu;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import online.fennovio.heixiu.bean.CommentBean;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.ui.activity.CommentActivity;
import online.fennovio.heixiu.ui.activity.DynamicDetailActivity;
import online.fennovio.heixiu.ui.activity.DynamicListActivity;
import online.fennovio.heixiu.ui.activity.EditDataActivity;
import online.fennovio.heixiu.ui.activity.InformActivity;
import online.fennovio.heixiu.ui.activity.PublishDynamicStateActivity;
import online.fennovio.heixiu.ui.activity.VideoActivity;
import online.fennovio.heixiu.ui.activity.VideoPlayActivity;
import online.fennovio.heixiu.ui.adapter.CommentAdapter;
import online.fennovio.heixiu.ui.adapter.InfoDetailsDynamicAdapter;
import online.fennovio.heixiu.ui.adapter.VideoAdapter;
import online.fennovio.heixiu.ui.fragment.DynamicStateFragment;
import online.fennovio.heixiu.ui.fragment.SmallVideoFragment;
import online.fennovio.heixiu.widget.JZVDVideoView;
import standin.server.User;

import static online.fennovio.heixiu.EditProfileTest.download;
import static online.fennovio.heixiu.EditProfileTest.handBack;
import static online.fennovio.heixiu.EditProfileTest.handBackPicked;
import static online.fennovio.heixiu.EditProfileTest.media;
import static online.fennovio.heixiu.EditProfileTest.tap;
import static online.fennovio.heixiu.EditProfileTest.tapPicker;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing, browsing, liking and commenting on dynamics and short videos. */
public class DynamicsTest extends AppTestBase {

    /**
     * Runs before every test, so the app's runtime checks for camera and storage permissions pass
     * when the picker is opened.
     */
    @Before
    public void grantPickerPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void publishedImagesComeFirstInMyListAndAnEmptyOneIsRefused() throws Exception {
        User me = signIn();
        // One older image dynamic is seeded first. The final count of 2, with the new one at index
        // 0, then shows the new dynamic is listed first.
        as(me, "dynamic/saveTDynamicState", "{msgtype:1, imagesurl:'" + backend.url() + "files/old.jpg', content:'旧的'}");
        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        tap(edit.findViewById(R.id.rb_publish_dynamic_state));
        PublishDynamicStateActivity publish = next(PublishDynamicStateActivity.class);
        // Publishing before any media is added is refused with a toast, and no dynamic is posted;
        // the count of 2 at the end confirms this.
        tap(publish.findViewById(R.id.tv_right));
        assertEquals("请添加图片或视频", lastToast());
        addMedia(publish);
        // Two picked files come back under request code 2001 after the add cell is tapped.
        handBackPicked(publish, 2001, "a.jpg", "b.jpg");
        ((EditText) publish.findViewById(R.id.et_idea)).setText("周末爬山");
        // No location can be had here: the screen says so and the dynamic goes without a city.
        waitFor(() -> "定位失败".equals(text(publish, R.id.tv_location)));
        tap(publish.findViewById(R.id.tv_right));
        waitFor(publish::isFinishing);
        assertEquals("发布成功", lastToast());
        // State 1 lists image dynamics (msgtype 1 in newDynamic), fetched as me about me; index 0
        // is the newest.
        JsonObject first = list(me, me, 1).get(0).getAsJsonObject();
        assertEquals("周末爬山", first.get("content").getAsString());
        assertNull(first.get("city"));
        List<String> images = new ArrayList<>();
        // imagesUrl is a single comma-separated string. Each file's content is expected to equal
        // its own name, and the names are sorted because the order of the uploads is not asserted.
        for (String url : first.get("imagesUrl").getAsString().split(",")) {
            images.add(new String(download(url)));
        }
        Collections.sort(images);
        assertEquals(Arrays.asList("a.jpg", "b.jpg"), images);
        assertEquals(2, list(me, me, 1).size());
    }

    @Test
    public void aLargeVideoIsCompressedBeforeItGoesUp() throws Exception {
        User me = signIn();
        PublishDynamicStateActivity publish = Robolectric.buildActivity(PublishDynamicStateActivity.class).setup().get();
        File compressed = new File(Constants.VIDEO_PATH);
        // The folder may already hold files from earlier tests, so the wait below expects exactly
        // one more entry than this count; a missing folder counts as 0.
        int before = compressed.exists() ? compressed.list().length : 0;
        addMedia(publish);
        // 5 × 1024 × 1024 + 7 = 5,242,887 bytes. The single nonzero byte at index 9 makes the
        // later byte-for-byte comparison with the download meaningful.
        byte[] video = new byte[5 * 1024 * 1024 + 7];
        video[9] = 42;
        handBack(publish, 2001, media("clip.mp4", "video/mp4", video));
        // The wait needs both the new file and a dialog that was shown and has since closed: the
        // latest dialog is non-null but no longer showing.
        waitFor(() -> compressed.list() != null && compressed.list().length == before + 1 && ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        tap(publish.findViewById(R.id.tv_right));
        waitFor(publish::isFinishing);
        JsonObject first = list(me, me, 2).get(0).getAsJsonObject();
        String url = first.get("videoUrl").getAsString();
        assertTrue(Arrays.equals(video, download(url)));
        // The thumbnail is not a separate file. It is the video URL followed by a snapshot
        // processing query.
        assertTrue(first.get("breviaryPhoto").getAsString().startsWith(url + "?x-oss-process=video/snapshot"));
    }

    @Test
    public void moreListsAUsersImageDynamicsNewestFirstAndATapOpensOne() {
        User author = signIn();
        // Twelve image dynamics, "第1条" to "第12条", plus one video. The video has state 2, so it
        // never appears in the state-1 lists checked here.
        for (int i = 1; i <= 12; i++) {
            as(author, "dynamic/saveTDynamicState", "{msgtype:1, imagesurl:'x.jpg', content:'第" + i + "条'}");
        }
        as(author, "dynamic/saveTDynamicState", "{msgtype:2, videourl:'v.mp4', content:'视频'}");
        // A second user signs in, so the preview and list are seen by someone other than the
        // author.
        signIn();
        DynamicStateFragment preview = host(new DynamicStateFragment(), author);
        RecyclerView grid = preview.getView().findViewById(R.id.rv_dynamic_state);
        waitFor(() -> grid.getAdapter() != null);
        // The preview grid holds only 4 items although 12 image dynamics exist.
        assertEquals(4, grid.getAdapter().getItemCount());
        tap(preview.getView().findViewById(R.id.tv_more));
        DynamicListActivity all = next(DynamicListActivity.class);
        RecyclerView rows = all.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null);
        // The first page holds 10 rows. autoLoadMore fetches the other 2, giving 12 in
        // newest-first order: item 0 is the twelfth, item 11 the first.
        assertEquals(10, rows.getAdapter().getItemCount());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) all.findViewById(R.id.refresh)).autoLoadMore();
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        InfoDetailsDynamicAdapter adapter = (InfoDetailsDynamicAdapter) rows.getAdapter();
        assertEquals("第12条 第1条", adapter.getItem(0).getContent() + " " + adapter.getItem(11).getContent());
        // Scrolling to the top and idling gives the rows child views. getChildAt(0) is the first
        // attached child, which after this scroll is the newest dynamic.
        rows.scrollToPosition(0);
        idle(50);
        tap(rows.getChildAt(0));
        DynamicDetailActivity detail = next(DynamicDetailActivity.class);
        waitFor(() -> "第12条".equals(text(detail, R.id.tv_content)));
    }

    @Test
    public void detailTakesLikesCommentsAndReplies() {
        User author = signIn();
        // The two names become two image URLs, so the detail's image list holds 2 items.
        int did = newDynamic(author, 1, "a.jpg,b.jpg");
        User me = signIn();
        DynamicDetailActivity detail = openDetail(did);
        waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rv_images)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_images)).getAdapter().getItemCount());
        // The trash can stays GONE because the viewer is not the author.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_trash_can).getVisibility());
        // Liking toggles both ways: the first tap gives count "1" with likeState true on the
        // backend, and the second tap brings likeCount back to 0.
        tap(detail.findViewById(R.id.cb_praise));
        waitFor(() -> "1".equals(text(detail, R.id.cb_praise)));
        assertTrue(dynamic(me, did).get("likeState").getAsBoolean());
        tap(detail.findViewById(R.id.cb_praise));
        waitFor(() -> "0".equals(text(detail, R.id.cb_praise)));
        assertEquals(0, dynamic(me, did).get("likeCount").getAsInt());

        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        send(detail, "写得真好");
        waitFor(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("评论成功", lastToast());
        // Tapping the first comment row makes the next send a reply to it. Because me wrote that
        // comment, the reply's parent nickname is me's. commentCount 2 counts the comment plus the
        // reply.
        tap(laidOut(comments, 0));
        send(detail, "谢谢");
        waitFor(() -> ((CommentAdapter) comments.getAdapter()).getItem(0).getAllReplyResult().size() == 1);
        CommentBean reply = ((CommentAdapter) comments.getAdapter()).getItem(0).getAllReplyResult().get(0);
        assertEquals("谢谢 " + me.nickname, reply.getReplyContent() + " " + reply.getParentNickname());
        assertEquals(2, dynamic(me, did).get("commentCount").getAsInt());
    }

    @Test
    public void aReplyUnderTheThirdCommentTakesALikeAndGivesItBack() {
        User author = signIn();
        int did = newDynamic(author, 1, "a.jpg");
        for (int i = 1; i <= 4; i++) {
            // The inner call posts a top-level comment (root 0) and returns its id, and the outer
            // call replies to it. Four rounds give 4 comments with one reply each.
            reply(author, did, reply(author, did, 0, "评论" + i), "回复" + i);
        }
        signIn();
        DynamicDetailActivity detail = openDetail(did);
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 4);
        // Two rounds: the first tap expects "1" and checked, the second "0" and unchecked.
        // replyLike is called again on every check because rebinding can replace the views.
        for (String count : new String[]{"1", "0"}) {
            tap(replyLike(comments));
            waitFor(() -> count.equals(replyLike(comments).getText().toString()) && replyLike(comments).isChecked() == count.equals("1"));
        }
    }

    private static CheckBox replyLike(RecyclerView comments) {
        // Position 2 is the third comment. findViewHolderForAdapterPosition returns null for a
        // position that is not laid out, which is why laidOut lays the list out first.
        RecyclerView replies = laidOut(comments, 2).findViewById(R.id.rv_reply);
        return replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_praise);
    }

    @Test
    public void myOwnDynamicIsDeletedOnlyAfterTheHint() {
        User me = signIn();
        int did = newDynamic(me, 1, "a.jpg");
        DynamicDetailActivity detail = openDetail(did);
        waitFor(() -> detail.findViewById(R.id.ll_trash_can).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.ll_trash_can));
        // The dialog is taken right after the tap. The count of 1 after idling shows the tap alone
        // deletes nothing; only the confirm button does.
        Dialog hint = ShadowDialog.getLatestDialog();
        idle(100);
        assertEquals(1, list(me, me, 1).size());
        tap(hint.findViewById(R.id.btn_dialog_default_confirm));
        waitFor(detail::isFinishing);
        assertEquals(0, list(me, me, 1).size());
    }

    @Test
    public void commentThreadShowsAllRepliesAndTakesALikeAndAReply() {
        User author = signIn();
        int did = newDynamic(author, 1, "a.jpg");
        // The author writes the root comment, and three newly signed-in users reply to it. The
        // detail row then offers "查看更多回复", and the thread lists all 3 replies.
        int root = reply(author, did, 0, "沙发");
        for (int i = 1; i <= 3; i++) {
            reply(signIn(), did, root, "回复" + i);
        }
        User me = signIn();
        DynamicDetailActivity detail = openDetail(did);
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        waitFor(() -> comments.getAdapter() != null);
        TextView more = laidOut(comments, 0).findViewById(R.id.tv_more);
        assertEquals("查看更多回复", more.getText().toString());
        tap(more);
        CommentActivity thread = next(CommentActivity.class);
        RecyclerView replies = thread.findViewById(R.id.recyclerView);
        waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 3);
        tap(thread.findViewById(R.id.cb_praise));
        waitFor(() -> "1".equals(text(thread, R.id.cb_praise)));
        ((EditText) thread.findViewById(R.id.et_comment)).setText("同意");
        tap(thread.findViewById(R.id.btn_send));
        waitFor(() -> replies.getAdapter().getItemCount() == 4);
        // Backend check after the thread actions: likeTotal 1 from the like and replytotal 4 from
        // the new reply. Reply 4's parentUid is the author's, because the thread replies to the
        // author's root comment.
        JsonObject top = as(me, "dynamic/allReply", "{id:" + did + "}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(1, top.get("likeTotal").getAsInt());
        assertEquals(4, top.get("replytotal").getAsInt());
        assertEquals(author.uid, top.getAsJsonArray("allReplyResult").get(3).getAsJsonObject().get("parentUid").getAsString());
    }

    @Test
    public void myVideosPageVerticallyTakeLikesAndCommentsLoadMoreAndDelete() throws IOException {
        User me = signIn();
        List<String> files = new ArrayList<>();
        // Six distinct videos, v1 to v6, each uploaded and posted in order. Lists are newest
        // first, so page 0 plays files.get(5) and page 5 plays files.get(0).
        for (int i = 1; i <= 6; i++) {
            files.add(upload(me, "v" + i + ".mp4", ("video " + i).getBytes()));
            newDynamic(me, 2, files.get(i - 1));
        }
        SmallVideoFragment videos = host(new SmallVideoFragment(), me);
        RecyclerView grid = videos.getView().findViewById(R.id.rv_dynamic_state);
        waitFor(() -> grid.getAdapter() != null);
        // The first grid cell is the newest video, so the player opens on page 0.
        tap(grid.getChildAt(0));
        VideoActivity player = next(VideoActivity.class);
        idle(50);
        ViewPager pager = player.findViewById(R.id.viewPager);
        VideoAdapter pages = (VideoAdapter) pager.getAdapter();
        int did = pages.getItem(0).getId();
        String url = backend.url() + "files/" + files.get(5);
        assertEquals(url, ((JZVDVideoView) pages.getCurrentItemView().findViewById(R.id.videoView)).jzDataSource.getCurrentUrl());
        // The page below is loaded ahead: the start of its video is already in the preload cache.
        File next = new File(app().getCacheDir(), "preload/" + Integer.toHexString(pages.getItem(1).getVideoUrl().hashCode()));
        waitFor(() -> next.length() == 7);
        assertArrayEquals("video 5".getBytes(), download(next.toURI().toString()));

        tap(pages.getCurrentItemView().findViewById(R.id.cb_praise));
        waitFor(() -> dynamic(me, did).get("likeCount").getAsInt() == 1);
        tap(pages.getCurrentItemView().findViewById(R.id.tv_comment));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog comments = ShadowDialog.getLatestDialog();
        ((EditText) comments.findViewById(R.id.et_comment)).setText("好看");
        tap(comments.findViewById(R.id.btn_send));
        waitFor(() -> ((RecyclerView) comments.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        tap(comments.findViewById(R.id.iv_close));

        pager.setCurrentItem(3, true);
        waitFor(() -> {
            pager.computeScroll();                     // as each drawn frame does, until the scroll settles
            return pages.getCount() == 6;              // the last of the first four asked for the next page
        });
        // After loading more, page 5 holds the oldest video, v1.
        assertEquals(backend.url() + "files/" + files.get(0), pages.getItem(5).getVideoUrl());

        // The pager now shows page 3. In newest-first order that is v3, files.get(2), so after
        // deleting it 5 videos remain and none mentions that file.
        tap(player.findViewById(R.id.ll_trash_can));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_default_confirm));
        waitFor(player::isFinishing);
        assertEquals(5, list(me, me, 2).size());
        assertFalse(list(me, me, 2).toString().contains(files.get(2)));
    }

    @Test
    public void anothersVideoCanBeReportedButNotDeleted() {
        User author = signIn();
        int did = newDynamic(author, 2, "v.mp4");
        signIn();
        // Opened as a non-author through videoIntent: the trash can is GONE, and the report button
        // starts InformActivity with the dynamic's id and state 1.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, videoIntent(author, did)).setup().get();
        idle(50);
        assertEquals(View.GONE, player.findViewById(R.id.ll_trash_can).getVisibility());
        VideoAdapter pages = (VideoAdapter) ((ViewPager) player.findViewById(R.id.viewPager)).getAdapter();
        tap(pages.getCurrentItemView().findViewById(R.id.tv_inform));
        Intent report = startedFor(InformActivity.class);
        assertEquals(did + " 1", report.getIntExtra("did", 0) + " " + report.getIntExtra("state", 0));
    }

    @Test
    public void videoPlayOpensOnItsExtrasAndTakesLikesAndComments() {
        User author = signIn();
        int did = newDynamic(author, 2, "v.mp4");
        // The author's own comment means the comment dialog opens with 1 item. After the viewer
        // sends one there are 2, matching commentCount.
        reply(author, did, 0, "自己先评");
        User me = signIn();
        DynamicBean bean = new Gson().fromJson(dynamic(me, did), DynamicBean.class);
        Intent intent = new Intent(app(), VideoPlayActivity.class).putExtra("bean", bean).putExtra("video_url", bean.getVideoUrl());
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals(author.nickname, text(play, R.id.tv_name));
        tap(play.findViewById(R.id.cb_praise));
        waitFor(() -> "1".equals(text(play, R.id.cb_praise)));
        assertEquals(1, dynamic(me, did).get("likeCount").getAsInt());
        idle(100);
        tap(play.findViewById(R.id.tv_comment));
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        ((EditText) comments.findViewById(R.id.et_comment)).setText("拍得好");
        tap(comments.findViewById(R.id.btn_send));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, dynamic(me, did).get("commentCount").getAsInt());
    }

    /** The intent VideoActivity gets from a list: the dynamic, its place and its video. */
    private static Intent videoIntent(User author, int did) {
        // The bean is read back as the author. The list holds just that bean, at position 0 with
        // size 1, so the player has a single page.
        DynamicBean bean = new Gson().fromJson(dynamic(author, did), DynamicBean.class);
        return new Intent(app(), VideoActivity.class).putExtra("uid", author.uid).putExtra("position", 0)
                .putExtra("size", 1).putExtra("list", new ArrayList<>(Collections.singletonList(bean)))
                .putExtra("video_url", bean.getVideoUrl());
    }

    /** The row at the position, laid out as on a tall screen. */
    private static View laidOut(RecyclerView list, int position) {
        // Measuring and laying out exactly 720×2000 makes the RecyclerView bind the rows that fit,
        // so findViewHolderForAdapterPosition finds holders for the early positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void addMedia(PublishDynamicStateActivity publish) throws ReflectiveOperationException {
        idle(50);
        RecyclerView grid = publish.findViewById(R.id.rv_add_state_photo);
        // After idling, the grid's last child is tapped through tapPicker, the tap that addMedia
        // relies on to open the picker.
        tapPicker(grid.getChildAt(grid.getChildCount() - 1));
    }

    private static void send(DynamicDetailActivity detail, String text) {
        ((EditText) detail.findViewById(R.id.et_comment)).setText(text);
        tap(detail.findViewById(R.id.btn_send));
    }

    private static DynamicDetailActivity openDetail(int did) {
        Intent intent = new Intent(app(), DynamicDetailActivity.class).putExtra("did", did).putExtra("requestCode", 2);
        return Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
    }

    /** The fragment in a bare screen, for the user whose dynamics it shows (as UserInfoDetailsActivity hosts it). */
    private static <F extends Fragment> F host(F fragment, User of) {
        // The "uid" argument names the user whose dynamics the fragment loads; the base class's
        // host(fragment) then attaches it.
        Bundle args = new Bundle();
        args.putString("uid", of.uid);
        fragment.setArguments(args);
        return host(fragment);
    }

    private static int newDynamic(User author, int type, String files) {
        // Every name gets the backend's files/ prefix. "a.jpg,b.jpg" becomes
        // "<url>files/a.jpg,<url>files/b.jpg". Type 1 sends imagesurl; any other type sends
        // videourl.
        String urls = backend.url() + "files/" + files.replace(",", "," + backend.url() + "files/");
        as(author, "dynamic/saveTDynamicState", "{msgtype:" + type + ", " + (type == 1 ? "imagesurl" : "videourl") + ":'" + urls + "', content:'内容'}");
        // Returns the id of the first dynamic listed for the type, which is the one just posted
        // because lists come newest first.
        return list(author, author, type).get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static int reply(User user, int did, int root, String text) {
        // With root 0 this posts a top-level comment. Otherwise both rootId and replyParentId are
        // root, so the reply hangs directly under that comment.
        as(user, "dynamic/saveReply", "{commentId:" + did + ", rootId:" + root + ", replyParentId:" + root + ", replyContent:'" + text + "'}");
        JsonArray top = as(user, "dynamic/allReply", "{id:" + did + "}").getAsJsonArray();
        // For a new top-level comment, the id is taken from the first entry of allReply, which is
        // the newest. For a reply, root is returned as it was, so calls can be chained.
        return root != 0 ? root : top.get(0).getAsJsonObject().get("id").getAsInt();
    }

    private static JsonArray list(User viewer, User author, int state) {
        // pageSize 100 makes one call return every dynamic these tests create.
        return as(viewer, "dynamic/allTDynamicState", "{uid:'" + author.uid + "', state:" + state + ", pageSize:100}").getAsJsonArray();
    }

    private static JsonObject dynamic(User viewer, int did) {
        return as(viewer, "dynamic/tDynamicState", "{did:" + did + "}").getAsJsonObject();
    }

    /** Stores the bytes as oss/upload does; answers the file's name on the stand-in. */
    private static String upload(User user, String name, byte[] bytes) {
        // Boundary "b": a part header naming the file, then the file bytes, then 8 trailing bytes
        // copied from the closing-boundary string. The body is sized head + file + 8 to hold all
        // three.
        byte[] head = ("--b\r\nContent-Disposition: form-data; name=\"" + name + "\"; filename=\"" + name + "\"\r\n\r\n").getBytes();
        byte[] body = Arrays.copyOf(head, head.length + bytes.length + 8);
        System.arraycopy(bytes, 0, body, head.length, bytes.length);
        System.arraycopy("\r\n--b--\r\n".getBytes(), 0, body, head.length + bytes.length, 8);
        // The answer is a JSON array whose first element is the stored file's full URL. Removing
        // the backend's files/ prefix leaves the bare name, which newDynamic adds the prefix back
        // to.
        return request(user, "oss/upload", "multipart/form-data; boundary=b", body).getAsJsonArray().get(0).getAsString()
                .substring((backend.url() + "files/").length());
    }
}
