/*
 * Handles the edit-profile screen's two requests, uploading a file and updating user details, both
 * through AppModel with the loading view shown before the call. Success callbacks pass an OK
 * result to uploadResult or userDetailResult and show an ERROR result's message as a short toast.
 * A failure hides the loading view and toasts the error text.
 */
package online.fennovio.heixiu.view.presenter;

import static com.andy.fast.enums.ToastMode.SHORT;

import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.net.listener.UploadProgressListener;

import java.util.Map;

import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.EditDataView;

/**
 * 编辑资料
 */

public class EditDataPresenter extends BasePresenter<EditDataView, AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    /**
     * The caller's UploadProgressListener goes straight to the model alongside the result
     * listener, so progress reports reach the caller while completion is handled here.
     */
    public void UploadFile(Map params, Map headers, UploadProgressListener listener) {
        mView.loadView();

        model.uploadFile(params, headers, listener, new ResultListener<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.uploadResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
                // Called after the OK or ERROR branch and also for any other code, so every
                // success callback ends with hideView.
                mView.hideView();
            }

            @Override
            public void onFailure(String error) {
                mView.hideView();
                mView.showToast(SHORT, error);
            }
        });
    }

    public void updateUserDetail(Map params, Map headers) {
        mView.loadView();

        // The response is a UserResult, which an OK code forwards whole to userDetailResult.
        model.getUpdateUserDetails(params, headers, new ResultListener<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.userDetailResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String error) {
                mView.hideView();
                mView.showToast(SHORT, error);
            }
        });

    }
}
