/*
 * Builds a list of uploaded photos and returns it to the caller. netSelected holds the photo URLs.
 * mHeadSrcPath mirrors them as IMAGE tiles, with a trailing VIEW add tile while there are fewer
 * than six images, and PhotoAdapter shows that list in a three-column grid. Tapping the add tile
 * requests storage and camera permission, then posts "add_photo" on the bus; the subscriber opens
 * the picker, the picked image is uploaded and the returned URL is appended. Tapping an image
 * opens ImagePreviewActivity, whose returned selectList replaces the list, and the save button
 * hands selectList back with RESULT_OK.
 */
package online.fennovio.heixiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.ViewHoldersCreator;
import com.andy.fast.util.FileUtil;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;
import com.andy.fast.util.bus.Bus;
import com.andy.fast.util.bus.Subscriber;
import com.andy.fast.util.net.listener.UploadProgressListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.MediaItem;
import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.ui.adapter.PhotoAdapter;
import online.fennovio.heixiu.util.DialogUtil;
import online.fennovio.heixiu.util.PermissionUtil;
import online.fennovio.heixiu.util.SelectPhotoUtils;
import online.fennovio.heixiu.view.presenter.AddPhotoPresenter;
import online.fennovio.heixiu.view.view.AddPhotoView;

public class AddPhotoActivity extends BaseBussActivity<AddPhotoView, AddPhotoPresenter> implements AddPhotoView {
    @BindView(R.id.rv_add_photo)
    RecyclerView mRvAddPhoto;


    /**
     * VIEW and IMAGE act both as MediaItem types and as adapter view types; IMAGE is also the
     * request code for the preview screen that doActivityResult matches.
     */
    protected static final int VIEW = 1;
    protected static final int IMAGE = 2;
    /**
     * Display list for the adapter, rebuilt from netSelected after a preview result or an upload
     * so the two stay in step.
     */
    List<MediaItem> mHeadSrcPath = new ArrayList<>();
    private List<LocalMedia> mLocalMediaSrc = new ArrayList<>();
    PhotoAdapter adapter;
    MaterialDialog uploadDialog;
    UploadProgressListener uploadListener;
    /**
     * URLs of the chosen photos; initData replaces this with the caller's netSelected extra, and
     * save returns it as selectList.
     */
    List<String> netSelected = new ArrayList<>();

    @Override
    protected AddPhotoPresenter CreatePresenter() {
        return new AddPhotoPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_add_photo;
    }

    @Override
    protected void initData() {
        super.initData();
        netSelected = (List<String>) getIntent().getSerializableExtra("netSelected");
        ViewUtil.initGrid(_context, mRvAddPhoto, 3, R.dimen.image_item_margin);
        // Starts with only the add tile, which is what the grid shows when no URLs were passed in.
        mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(_context.getResources().getString(R.string.title_save));
        // When URLs were passed in, the lone add tile is dropped and one IMAGE tile is added per
        // URL. For example, four URLs give four images plus the add tile, and six give six images
        // with no add tile.
        if (!StringUtil.isEmpty(netSelected)) {
            if (mHeadSrcPath != null) {
                mHeadSrcPath.clear();
            }
            for (String string : netSelected) {
                mHeadSrcPath.add(new MediaItem(string, IMAGE, true));
            }
            if (mHeadSrcPath.size() < 6) {
                mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
            }
        }
        adapter = new PhotoAdapter(_context, mHeadSrcPath, new ViewHoldersCreator<BaseRecyclerViewHolder>() {
            @Override
            public BaseRecyclerViewHolder createHolder(ViewGroup viewGroup, int viewType) {
                // The add tile's holder only asks for permission; the picker is opened later by
                // the "add_photo" subscriber once both groups are granted.
                if (viewType == VIEW) {
                    return new PhotoAdapter.ViewHolderView(_context, R.layout.adapter_image_item_long, viewGroup, (v, t, p, pos) -> {
                        PermissionUtil.request(_context, new PermissionUtil.PermissionListener() {
                            @Override
                            public void allowed(List<String> permissions) {
                                Bus.obtain().post("add_photo");
                            }

                            // A refusal leaves the screen unchanged.
                            @Override
                            public void rejected(List<String> permissions) {

                            }
                        }, Permission.Group.STORAGE, Permission.Group.CAMERA);

                    });
                } else {
                    return new PhotoAdapter.ViewHolderImage(_context, R.layout.adapter_image_item_long, viewGroup, (v, t, p, pos) -> {
                        // A tap on ll_del deletes the photo, and any other tap on the tile opens
                        // the preview.
                        if (v.getId() == R.id.ll_del) {
                            mHeadSrcPath.remove(p);
                            netSelected.remove(p);
                            // The add tile is put back whenever it is missing after a removal.
                            if (StringUtil.isEmpty(mHeadSrcPath) || mHeadSrcPath.get(mHeadSrcPath.size() - 1).getType() != VIEW) {
                                mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
                            }
                            adapter.refresh(mHeadSrcPath);
                        } else {
                            // Only IMAGE paths go to the preview, so the add tile is never part of
                            // it; p is passed on as the position extra.
                            ArrayList<String> paths = new ArrayList<>();
                            for (MediaItem mediaItem : mHeadSrcPath) {
                                if (mediaItem.getType() == IMAGE) {
                                    paths.add(mediaItem.getPath());
                                }
                            }
                            StartPreviewActivity(_context, paths, p, true);
                        }

                    });
                }
            }

            @Override
            public int initViewType(int position) {
                // The view type follows the item's own type, so one list drives both kinds of
                // holder.
                if (mHeadSrcPath.get(position).getType() == VIEW) {
                    return VIEW;
                } else {
                    return IMAGE;
                }
            }
        });
        mRvAddPhoto.setAdapter(adapter);
    }

    /**
     * Puts the list, the position and the canSelect flag into the bundle and starts
     * ImagePreviewActivity for a result under request code IMAGE.
     */
    public static void StartPreviewActivity(Context context, ArrayList<String> list, int p, boolean canSelect) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putInt("position", p);
        bundle.putBoolean("canSelect", canSelect);
        IntentUtil.startActivityForResult(context, ImagePreviewActivity.class, bundle, "", IMAGE);
    }

    @OnClick(R.id.tv_right)
    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            // Save returns the current netSelected as selectList with RESULT_OK and then closes
            // the screen through onBackPressed.
            case R.id.tv_right:
                Intent intent = new Intent();
                intent.putExtra("selectList", (Serializable) netSelected);
                setResult(Activity.RESULT_OK, intent);
                onBackPressed();
                break;
        }
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        super.doActivityResult(requestCode, data);
        switch (requestCode) {
            case IMAGE:
                // The preview's selectList replaces netSelected, and the grid is rebuilt exactly
                // as initData builds it, capping the add tile at fewer than six images.
                netSelected = (List<String>) data.getSerializableExtra("selectList");
                if (mHeadSrcPath != null) {
                    mHeadSrcPath.clear();
                }
                for (int i = 0; i < netSelected.size(); i++) {
                    mHeadSrcPath.add(new MediaItem(netSelected.get(i), IMAGE, true));
                }
                if (mHeadSrcPath.size() < 6) {
                    mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
                }
                adapter.refresh(mHeadSrcPath);
                break;
            case 1002:
                // 图片选择结果回调
                mLocalMediaSrc = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is uploaded, using its compressed path.
                requestUpload(mLocalMediaSrc.get(0).getCompressPath());
                break;
        }
    }


    @Subscriber("add_photo")
    public void onEventBusVoideMessage() {
        // Opens the picker under request code 1002, the case doActivityResult handles for picked
        // images; 168 and 220 are passed to SelectPhotoUtils as given.
        SelectPhotoUtils.PictureSelector(this,168, 220, 1002);
    }


    @Override
    public void requestUpload(String path) {
        // The upload body is the common params plus type 1 and the file keyed by its own name, and
        // progress goes to uploadListener.
        Map<String, Object> params = getParams_2();
        File file = new File(path);
        params.put("type", 1);
        params.put(file.getName(), file);
        presenter.UploadFile(getHeader(), params, uploadListener);
    }

    @Override
    public void uploadResult(UploadResult result) {
        if (mHeadSrcPath != null) {
            mHeadSrcPath.clear();
        }
        // The first URL in the upload result is appended before the grid is rebuilt. For example,
        // two photos plus the add tile become three photos plus the add tile.
        netSelected.add(result.getData().get(0));
        for (String string : netSelected) {
            mHeadSrcPath.add(new MediaItem(string, IMAGE, true));
        }
        if (mHeadSrcPath.size() < 6) {
            mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
        }
        adapter.refresh(mHeadSrcPath);
    }

    public MaterialDialog showUploadDialog() {
        // The dialog's layout callback is what assigns uploadListener, so upload progress reaches
        // these views only after this method has run.
        return DialogUtil.getDialog(_context, R.layout.dialog_upload, view -> {
            ProgressBar progressBar = view.findViewById(R.id.pb);
            TextView progress_text = view.findViewById(R.id.tv_progress);
            TextView name_text = view.findViewById(R.id.tv_name);
            TextView size_text = view.findViewById(R.id.tv_size);
            uploadListener = (currentLength, contentLength, name) -> {
                // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25 percent.
                int progressValue = (int) ((100 * currentLength) / contentLength);
                String progress = FileUtil.fileSize(currentLength) + "/" + FileUtil.fileSize(contentLength);
                progressBar.setProgress(progressValue);
                progress_text.setText(progressValue + "%");
                name_text.setText(name);
                size_text.setText(progress);
            };
        });
    }
}
