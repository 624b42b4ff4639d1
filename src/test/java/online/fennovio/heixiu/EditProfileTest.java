/*
 * Robolectric tests that edit the signed-in user's profile the way a user would. They tap rows of
 * EditDataActivity's list, fill its dialogs, wheel pickers and sub-screens, and then poll until
 * the backend's User record holds the new value. A sub-screen started for a result is finished by
 * its own button, and giveBack relays that result to the screen that started it. An image picker
 * is answered by handBackPicked with cache files whose bytes are their own names, so downloading
 * an uploaded URL can be compared byte for byte. GoddessTest reuses the static helpers here.
 */
package online.fennovio.heixiu;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import online.fennovio.heixiu.ui.activity.AddPhotoActivity;
import online.fennovio.heixiu.ui.activity.EditDataActivity;
import online.fennovio.heixiu.ui.activity.ImagePreviewActivity;
import online.fennovio.heixiu.ui.activity.SelfEvaluationActivity;
import online.fennovio.heixiu.ui.activity.SignatureActivity;
import online.fennovio.heixiu.util.DataUtil;
import standin.server.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing my profile on EditDataActivity and its sub-screens. */
public class EditProfileTest extends AppTestBase {

    @Before
    public void grantPickerPermissions() {
        // Granting camera and storage up front lets the picker's permission check pass, so the
        // picker activity really gets started.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void everyFieldIsSavedAndShowsWhenTheScreenOpensAgain() throws Exception {
        User user = signIn();
        EditDataActivity edit = openEditData();

        // Row 0 shows a nickname dialog, and getLatestDialog returns that dialog because it was
        // the last one shown.
        tap(row(edit, 0));
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_dialog_default_content)).setText("小明");
        tap(nameDialog.findViewById(R.id.btn_dialog_default_confirm));
        // The save reaches the backend asynchronously, so the test polls the server-side User
        // instead of asserting at once.
        waitFor(() -> "小明".equals(user.nickname));

        tap(row(edit, 1));
        SignatureActivity signature = next(SignatureActivity.class);
        ((EditText) signature.findViewById(R.id.et_input_signature)).setText("今天也要开心");
        tap(signature.findViewById(R.id.tv_right));
        // The signature screen is finishing after its save, and giveBack delivers its result to
        // edit.
        giveBack(edit, signature);
        waitFor(() -> "今天也要开心".equals(user.signature));

        tap(row(edit, 2));
        pick(2, 1);                                    // 广东省 深圳市, from assets/province.json
        waitFor(() -> "深圳市".equals(user.city));
        tap(row(edit, 3));
        // The birthday has a single wheel here, and only the year is fixed, so only the "1990-"
        // prefix is checked.
        pick(1990);
        waitFor(() -> user.birthday != null && user.birthday.startsWith("1990-"));
        tap(row(edit, 4));
        // The wheel value is not the saved text: 75 must come out as "175cm", 30 as "60kg" and 3
        // as "老板".
        pick(75);
        waitFor(() -> "175cm".equals(user.height));
        tap(row(edit, 5));
        pick(30);
        waitFor(() -> "60kg".equals(user.weight));
        tap(row(edit, 6));
        pick(3);
        waitFor(() -> "老板".equals(user.profession));

        // Request code 1000 is the avatar picker, and the uploaded file must hold exactly the
        // bytes of "head.jpg".
        tapPicker(edit.findViewById(R.id.rl_head_portrait));
        handBackPicked(edit, 1000, "head.jpg");
        waitFor(() -> !user.avatar.isEmpty());
        assertArrayEquals("head.jpg".getBytes(), download(user.avatar));

        // A new activity built after finish can only show these values if they were reloaded from
        // the saved profile. The expected birthday is read back from user because only its year
        // was chosen.
        edit.finish();
        EditDataActivity again = openEditData();
        assertEquals(Arrays.asList("小明", "今天也要开心", "深圳市", user.birthday, "175cm", "60kg", "老板"),
                Arrays.asList(message(again, 0), message(again, 1), message(again, 2), message(again, 3),
                        message(again, 4), message(again, 5), message(again, 6)));
    }

    @Test
    public void atMostThreeSelfDescriptionLabelsOfMyGender() {
        User user = signIn();
        EditDataActivity edit = openEditData();
        // Row 7 opens the self-description label screen.
        tap(row(edit, 7));
        SelfEvaluationActivity labels = next(SelfEvaluationActivity.class);
        RecyclerView grid = labels.findViewById(R.id.rv_self_evaluation);
        // The adapter arrives once the labels have loaded, and idle(0) then lays out the children
        // so getChildAt returns them.
        waitFor(() -> grid.getAdapter() != null);
        idle(0);
        assertEquals(5, grid.getAdapter().getItemCount());   // the state-1 labels of 男 in labels.json
        // Four taps. The fourth is refused with a toast, so only the first three stay selected,
        // and that is why the saved value is "1,2,3".
        for (int i = 0; i < 4; i++) {
            tap(grid.getChildAt(i));
        }
        assertEquals("最多可以选择三个", lastToast());
        tap(labels.findViewById(R.id.tv_right));
        giveBack(edit, labels);
        waitFor(() -> "1,2,3".equals(user.labels));
        waitFor(() -> DataUtil.getUserDetail().getAllLable().size() == 3);   // the answer reached the app's cache

        edit.finish();
        EditDataActivity again = openEditData();
        // After reopening, row 7's tag layout shows the names of the three chosen labels, in
        // order.
        TagFlowLayout tags = row(again, 7).findViewById(R.id.tf_label);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            names.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("阳光", "幽默", "稳重"), names);
    }

    @Test
    public void albumTakesAtMostSixPhotosAndThePreviewRemovesOne() throws Exception {
        User user = signIn();
        EditDataActivity edit = openEditData();
        tap(edit.findViewById(R.id.rb_add_button));
        AddPhotoActivity album = next(AddPhotoActivity.class);
        RecyclerView grid = album.findViewById(R.id.rv_add_photo);
        // Each pass adds one photo through the add tile, which is always the grid's last child.
        // Request code 1002 is the album picker.
        for (int i = 1; i <= 6; i++) {
            // Lets the grid lay out the previous result, so the last child is the add tile and not
            // a stale view.
            idle(50);
            tapPicker(grid.getChildAt(grid.getChildCount() - 1));   // the add tile
            handBackPicked(album, 1002, "photo" + i + ".jpg");
            // The lambda below needs a final copy. After photo i the adapter holds i photos plus
            // the add tile, so 3 photos give 4 items. At 6 the tile is gone and the count stays 6.
            int count = i;
            // the photos, then the add tile (type 1) until there are six
            waitFor(() -> grid.getAdapter().getItemCount() == (count < 6 ? count + 1 : 6)
                    && grid.getAdapter().getItemViewType(count - 1) != 1);
        }
        // Deleting one of six photos brings the add tile back.
        idle(0);
        // Deleting the sixth photo leaves five photos, and position 5 becomes the add tile (view
        // type 1) again.
        tap(grid.getChildAt(5).findViewById(R.id.ll_del));
        assertEquals(1, grid.getAdapter().getItemViewType(5));
        // The returned add tile takes photo6 again, so the grid is back to six photos.
        tapPicker(grid.getChildAt(5));
        handBackPicked(album, 1002, "photo6.jpg");
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && grid.getAdapter().getItemViewType(5) != 1);
        idle(0);
        // The first photo opens the preview at "1/6".
        tap(grid.getChildAt(0));
        ImagePreviewActivity preview = next(ImagePreviewActivity.class);
        assertEquals("1/6", text(preview, R.id.tv_count));
        // Unchecking the photo and tapping the bottom bar removes photo1 from the album, and the
        // saved URLs below confirm this.
        tap(preview.findViewById(R.id.cb_selected));
        tap(preview.findViewById(R.id.rl_bottom));
        giveBack(album, preview);
        assertEquals(1, grid.getAdapter().getItemViewType(5));    // five photos, then the add tile again
        tap(album.findViewById(R.id.tv_right));
        giveBack(edit, album);
        // The photo field is comma-separated URLs. Each one is downloaded and its bytes are
        // sorted, so the check does not depend on upload order and shows that photo1 is the one
        // gone.
        waitFor(() -> user.photo.split(",").length == 5);
        List<String> kept = new ArrayList<>();
        for (String url : user.photo.split(",")) {
            kept.add(new String(download(url)));
        }
        Collections.sort(kept);
        assertEquals(Arrays.asList("photo2.jpg", "photo3.jpg", "photo4.jpg", "photo5.jpg", "photo6.jpg"), kept);
        assertEquals(2, (int) user.photoState);
    }

    /** A tap, then what it posted (ButterKnife takes no second click until its post ran). */
    static void tap(View view) {
        view.performClick();
        idle(0);
    }

    /** A tap that opens the picker, which ignores an open within 800 ms (real time) of the last one. */
    static void tapPicker(View view) throws ReflectiveOperationException {
        // The picker compares against the static lastClickTime in wall-clock time, which the test
        // cannot advance. Setting it to 0 makes the last open look long past.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        tap(view);
    }

    private static EditDataActivity openEditData() {
        Intent intent = new Intent(app(), EditDataActivity.class).putExtra("title", "编辑资料");
        // setup() runs create, start and resume, and idle(50) gives the profile load time to fill
        // the list.
        EditDataActivity edit = Robolectric.buildActivity(EditDataActivity.class, intent).setup().get();
        idle(50);
        return edit;
    }

    private static View row(EditDataActivity edit, int position) {
        RecyclerView rows = edit.findViewById(R.id.rv_data_message);
        // The list recycles its rows, so a row must be scrolled into view and laid out before it
        // has a view holder. Without this, findViewHolderForAdapterPosition returns null for
        // off-screen positions.
        rows.scrollToPosition(position);
        idle(50);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String message(EditDataActivity edit, int position) {
        return ((TextView) row(edit, position).findViewById(R.id.tv_message)).getText().toString();
    }

    /** The result a screen set, handed to the screen that started it for that result. */
    static void giveBack(Activity caller, Activity started) {
        ShadowActivity shadow = shadowOf(started);
        // Popping the caller's pending request gives the intent that receiveResult matches. The
        // finishing check ensures the started screen has set its result.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        assertTrue(started.isFinishing());
        shadowOf(caller).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Answers the picker the screen opened with picked (and compressed) images whose bytes are their names. */
    static void handBackPicked(Activity screen, int requestCode, String... names) throws IOException {
        LocalMedia[] picked = new LocalMedia[names.length];
        for (int i = 0; i < names.length; i++) {
            // Each file's content is its own name, so a later download can be compared with
            // name.getBytes().
            picked[i] = media(names[i], "image/jpeg", names[i].getBytes());
        }
        handBack(screen, requestCode, picked);
    }

    static void handBack(Activity screen, int requestCode, LocalMedia... picked) {
        // The picker opens once the permission check (on a background thread) has answered.
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && shadowOf(screen).peekNextStartedActivityForResult().requestCode == requestCode);
        // Also consumes the picker start from the application-level queue, not only the screen's
        // queue.
        shadowOf(app()).getNextStartedActivity();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // putIntentResult packs the picked media into the result intent the screen reads back.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(picked))));
    }

    static LocalMedia media(String name, String mimeType, byte[] bytes) throws IOException {
        File file = new File(app().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The compressed path is the same file and the item is flagged compressed, so the screen
        // gets these bytes whichever path it uses.
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType(mimeType);
        return media;
    }

    /** Turns the open picker's wheels to the given values and confirms. */
    static void pick(int... values) throws ReflectiveOperationException {
        // Wheels are found in view-tree order, and values[i] goes to the i-th wheel, so pick(2, 1)
        // turns the first wheel to 2 and the second to 1.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, NumberPicker.class, wheels);
        // NumberPicker.setValue does not call the change listener, so the private listener is
        // fetched by reflection and called by hand. That lets a wheel that depends on an earlier
        // one update before its own value is set.
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        for (int i = 0; i < values.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(values[i]);
            ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, values[i]);
        }
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        // Every TextView reading "确定" is tapped as the confirm button.
        for (TextView text : texts) {
            if ("确定".contentEquals(text.getText())) {
                tap(text);
            }
        }
    }

    /**
     * Depth-first walk that adds a parent before its children. This order is what pick relies on
     * when it matches wheels by index.
     */
    private static <T> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    static byte[] download(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
