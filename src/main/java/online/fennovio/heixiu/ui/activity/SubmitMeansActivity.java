/*
 * Shows where the user stands in the goddess-state application and lets them submit it. Each time
 * the screen resumes, it reads the cached user detail from DataUtil, shows one of three panels
 * based on the goddess state, and labels the profile, photo and selfie progress. The submit button
 * checks those three states in order before asking the presenter to send the request. On a success
 * callback it writes goddess state 2 back to the cache and closes the screen.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ToastUtil;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.view.presenter.SubmitMeansPresenter;
import online.fennovio.heixiu.view.view.SubmitMeansView;

public class SubmitMeansActivity extends BaseBussActivity<SubmitMeansView, SubmitMeansPresenter> implements SubmitMeansView {

    // 个人资料
    @BindView(R.id.tv_info)
    TextView tv_info;
    // 添加照片
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    // 自拍
    @BindView(R.id.tv_auth)
    TextView tv_auth;
    /**
     * Panel shown when the goddess state is 4; the re-authentication button hides it again.
     */
    @BindView(R.id.ll_certification_no)
    LinearLayout mLlCertificationNo;
    /**
     * Panel shown while the goddess state is 2, which is also the value written locally after a
     * successful submit.
     */
    @BindView(R.id.ll_audit)
    LinearLayout mLlAudit;
    /**
     * Panel shown when the goddess state is 1 or after the re-authentication button is tapped.
     */
    @BindView(R.id.ll_submit_apply_for)
    LinearLayout mLlSubmiApplyFor;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected SubmitMeansPresenter CreatePresenter() {
        return new SubmitMeansPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Runs on every return to the screen, so panels and labels reflect any change made to the
     * cached detail by the screens opened from here. A goddess state outside 1, 2 and 4 leaves
     * every panel as the layout declared it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (DataUtil.getUserDetail().getGoddessState() == 2) {
            mLlAudit.setVisibility(View.VISIBLE);
            mLlSubmiApplyFor.setVisibility(View.GONE);
            mLlCertificationNo.setVisibility(View.GONE);
        } else if (DataUtil.getUserDetail().getGoddessState() == 1) {
            mLlSubmiApplyFor.setVisibility(View.VISIBLE);
            mLlCertificationNo.setVisibility(View.GONE);
            mLlAudit.setVisibility(View.GONE);
        } else if (DataUtil.getUserDetail().getGoddessState() == 4) {
            mLlCertificationNo.setVisibility(View.VISIBLE);
            mLlAudit.setVisibility(View.GONE);
            mLlSubmiApplyFor.setVisibility(View.GONE);
        }
        // The labels are refreshed after the panel choice and do not depend on it.
        setData();
    }

    /**
     * Maps the cached status codes to label text. A code not listed, or a null profile or photo
     * state, leaves that label's current text unchanged.
     */
    private void setData() {
        // 个人资料
        Integer infoState = DataUtil.getUserDetail().getInfoState();
        // The isEmpty check comes first so that a null Integer is never unboxed by the ==
        // comparison, which would throw a NullPointerException.
        if (!StringUtil.isEmpty(infoState) && infoState == 1) {
            tv_info.setText("未完成");
        } else if (!StringUtil.isEmpty(infoState) && infoState == 2) {
            tv_info.setText("已完成");
        }
        // 相册
        Integer photoState = DataUtil.getUserDetail().getPhotoState();
        if (!StringUtil.isEmpty(photoState) && photoState == 1) {
            tv_photo.setText("未完成");
        } else if (!StringUtil.isEmpty(photoState) && photoState == 2) {
            tv_photo.setText("已完成");
        }
        // 自拍
        int certificationState = DataUtil.getUserDetail().getCertificationState();
        switch (certificationState) {
            case 1:
                tv_auth.setText("未认证");
                break;
            case 2:
                tv_auth.setText("认证中");
                break;
            case 3:
                tv_auth.setText("已认证");
                break;
            case 4:
                tv_auth.setText("已拒绝");
                break;
        }
    }

    @OnClick({
            R.id.rl_inform_photo,
            R.id.rl_inform_photos,
            R.id.rl_inform_reason,
            R.id.btn_new_selfit_authentication_,
            R.id.btn_submit
    })
    @Override
    public void onViewClicked(View view) {
        // Both the profile row and the edit-reason row open the same edit screen with the same
        // title.
        switch (view.getId()) {
            case R.id.rl_inform_photo: // 个人资料
                IntentUtil.startActivity(_context, EditDataActivity.class, null, _context.getResources().getString(R.string.edit_data));
                break;
            case R.id.rl_inform_photos: // 自拍认证
                Integer certificationState = DataUtil.getUserDetail().getCertificationState();
                // Only states 1 (not certified) and 4 (rejected) open the selfie screen. States 2
                // and 3 just toast the current status, and any other value does nothing.
                switch (certificationState) {
                    case 1:
                    case 4:
                        IntentUtil.startActivity(_context, SelfieAuthenticationActivity.class, null, ResUtil.getString(_context, R.string.selfie_authentication));
                        break;
                    case 2:
                        showToast(ToastMode.SHORT, "认证中");
                        break;
                    case 3:
                        showToast(ToastMode.SHORT, "已认证");
                        break;
                }
                break;
            case R.id.rl_inform_reason: // 编辑资料
                IntentUtil.startActivity(_context, EditDataActivity.class, null, _context.getResources().getString(R.string.edit_data));
                break;
            case R.id.btn_new_selfit_authentication_: // 重新自拍认证
                // Only swaps panels on this screen, with no request and no cache change, so the
                // next onResume puts the panels back to match the cached goddess state.
                mLlSubmiApplyFor.setVisibility(View.VISIBLE);
                mLlCertificationNo.setVisibility(View.GONE);
                mLlAudit.setVisibility(View.GONE);
                break;
            case R.id.btn_submit:
                // 个人资料是否完成
                Integer infoState = DataUtil.getUserDetail().getInfoState();
                // 相册是否完成
                Integer photoState = DataUtil.getUserDetail().getPhotoState();
                // 自拍是否完成
                int certifiState = DataUtil.getUserDetail().getCertificationState();

                // The checks run in a fixed order and stop at the first failure. For example,
                // infoState 2, photoState 1 and certification 3 toasts the photo prompt. A null
                // profile or photo state does not block submission, but the selfie state must be
                // exactly 3.
                if (!StringUtil.isEmpty(infoState) && infoState == 1) {
                    ToastUtil.obtain().Short(_context, "请完善个人资料");
                } else if (!StringUtil.isEmpty(photoState) && photoState == 1) {
                    ToastUtil.obtain().Short(_context, "请上传个人照片");
                } else if (certifiState != 3) {
                    ToastUtil.obtain().Short(_context, "请完成自拍认证");
                } else {
                    // Disabled so repeated taps cannot send duplicate requests;
                    // setUserApplyGoddessData enables it again when the response arrives.
                    mBtnSubmit.setEnabled(false);
                    presenter.getUserApplyGoddessData(getHeader(), getParams_2());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserApplyGoddessData(BaseResult data) {
        // Enabled again whatever the result code, so a failed request can be retried.
        mBtnSubmit.setEnabled(true);
        // Code 0 marks the cached detail as goddess state 2 and saves it, so reopening this screen
        // shows the audit panel. Any other code leaves the state unchanged and stays on the
        // screen.
        if (data.getCode() == 0) {
            UserBean userDetail = DataUtil.getUserDetail();
            userDetail.setGoddessState(2);
            DataUtil.putUserDetail(userDetail);
            onBackPressed();
        }
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_submit_means;
    }

}
