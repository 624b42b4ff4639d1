/*
 * Builds one request in the constructor for the user given by uid and reports its outcome to the
 * rest of the app through a bus event. The object is created directly with a host activity, which
 * hosts the loading dialog and toasts. The presenter calls loadView and hideView around the
 * request, then either showToast or setProfessionCancelattentionData. Both of those post the same
 * "chat_care_for" event, so listeners react whether the call returned data or only a message.
 */
package online.fennovio.heixiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.bus.Bus;

import java.util.Map;

import online.fennovio.heixiu.base.BaseNoLodingActivity;
import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.dialog.LoadingDialog;
import online.fennovio.heixiu.view.presenter.HxChatCareForPresenter;
import online.fennovio.heixiu.view.view.HxChatCareForView;

public class HxChatCareForActivity extends BaseNoLodingActivity<HxChatCareForView, HxChatCareForPresenter> implements HxChatCareForView {
    private Activity mActivity;
    private String mUid;
    private LoadingDialog mLoadingDialog;

    /**
     * The request is sent from here, so the presenter must be attached before the call; params
     * carry "puid" and a fixed "state" of 1.
     */
    public HxChatCareForActivity(Activity activity, String uid) {
        presenter = new HxChatCareForPresenter();
        presenter.onAttach(this);
        mUid = uid;
        mActivity = activity;
        Map<String, Object> params = getParams();
        params.put("puid", mUid);
        params.put("state", 1);
        presenter.getProfessionCancelattentionData(getHeader(), params);
    }

    @Override
    public Context getContext() {
        return MyApplication.getContext();
    }

    @Override
    public void loadView() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(ToastMode toastMode, String msg) {
        ToastUtil.obtain().Short(mActivity, msg);
        Bus.obtain().post("chat_care_for");
    }

    @Override
    public void setProfessionCancelattentionData(ProfessionCancelattentionResult professionCancelattentionResult) {
        Bus.obtain().post("chat_care_for");
    }

    @Override
    public void onViewClicked(View view) {

    }
}
