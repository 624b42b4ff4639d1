/*
 * Runs a selfie certification screen: it shows one of four panels based on the cached
 * certification state, lets the user take a photo, uploads it and saves the returned address in
 * the user profile. The camera result comes back in onActivityResult under request code 188, which
 * stores the media list, shows the submit button and previews the photo. Submitting uploads the
 * compressed file through the presenter. uploadResult turns the first returned string into a
 * certiPhoto update, and userDetailResult caches the new profile and shows a hint dialog whose two
 * buttons both close the screen.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andy.fast.util.FileUtil;
import com.andy.fast.util.net.listener.UploadProgressListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.DialogUtil;
import online.fennovio.heixiu.util.GlideEngine;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.dialog.HintAlertDialog;
import online.fennovio.heixiu.view.presenter.SelfieAuthenticationPresenter;
import online.fennovio.heixiu.view.view.SelfieAuthenticationView;

public class SelfieAuthenticationActivity extends BaseBussActivity<SelfieAuthenticationView, SelfieAuthenticationPresenter> implements SelfieAuthenticationView {

    @BindView(R.id.ll_selfie_authentication)
    LinearLayout mLlSelfieAuthentication;
    @BindView(R.id.ll_audit)
    LinearLayout mLlAudit;
    @BindView(R.id.ll_certification_by)
    LinearLayout mLlCertificationBy;
    @BindView(R.id.ll_certification_no)
    LinearLayout mLlCertificationNo;
    @BindView(R.id.btn_immediately_take_pictures)
    Button mBtnImmediatelyTakePictures;
    @BindView(R.id.btn_confirm_submit)
    Button mBtnConfirmSubmit;
    @BindView(R.id.iv_src)
    ImageView mIvSrc;

    /**
     * Holds the result of the last camera capture. It is null until onActivityResult delivers one,
     * and requestUpload does nothing while it is null.
     */
    List<LocalMedia> mLocalMediaHead;
    /**
     * Assigned only inside showUploadDialog's view callback, and passed to the presenter's upload
     * as it stands.
     */
    UploadProgressListener uploadListener;
    MaterialDialog uploadDialog;

    @Override
    protected SelfieAuthenticationPresenter CreatePresenter() {
        return new SelfieAuthenticationPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_selfie_authentication;
    }

    @Override
    protected void initData() {
        super.initData();

        // States 1 to 4 each reveal one panel; any other value shows none of them.
        Integer state = DataUtil.getUserDetail().getCertificationState();

        if (state == 1) {
            mLlSelfieAuthentication.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            mLlAudit.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            mLlCertificationBy.setVisibility(View.VISIBLE);
        } else if(state == 4){
            mLlCertificationNo.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_immediately_take_pictures, R.id.btn_confirm_submit, R.id.btn_new_selfit_authentication_})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_immediately_take_pictures:
                // Opens the camera for a single image with compression on; the result returns to
                // onActivityResult under the same 188 code.
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .compress(true)
                        .forResult(188);
                break;
            // Shows the capture panel again and hides the other three, without changing the stored
            // certification state.
            case R.id.btn_new_selfit_authentication_:
                mLlSelfieAuthentication.setVisibility(View.VISIBLE);
                mLlAudit.setVisibility(View.GONE);
                mLlCertificationBy.setVisibility(View.GONE);
                mLlCertificationNo.setVisibility(View.GONE);
                break;
            case R.id.btn_confirm_submit:
                requestUpload();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    mLocalMediaHead = PictureSelector.obtainMultipleResult(data);
                    if (mLocalMediaHead != null) {
                        mBtnConfirmSubmit.setVisibility(View.VISIBLE);
                        // The preview loads the original path, while requestUpload sends the
                        // compressed path.
                        ImageUtil.load(_context, mLocalMediaHead.get(0).getPath(), mIvSrc, true);
                    }
                    break;
            }
        }
    }

    @Override
    public void requestUpload() {
        if (mLocalMediaHead != null) {
            Map<String, Object> params = getParams_2();
            // The file is added under its own file name as the key, alongside type 1.
            File file = new File(mLocalMediaHead.get(0).getCompressPath());
            params.put("type", 1);
            params.put(file.getName(), file);

            presenter.UploadFile(getHeader(), params, uploadListener);
        }
    }

    @Override
    public void uploadResult(UploadResult result) {
        List<String> uri = result.getData();

        Map<String, Object> params = getParams_2();
        // Only the first returned string is used as the certification photo value.
        params.put("certiPhoto", uri.get(0));

        updateUserDetail(params);
    }

    /**
     * Builds the upload dialog, and in its view callback creates uploadListener tied to that
     * dialog's progress bar and text views. The listener exists only after this method has been
     * called.
     */
    public MaterialDialog showUploadDialog() {
        return DialogUtil.getDialog(_context, R.layout.dialog_upload, view -> {
            final ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);
            final TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);
            final TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            final TextView tv_size = (TextView) view.findViewById(R.id.tv_size);

            uploadListener = (progress, total, name) -> {
                // Example: progress 512 of total 2048 gives 512*100/2048 = 25, which shows as 25%
                // and sets the bar to 25.
                int pro = (int) (progress * 100 / total);
                String sizeStr = FileUtil.fileSize(progress) + "/" + FileUtil.fileSize(total);

                pb.setProgress(pro);
                tv_progress.setText(pro + "%");
                tv_name.setText(name);
                tv_size.setText(sizeStr);
            };
        });
    }

    @Override
    public void updateUserDetail(Map params) {
        presenter.updateUserDetail(getHeader(), params);
    }

    @Override
    public void userDetailResult(UserResult result) {
        DataUtil.putUserDetail(result.getData());

        // Both buttons dismiss the dialog and leave the screen, and the updated profile is already
        // cached by then.
        HintAlertDialog dialog = new HintAlertDialog(_context, 7);
        dialog.setConfirmClickListener(view -> {
            dialog.dismiss();
            onBackPressed();
        }).setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onBackPressed();
            }
        });
        dialog.show();
    }
}
