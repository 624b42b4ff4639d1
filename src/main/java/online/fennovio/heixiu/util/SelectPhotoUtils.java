/*
 * Opens the PictureSelector gallery with one of three presets (single image with a square crop,
 * single image with a 3:4 crop, or multiple images with preselection) and wires a PhotoAdapter to
 * a RecyclerView. In the adapter, tapping an image collects the paths of type-2 items from allList
 * and launches ImagePreviewActivity with request code 2. Tapping the add tile asks for storage and
 * camera permissions, then posts a Bus event chosen by photoType. Picker results return to the
 * calling activity under the requestCode passed in, not through this class.
 */
package online.fennovio.heixiu.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHoldersCreator;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.bus.Bus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.MediaItem;
import online.fennovio.heixiu.ui.activity.ImagePreviewActivity;
import online.fennovio.heixiu.ui.adapter.PhotoAdapter;

public class SelectPhotoUtils {

    /**
     * 单张图片选择
     */
    public static void PictureSelector(Activity activity, int requestCode) {
        // Single selection with the crop fixed at 1:1, and free-style cropping and frame dragging
        // turned off; the camera entry, GIFs, preview and compression are enabled.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .isDragFrame(false)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * 单张图片选择 (按照指定大小和比例进行裁剪)
     */
    public static void PictureSelector(Activity activity, int width, int height, int requestCode) {
        // Same as the single-selection preset, except that width and height go only to the Glide
        // engine; the crop ratio stays fixed at 3:4 whatever they are.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine(width, height))
                .theme(R.style.picture_white_style)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(3, 4)
                .isGif(true)
                .freeStyleCropEnabled(false)
                .isDragFrame(false)
                .minimumCompressSize(100)
                .forResult(requestCode);
    }

    /**
     * 多张图片选择
     */
    public static void PictureSelector(Activity activity, int MaxNum, int MinNum,
                                       List<LocalMedia> selectList, int requestCode) {
        // Multiple selection bounded by MinNum and MaxNum, with cropping off; selectList
        // preselects media chosen earlier so it shows as already ticked. Video limits of 15
        // seconds are set alongside an image-only gallery.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)
                .maxSelectNum(MaxNum)
                .minSelectNum(MinNum)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .isGif(true)
                .freeStyleCropEnabled(true)
                .selectionMedia(selectList)
                .minimumCompressSize(100)
                .videoMaxSecond(15)
                .recordVideoSecond(15)
                .forResult(requestCode);
    }

    /**
     * Builds a new PhotoAdapter over data, attaches it to recyclerView and returns that new
     * instance for the caller to keep.
     */
    public static PhotoAdapter setSelectSrcData(final Context context, RecyclerView recyclerView,
                                                PhotoAdapter mAdapter, List<MediaItem> data,
                                                final List<MediaItem> allList, final int ImageViewType,
                                                final int addViewType, final int photoType,
                                                final boolean isCanSelect) {

        mAdapter = new PhotoAdapter(context, data,
                new ViewHoldersCreator<BaseRecyclerViewHolder>() {

                    @Override
                    public int initViewType(int position) {
                        // An item of type 1 is the add tile; every other type, such as 0 or 2, is
                        // shown as an image. For example, data types [2,2,1] give view types
                        // [ImageViewType, ImageViewType, addViewType].
                        int type = data.get(position).getType();
                        if (type != 1) {//图片
                            return ImageViewType;
                        } else {//加号
                            return addViewType;
                        }
                    }

                    @Override
                    public BaseRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
                        // This compares against the literal 1, not addViewType, so the add holder
                        // is built only when addViewType is 1 and ImageViewType is any other
                        // value.
                        if (viewType != 1) {
                            return new PhotoAdapter.ViewHolderImage(context,
                                    R.layout.adapter_image_item_long, parent, new OnItemClickListener<MediaItem>() {
                                @Override
                                public void onItemClick(View view, MediaItem news, int position, Object... args) {//条目点击

                                    // Taps on the delete view ll_del do not open the preview; only
                                    // other taps on the item do.
                                    if (view.getId() != R.id.ll_del) {//查看图片
                                        // The preview list comes from allList, not data, and keeps
                                        // only type-2 items, so the add tile never appears in it.
                                        ArrayList<String> imgList = new ArrayList<>();
                                        for (MediaItem item : allList) {
                                            if (item.getType() == 2) {
                                                imgList.add(item.getPath());
                                            }
                                        }
                                        // position is the tapped index in the adapter and is
                                        // passed unchanged as the start index into imgList. For
                                        // example, with allList types [2,2,2,1], a tap on the
                                        // second image starts the preview at index 1.
                                        StartPreviewActivity(context, imgList, position, isCanSelect);
                                    }
                                }
                            });
                        } else {//加号
                            return new PhotoAdapter.ViewHolderView(context,
                                    R.layout.adapter_image_item_long,
                                    parent, new OnItemClickListener<MediaItem>() {
                                @Override
                                public void onItemClick(View view, MediaItem news, int position, Object... args) {//点击
                                    // The storage and camera groups are requested together, and
                                    // the event is posted only when the permission utility reports
                                    // them allowed.
                                    PermissionUtil.request(context, new PermissionUtil.PermissionListener() {
                                        @Override
                                        public void allowed(List<String> permissions) {
                                            // photoType picks the event: 1 posts add_edit_photo, 5
                                            // posts add_inform_photo, and any other value posts
                                            // add_photo.
                                            if (photoType == 1) {
                                                Bus.obtain().post("add_edit_photo");
                                            } else if (photoType == 5) {
                                                Bus.obtain().post("add_inform_photo");
                                            } else {
                                                Bus.obtain().post("add_photo");
                                            }
                                        }

                                        // Rejection is silent: no event is posted, so tapping the
                                        // add tile has no visible effect.
                                        @Override
                                        public void rejected(List<String> permissions) {
                                        }
                                    }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                                }
                            });
                        }
                    }
                });
        recyclerView.setAdapter(mAdapter);
        return mAdapter;
    }

    /**
     * 跳转ImagePreviewActivity activity
     */
    public static void StartPreviewActivity(Context context, ArrayList<String> list, int initialValue, boolean isCanSelect) {
        // These three extras are handed to ImagePreviewActivity; list goes in as a Serializable,
        // which ArrayList satisfies.
        Bundle extras = new Bundle();
        extras.putSerializable("list", list);
        extras.putInt("position", initialValue);
        extras.putBoolean("canSelect", isCanSelect);
        // The request code is fixed at 2, so any result from the preview reaches the caller's
        // onActivityResult under 2.
        IntentUtil.startActivityForResult(context, ImagePreviewActivity.class, extras, "", 2);
    }
}
