/*
 * Lets the user pick images or a video, shows them in a three-column grid that can end with an add
 * tile, and publishes them with typed text and the current city. Two lists run in parallel:
 * mAllSrcList holds the picker's selection and supplies the upload paths, while mSrcList holds the
 * grid items. Tapping send calls requestUpload. Its result comes back through uploadResult, which
 * stores the returned URLs according to tag, and sendDynamic then posts the form. dynamicResult
 * shows the server message and closes the screen. A location client started in initData fills city
 * and the location label until onDestroy stops it.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.ViewHoldersCreator;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;
import com.andy.fast.util.net.listener.UploadProgressListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.MediaItem;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.ui.adapter.DynamicStateAdapter;
import online.fennovio.heixiu.util.DialogUtil;
import online.fennovio.heixiu.util.FileUtil;
import online.fennovio.heixiu.util.GlideEngine;
import online.fennovio.heixiu.util.PermissionUtil;
import online.fennovio.heixiu.util.VideoCompress;
import online.fennovio.heixiu.util.dialog.LoadingDialog;
import online.fennovio.heixiu.view.presenter.PublishDynamicStatePresenter;
import online.fennovio.heixiu.view.view.PublishDynamicStateView;

/**
 * 发布动态
 */
public class PublishDynamicStateActivity extends BaseBussActivity<PublishDynamicStateView, PublishDynamicStatePresenter>
        implements PublishDynamicStateView {

    /**
     * Item type codes, stored in each MediaItem and reused as RecyclerView view types; VIEW marks
     * the add tile. The upload kind in tag uses different numbers: 1 for images, 2 for video.
     */
    protected static final int IMAGE = 2;
    protected static final int VIDEO = 3;
    protected static final int VIEW = 1;

    @BindView(R.id.et_idea)
    EditText         mEtIdea;
    @BindView(R.id.rv_add_state_photo)
    RecyclerView     mRvAddStatePhoto;
    @BindView(R.id.tv_location)
    TextView         mTvLocation;
    /**
     * Picker selection, passed back to the picker as its preselection and read by onViewClicked
     * for upload paths.
     */
    List<LocalMedia>  mAllSrcList;
    /**
     * Grid items in display order, with media first and the add tile, if present, last; adapter
     * click positions index into this list.
     */
    List<MediaItem>  mSrcList;
    DynamicStateAdapter mStateAdapter;
    /**
     * videoPath is set by the 2001 result or the compression callbacks; the URL fields are set by
     * uploadResult and read by sendDynamic; any that were never set are sent as null.
     */
    String videourl, videoPath, imagesurl, breviaryphoto;
    /**
     * tag carries the upload kind from onViewClicked to uploadResult and is sent as msgtype; the
     * dimensions stay 0 until a video is chosen.
     */
    int videoWidth, videoHeight, tag;
    /**
     * Set by the location listener; null until the first successful fix.
     */
    String city;
    /**
     * Shared by video compression and publishing; it is nulled after each dismiss so the next show
     * builds a dialog with its own text.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected PublishDynamicStatePresenter CreatePresenter() {
        return new PublishDynamicStatePresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_publish_dynamic_state;
    }

    @Override
    protected void initData() {
        super.initData();
        initLocation();
        setTitleRightData();
        mTvLocation.setText("正在定位");
        mSrcList = new ArrayList<>();
        mAllSrcList = new ArrayList<>();
        // The grid starts with just the add tile.
        mSrcList.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
        ViewUtil.initGrid(_context, mRvAddStatePhoto, 3, R.dimen.image_item_margin);
        mStateAdapter = new DynamicStateAdapter(_context, mSrcList, new ViewHoldersCreator<BaseRecyclerViewHolder>() {
            @Override
            public BaseRecyclerViewHolder createHolder(ViewGroup parent, int holderType) {
                // A Java switch matches case labels wherever they sit, so IMAGE and VIDEO reach
                // their cases and only VIEW or unknown types fall to the add-tile holder in
                // default.
                switch (holderType) {
                    default:
                        return new DynamicStateAdapter.ViewHolderView(_context, R.layout.adapter_image_item_long, parent, (view, item, position, data1) -> {
                            // The add tile opens the picker only once storage and camera
                            // permissions are granted; a rejection does nothing.
                            PermissionUtil.request(_context, new PermissionUtil.PermissionListener() {
                                @Override
                                public void allowed(List<String> permissions) {
                                    PictureSelector();
                                }

                                @Override
                                public void rejected(List<String> permissions) {

                                }
                            }, Permission.Group.STORAGE, Permission.Group.CAMERA);

                        });
                    case IMAGE:
                        return new DynamicStateAdapter.ViewHolderImage(_context, R.layout.adapter_image_item_long, parent, (view, item, position, data1) -> {
                            if (view.getId() != R.id.ll_del) {

                                // The preview gets image paths only. Because media precede the add
                                // tile, the tapped grid position is also the index into this list.
                                ArrayList<String> srcList = new ArrayList<>();
                                for (MediaItem mediaItem : mSrcList) {
                                    if (mediaItem.getType() == IMAGE) {
                                        srcList.add(mediaItem.getPath());
                                    }
                                }
                                StartPreviewActivity(_context, srcList, position);
                            } else {
                                // The same index is removed from both lists, which relies on them
                                // holding the same items in the same order.
                                mSrcList.remove(position);
                                mAllSrcList.remove(position);
                                // A list without the add tile gets it back after a deletion, so the
                                // grid always has something to tap.
                                if (StringUtil.isEmpty(mSrcList) || mSrcList.get(mSrcList.size() - 1).getType() != VIEW) {
                                    mSrcList.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
                                }
                                mStateAdapter.refresh(mSrcList);
                            }
                        });
                    case VIDEO:
                        return new DynamicStateAdapter.ViewHolderVideo(_context, R.layout.adapter_video_item, parent, (view, item, position, data1) -> {
                            if (view.getId() != R.id.ll_del) {

                                // This plays the item at the tapped position.
                                MediaItem mediaItem = mSrcList.get(position);
                                PictureSelector.create(PublishDynamicStateActivity.this).externalPictureVideo(mediaItem.getPath());
                            } else {
                                mSrcList.remove(position);
                                mAllSrcList.remove(position);
                                // After a video is deleted, the tile returns only when the grid
                                // becomes empty.
                                if (StringUtil.isEmpty(mSrcList)) {
                                    mSrcList.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
                                }
                                mStateAdapter.refresh(mSrcList);
                            }
                        });
                }
            }

            @Override
            public int initViewType(int position) {
                // Any type other than IMAGE or VIDEO, including the add tile, is drawn as VIEW.
                switch (mSrcList.get(position).getType()) {
                    case IMAGE:
                        return IMAGE;
                    case VIDEO:
                        return VIDEO;
                }
                return VIEW;
            }
        });
        mRvAddStatePhoto.setAdapter(mStateAdapter);
    }

    /**
     * Turns the title bar's right text into a full-width, 30dp-high send button with white text
     * and a 20dp end margin; the cast requires a LinearLayout parent.
     */
    private void setTitleRightData() {
        tv_right.setText("发送");
        tv_right.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewUtil.dip2px(_context, 30);
        layoutParams.setMarginEnd(ViewUtil.dip2px(_context, 20));
        tv_right.setLayoutParams(layoutParams);
        tv_right.setTextColor(_context.getResources().getColor(R.color.white));
        tv_right.setBackgroundResource(R.drawable.btn_bg);
    }


    //图片视频选择
    public void PictureSelector() {
        // Opens a multi-select picker for images and videos, preselecting mAllSrcList so it
        // reopens with the current choice. Results return under request code 2001 to
        // doActivityResult, with images compressed and at most nine items.
        PictureSelector.create(PublishDynamicStateActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_white_style)


                /*最大选择数量*/
                .maxSelectNum(9)

                /*最小选择数量*/
                .minSelectNum(1)

                /*图片列表每行数量*/
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)

                /*预览图片*/
                .previewImage(true)

                /*预览视频*/
                .previewVideo(true)

                /*是否有拍照按钮*/
                .isCamera(true)

                /*动画*/
                .isZoomAnim(true)

                /*单图剪裁*/
                .enableCrop(false)

                /*压缩图片*/
                .compress(true)

                /*是否同步解析图片*/
                .synOrAsy(true)

                /*缩略图尺寸*/

                /*动图*/
                .isGif(true)

                /*自由剪裁*/
                .freeStyleCropEnabled(true)
                .selectionMedia(mAllSrcList)

                /*最小压缩图片大小*/
                .minimumCompressSize(100)

                /*视频最大时间*/
                .videoMaxSecond(30)

                /*视频压缩等级*/
                .videoQuality(1)

                /*视频录制秒数*/
                .recordVideoSecond(15)
                .forResult(2001);

    }

    /**
     * 点击九宫格item调用
     *
     * @param context
     * @param list        图片列表
     * @param showPostion 你点击的图片下标
     */
    public static void StartPreviewActivity(Context context, ArrayList<String> list, int showPostion) {
        // The preview gets the paths, the start index and a selection flag. Its result returns
        // under code 2000 with "selectList" and "cancelList" extras.
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        bundle.putInt("position", showPostion);
        bundle.putBoolean("canSelect", true);
        IntentUtil.startActivityForResult(context, ImagePreviewActivity.class, bundle, "", 2000);
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        super.doActivityResult(requestCode, data);
        switch (requestCode) {
            case 2000:
                // Code 2000 rebuilds the grid from the kept paths. Nine kept paths give no tile;
                // eight give eight images plus the tile.
                List<String> selectList = (List<String>) data.getSerializableExtra("selectList");
                //刷新图片list
                if (mSrcList != null) {
                    mSrcList.clear();
                }
                for (String path : selectList) {
                    mSrcList.add(new MediaItem(path, IMAGE, true));
                }
                if (selectList.size() < 9) {
                    mSrcList.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
                }
                mStateAdapter.refresh(mSrcList);

                // Each deselected path removes every LocalMedia with an equal path from
                // mAllSrcList, duplicates included.
                ArrayList<String> cancleList = (ArrayList<String>) data.getSerializableExtra("cancelList");
                for (String path : cancleList) {
                    Iterator<LocalMedia> it = mAllSrcList.iterator();
                    while (it.hasNext()) {
                        LocalMedia item = it.next();
                        if (item.getPath().equals(path)) {
                            it.remove();
                        }
                    }
                }


                break;
            case 2001: {
                // 图片选择结果回调
                if (mSrcList != null) {
                    mSrcList.clear();
                }
                if (mAllSrcList != null) {
                    mAllSrcList.clear();
                }
                // A picker result replaces both lists entirely.
                mAllSrcList.addAll(PictureSelector.obtainMultipleResult(data));
                int type;
                // An item that is neither video nor image goes into mAllSrcList but not into
                // mSrcList.
                for (LocalMedia localMedia : mAllSrcList) {
                    type = PictureMimeType.getMimeType(localMedia.getMimeType());
                    if (type == PictureConfig.TYPE_VIDEO) {
                        mSrcList.add(new MediaItem(localMedia.getPath(), VIDEO, localMedia.getDuration()));
                    } else if (type == PictureConfig.TYPE_IMAGE) {
                        mSrcList.add(new MediaItem(localMedia.getPath(), IMAGE, true));
                    }
                }
                //视频特殊处理
                if (StringUtil.isEmpty(mAllSrcList) || PictureMimeType.getMimeType(mAllSrcList.get(0).getMimeType()) != PictureConfig.TYPE_VIDEO) {
                    //未满九张时添加占位按钮
                    if (mSrcList.size() < 9) {
                        mSrcList.add(new MediaItem(R.mipmap.btn_pic, VIEW,
                                false));
                    }
                } else {
                    String path = mAllSrcList.get(0).getPath();//视频路径
                    // Files under 5 * 1024 * 1024 = 5,242,880 bytes are used as they are. Larger
                    // ones are compressed into Constants.VIDEO_PATH, and videoPath is set in
                    // onSuccess. onFail falls back to the original file.
                    if (new File(path).length() < 5 * 1024 * 1024) {
                        videoPath = path;
                        // Small files are measured with getWidth/getHeight, large ones with
                        // getVideoWidth/getVideoHeight before compression starts.
                        videoWidth = FileUtil.getWidth(path);
                        videoHeight = FileUtil.getHeight(path);
                    } else {
                        videoWidth = FileUtil.getVideoWidth(path);
                        videoHeight = FileUtil.getVideoHeight(path);
                        // Compression runs through callbacks, and videoPath is assigned only in
                        // onSuccess or onFail. Until then, a send uses whatever videoPath already
                        // holds.
                        VideoCompress.compress(_context, path, FileUtil.createFolder(Constants.VIDEO_PATH), new VideoCompress.CompressListener() {
                            @Override
                            public void onStart() {
                                // An existing dialog is reused; otherwise one is created with the
                                // compression text.
                                if (mLoadingDialog == null) {
                                    mLoadingDialog = new LoadingDialog(_context, "视频压缩中");
                                }
                                mLoadingDialog.show();
                            }

                            @Override
                            public void onSuccess(String finalPath) {
                                videoPath = finalPath;
                                // This relies on onStart having created the dialog; onFail checks
                                // for null.
                                mLoadingDialog.dismiss();
                                mLoadingDialog = null;
                            }

                            @Override
                            public void onFail() {
                                videoPath = path;
                                if (mLoadingDialog != null) {
                                    mLoadingDialog.dismiss();
                                    mLoadingDialog = null;
                                }
                                showToast(ToastMode.SHORT, "视频压缩失败");
                            }

                            @Override
                            public void onProgress(float percent) {

                            }
                        });
                    }

                }
                // Runs for every branch; for a large video it runs before compression finishes.
                mStateAdapter.refresh(mSrcList);
                break;
            }
        }
    }

    @OnClick({R.id.tv_right})
    @Override
    public void onViewClicked(View view) {
        // An empty selection only shows a toast. A video uploads videoPath alone, or an empty list
        // if it is unset. Images upload each item's compressed path.
        if (view.getId() == R.id.tv_right) {
            if (StringUtil.isEmpty(mAllSrcList)) {
                showToast(ToastMode.SHORT, "请添加图片或视频");
                return;
            }
            if (PictureMimeType.getMimeType(mAllSrcList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                List<String> videolist = new ArrayList<>();
                if (!StringUtil.isEmpty(videoPath)) {
                    videolist.add(videoPath);
                }
                tag = 2;
                requestUpload(2, videolist);
            } else {
                List<String> list = new ArrayList<>();
                for (LocalMedia media : mAllSrcList) {
                    // Compressed paths exist because the picker was opened with compression on.
                    list.add(media.getCompressPath());
                }
                tag = 1;
                requestUpload(1, list);
            }
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * 初始化定位
     */

    public void initLocation() {
        //初始化client
        mlocationClient = new AMapLocationClient(_context);
        // High-accuracy mode with a 2000 ms interval, so fixes keep arriving until onDestroy stops
        // the client.
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(locationListener);
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(2000);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped and destroyed before super.onDestroy, and nulled so this cleanup
        // runs once.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
        super.onDestroy();
    }

    //定位回调监听器
    private AMapLocationListener locationListener = aMapLocation -> {
        // A null location is ignored, and error code 0 means success. Latitude, longitude and
        // accuracy are read but discarded; only the city is kept.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                city = aMapLocation.getCity();//城市信息
                mTvLocation.setText(city);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                mTvLocation.setText("定位失败");
                // On failure only the label changes; city keeps its last successful value.
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    };

    MaterialDialog uploadDialog;

    /**
     * Assigned only when the upload dialog's view callback runs; until then requestUpload passes
     * null to the presenter.
     */
    UploadProgressListener uploadListener;

    /**
     * Builds the upload dialog and, in its view callback, points uploadListener at the dialog's
     * progress bar and labels.
     */
    public MaterialDialog showUploadDialog() {
        return DialogUtil.getDialog(_context, R.layout.dialog_upload
                , view -> {
                    ProgressBar pb = view.findViewById(R.id.pb);
                    TextView tv_progress = view.findViewById(R.id.tv_progress);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_size = view.findViewById(R.id.tv_size);
                    uploadListener = (bytesReaded, contentLength, fileName) -> {
                        // Multiplying before dividing keeps integer precision. Example: 524288 of
                        // 2097152 bytes gives 52428800 / 2097152 = 25. A contentLength of 0 makes
                        // this long division throw ArithmeticException.
                        int progress = (int) (bytesReaded * 100 / contentLength);
                        String size = FileUtil.fileSize(bytesReaded) + "/" + FileUtil.fileSize(contentLength);
                        pb.setProgress(progress);
                        tv_progress.setText(progress + "%");
                        tv_name.setText(fileName);
                        tv_size.setText(size);
                    };
                });
    }

    @Override
    public void loadView() {
        // If the compression dialog is still held, it is shown again with its compression text.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(_context, "正在发布...");
        mLoadingDialog.show();
    }

    @Override
    public void hideView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
    @Override
    public void requestUpload(int type, List<String> fileList) {

        // Each file is keyed by its bare name, so two files with the same name leave only the
        // later one in the map.
        Map<String, Object> params = getParams_2();
        params.put("type", type);
        for (String path : fileList) {
            File file = new File(path);
            params.put(file.getName(), file);
        }
        presenter.UploadFile(getHeader(), params, uploadListener);
    }

    @Override
    public void uploadResult(UploadResult uploadResult) {
        // The data is read as a list of URLs. Images are joined with commas, and a video takes the
        // first URL.
        List<String> result = (List<String>) uploadResult.getData();
        switch (tag) {
            case 1:
                imagesurl = StringUtil.getStringFromSList(",", result);
                break;
            case 2:
                videourl = result.get(0);
                // The cover image is the video URL plus a snapshot query built from the measured
                // width and height.
                breviaryphoto = videourl+"?x-oss-process=video/snapshot,t_0,f_jpg,m_fast,ar_auto,w_"+videoWidth+",h_"+videoHeight;
                break;
        }
        sendDynamic();
    }

    @Override
    public void sendDynamic() {
        // Every field is sent on each post, so fields that belong to the other media kind go out
        // null or 0.
        Map<String, Object> params = getParams_2();
        params.put("breviaryphoto",breviaryphoto);
        params.put("city",city);
        params.put("content",mEtIdea.getText().toString());
        params.put("height",videoHeight);
        params.put("imagesurl",imagesurl);
        params.put("msgtype",tag);
        params.put("videourl",videourl);
        params.put("width",videoWidth);
        presenter.sendDynamic(getHeader(), params);
    }

    @Override
    public void dynamicResult(StringResult obj) {
        // Shows the server's message and leaves the screen, whatever the message says.
        showToast(ToastMode.SHORT,obj.getMessage());
        onBackPressed();
    }

}
