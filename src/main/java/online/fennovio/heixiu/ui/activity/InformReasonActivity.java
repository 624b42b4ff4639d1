/*
 * Collects a complaint: a text reason whose length is counted against 300, plus up to six photos,
 * and submits it through InformReasonPresenter. initData reads the target ids from the launching
 * intent's extras and builds a three-column photo grid over two lists: mHeadSrcPath is what the
 * grid shows (photos plus an optional trailing add tile) and mAllHeadSrcPath holds only photos.
 * Tapping the add tile asks for storage and camera permissions and posts a bus event whose
 * subscriber opens the picker. Picker and preview results return through doActivityResult and
 * rebuild both lists. Submitting uploads the photos first when there are any and saves the report
 * from uploadResult; otherwise it saves at once with no photo.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.ViewHoldersCreator;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.ViewUtil;
import com.andy.fast.util.bus.Bus;
import com.andy.fast.util.bus.Subscriber;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.FeedbackResult;
import online.fennovio.heixiu.bean.MediaItem;
import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.ui.adapter.PhotoAdapter;
import online.fennovio.heixiu.util.PermissionUtil;
import online.fennovio.heixiu.util.SelectPhotoUtils;
import online.fennovio.heixiu.view.presenter.InformReasonPresenter;
import online.fennovio.heixiu.view.view.InformReasonView;

/**
 * 举报原因
 */
public class InformReasonActivity extends BaseBussActivity<InformReasonView, InformReasonPresenter> implements InformReasonView {
    @BindView(R.id.et_inform_reason)
    EditText  mEtInformReason;
    @BindView(R.id.tv_number)
    TextView  mTvNumber;
    @BindView(R.id.tv_src_number)
    TextView  mTvSrcNumber;
    @BindView(R.id.rv_inform_src)
    RecyclerView mRvInformSrc;
    /**
     * Value of the "complaint" extra, sent as ruid with the report.
     */
    private String mUid;
    PhotoAdapter adapter;
    /**
     * Value of the "state" extra, sent unchanged as state.
     */
    private int     mState;
    private  int mComplaintId;
    /**
     * 举报图片列表，末尾可含添加按钮
     */
    List<MediaItem>     mHeadSrcPath    = new ArrayList<MediaItem>();
    /**
     * Photos only, never the add tile. The tile, when present, is always last in mHeadSrcPath, so
     * a photo has the same index in both lists, and the delete handler relies on that.
     */
    List<MediaItem>     mAllHeadSrcPath = new ArrayList<MediaItem>();
    /**
     * Media last returned by the picker, passed back to it as the preselection; unselect prunes
     * entries the user removed.
     */
    private List<LocalMedia> mLocalMediaHead = new ArrayList<>();
    /**
     * Comma-joined upload result set in uploadResult, or null when there are no photos; sent as
     * photo.
     */
    private String           mImagesur;
    private static final int MAX_LENGTH = 300;
    /**
     * Item types for MediaItem and adapter view types alike: VIEW marks the add tile, IMAGE a
     * picked photo.
     */
    protected static final int VIEW = 1;
    protected static final int IMAGE = 2;
    /**
     * Sent as did. Bundle.getInt returns 0 for a missing key, so after initData this is never
     * null.
     */
    private Integer mDid = null;
    /**
     * Filled from the same "complaint_id" extra as mComplaintId and sent as rcid.
     */
    private Integer mRcid = null;

    @Override
    protected InformReasonPresenter CreatePresenter() {
        return new InformReasonPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mTvNumber.setText("0/300");
        // getExtras() is dereferenced directly, so the launching intent must carry these extras.
        mUid = getIntent().getExtras().getString("complaint");
        mState = getIntent().getExtras().getInt("state");
        mComplaintId = getIntent().getExtras().getInt("complaint_id");
        mDid = getIntent().getExtras().getInt("did");
        mRcid = getIntent().getExtras().getInt("complaint_id");
        setTitleRightData();
        setEditTextData();
        // The grid starts with only the add tile, so a single button shows before any photo is
        // picked.
        mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
        ViewUtil.initGrid(_context, mRvInformSrc, 3, R.dimen.image_item_margin);
        adapter = new PhotoAdapter(_context, mHeadSrcPath, new ViewHoldersCreator<BaseRecyclerViewHolder>() {
            @Override
            public BaseRecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
                // The VIEW case returns, so it never falls through into default.
                switch (viewType) {
                    case VIEW:
                        return new PhotoAdapter.ViewHolderView(_context, R.layout.adapter_image_item_long, parent,
                                ((view1, item, position1, holder) -> {
                                    // The event is posted only when both the storage and camera
                                    // groups are granted; a rejection does nothing.
                                    PermissionUtil.request(_context, new PermissionUtil.PermissionListener() {
                                        @Override
                                        public void allowed(List<String> permissionNames) {
                                            // The picker is reached through the bus, so
                                            // onEventBusVoideMessage must stay subscribed to this
                                            // exact key.
                                            Bus.obtain().post("add_inform_photo");
                                        }

                                        @Override
                                        public void rejected(List<String> permissionNames) {

                                        }
                                    }, Permission.Group.STORAGE, Permission.Group.CAMERA);
                                }));
                    default:
                        return new PhotoAdapter.ViewHolderImage(_context, R.layout.adapter_image_item_long, parent, ((view, item, position, holder) -> {
                            switch (view.getId()) {
                                case R.id.ll_del:
                                    // position indexes mHeadSrcPath; removing the same index from
                                    // mAllHeadSrcPath is valid because photos hold the same
                                    // leading positions in both lists.
                                    String removedPath = mHeadSrcPath.remove(position).getPath();
                                    mAllHeadSrcPath.remove(position);
                                    if (removedPath != null) {
                                        unselect(removedPath);
                                    }
                                    // When an image is removed and no add button is shown, the
                                    // add button is restored.
                                    if (mHeadSrcPath.size() == mAllHeadSrcPath.size())
                                        mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
                                    // Example for the size check: six photos with no tile gives
                                    // 6/6, a delete gives 5/5 and the tile returns; four photos
                                    // plus the tile goes from 5/4 to 4/3, so no second tile is
                                    // added.
                                    adapter.refresh(mHeadSrcPath);
                                    break;
                                default:
                                    // Any other click previews the photo paths only. The grid
                                    // position equals the photo index because the add tile is
                                    // always last.
                                    ArrayList<String> imageList = new ArrayList<>();
                                    for (MediaItem item1 : mHeadSrcPath) {
                                        if (item1.getType() == IMAGE) {
                                            imageList.add(item1.getPath());
                                        }
                                    }
                                    StartPreviewActivity(_context, imageList, position, true);
                                    break;
                            }
                        }));
                }
            }

            @Override
            public int initViewType(int position) {
                // Any type other than VIEW is treated as an image holder.
                return mHeadSrcPath.get(position).getType() == VIEW ? VIEW : IMAGE;
            }
        });
        mRvInformSrc.setAdapter(adapter);
    }

    /**
     * Request code 2 is the one doActivityResult handles as the preview return; the delete flag
     * travels as canSelect.
     */
    public static void StartPreviewActivity(Context context, ArrayList<String> images, int position, boolean delete) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list",images);
        bundle.putInt("position",position);
        bundle.putBoolean("canSelect",delete);
        IntentUtil.startActivityForResult(context, ImagePreviewActivity.class, bundle,"",2);
    }

    @OnClick({R.id.tv_right, R.id.rl_inform_reason})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Empty or whitespace-only text blocks submission with a toast, and nothing is
                // sent.
                if (TextUtils.isEmpty(mEtInformReason.getText().toString().trim())) {
                    ToastUtil.obtain().Short(_context, "\u8bf7\u8f93\u5165\u60a8\u7684\u6295\u8bc9\u5185\u5bb9");
                } else {
                    // With photos, the upload runs first and the report is saved later in
                    // uploadResult. Each file is keyed by its file name, so two photos with the
                    // same name collapse into one map entry.
                    if (mAllHeadSrcPath != null && mAllHeadSrcPath.size() > 0) {
                        Map<String, Object> params = getParams_2();
                        params.put("type", 1);
                        for (MediaItem item : mAllHeadSrcPath) {
                            File file = new File(item.getPath());
                            params.put(file.getName(), file);
                        }
                        presenter.UploadFile(getHeader(), params);
                    } else {
                        // With no photos, any earlier upload result is cleared so photo is sent as
                        // null.
                        mImagesur = null;
                        setTextData();
                    }
                }
                break;
            case R.id.rl_inform_reason:
                break;
        }
    }

    private void setTitleRightData() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(_context.getResources().getString(R.string.comment_title));
    }

    private void setEditTextData() {
        mEtInformReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole field is read again rather than s; for example, after twelve
                // characters the counter shows "12/300".
                String content = mEtInformReason.getText().toString();
                mTvNumber.setText(content.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        super.doActivityResult(requestCode, data);
        // data is read with no null check in both branches.
        switch (requestCode) {
            // 图片预览返回
            case 2:
                // Preview return: the kept paths replace both lists entirely.
                List<String> selectList = (List<String>) data.getSerializableExtra("selectList");
                if (mHeadSrcPath != null) {
                    mHeadSrcPath.clear();
                }
                if (mAllHeadSrcPath != null) {
                    mAllHeadSrcPath.clear();
                }
                for (int i = 0; i <selectList.size() ; i++) {
                    mAllHeadSrcPath.add(new MediaItem(selectList.get(i), IMAGE, true));
                    mHeadSrcPath.add(new MediaItem(selectList.get(i), IMAGE, true));
                }
                // Six matches the picker limit used in onEventBusVoideMessage; with six photos the
                // tile is left off so no more can be added.
                if (mHeadSrcPath.size() < 6) {
                    mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
                }
                adapter.refresh(mHeadSrcPath);
                ArrayList<String> cancelList = (ArrayList<String>) data.getSerializableExtra("cancelList");
                // Paths cancelled in the preview are also dropped from mLocalMediaHead so the
                // picker no longer preselects them.
                for (String path : cancelList) {
                    unselect(path);
                }
                break;
            // 相册选择返回
            case 2222:
                if (mHeadSrcPath != null) {
                    mHeadSrcPath.clear();
                }
                if (mAllHeadSrcPath != null) {
                    mAllHeadSrcPath.clear();
                }
                // Picker return: the full selection replaces both lists using each item's
                // compressed path and is kept as the next preselection.
                mLocalMediaHead = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia localMedia : mLocalMediaHead) {
                    mHeadSrcPath.add(new MediaItem(localMedia.getCompressPath(), IMAGE, true));
                    mAllHeadSrcPath.add(new MediaItem(localMedia.getCompressPath(), IMAGE, true));
                }
                if (mHeadSrcPath.size() < 6) {
                    mHeadSrcPath.add(new MediaItem(R.mipmap.btn_pic, VIEW, false));
                }
                adapter.refresh(mHeadSrcPath);
                break;
        }
    }

    /**
     * Drops the picked media whose compressed file is at path, so the next picker launch does not
     * preselect it.
     */
    private void unselect(String path) {
        // The iterator's remove drops entries during the walk; every matching entry is removed,
        // not just the first.
        Iterator<LocalMedia> localMediaIterator = mLocalMediaHead.iterator();
        while (localMediaIterator.hasNext()) {
            LocalMedia localMedia = localMediaIterator.next();
            if (path.equals(localMedia.getCompressPath())) {
                localMediaIterator.remove();
            }
        }
    }

    @Subscriber("add_inform_photo")
    public void onEventBusVoideMessage() {
        // Reopens the picker with the previous selection and limit 6; request code 2222 matches
        // the picker branch in doActivityResult.
        SelectPhotoUtils.PictureSelector(this, 6, 1, mLocalMediaHead, 2222);
    }

    //举报提交结果
    @Override
    public void setSaveReportData(FeedbackResult feedbackResult) {
        showToast(ToastMode.SHORT, feedbackResult.getMessage());
        // Only code 0 closes the screen; any other code shows the message and leaves the form
        // filled.
        if (feedbackResult.getCode()==0){
            finish();
        }
    }

    @Override
    public void uploadResult(UploadResult uploadResult) {
        // Second half of the submit flow begun in onViewClicked: the returned upload data is
        // joined with commas into the photo value, then the report is saved.
        mImagesur = StringUtil.getStringFromSList(",",uploadResult.getData());
        setTextData();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_inform_reason;
    }

    private void setTextData(){
        // The report params are built on getParams_2; photo is null when nothing was uploaded.
        Map<String, Object> params = getParams_2();
        params.put("content", mEtInformReason.getText().toString().trim());
        params.put("state", mState);
        params.put("photo", mImagesur);
        params.put("ruid", mUid);
        params.put("did", mDid);
        params.put("rcid", mRcid);
        presenter.getSaveReportData(getHeader(), params);
    }
}
