/*
 * Runs the selfie-verification page's two network calls, a file upload and a user-detail update,
 * through a new AppModelImpl and reports each outcome to SelfieAuthenticationView. Both calls show
 * the loading view before sending. When a reply arrives, an OK-coded result goes to the view, an
 * ERROR code toasts the server message, and the loading view is hidden. A transport failure hides
 * the loading view and toasts the error text.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.net.listener.UploadProgressListener;

import java.util.Map;

import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.SelfieAuthenticationView;

/**
 * 自拍认证页，处理业务
 */
public class SelfieAuthenticationPresenter extends BasePresenter<SelfieAuthenticationView, AppModel> {

    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }

    /**
     * Progress updates go straight to the given listener; this presenter handles only the final
     * UploadResult.
     */
    public void UploadFile(Map params, Map heder, UploadProgressListener uploadProgressListener) {
        mView.loadView();
        model.uploadFile(params, heder, uploadProgressListener, new ResultListener<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                // A code that is neither OK nor ERROR matches neither branch, so the user sees
                // nothing except the loading view being hidden.
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.uploadResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }

    public void updateUserDetail(Map params, Map heder) {
        mView.loadView();
        model.getUpdateUserDetails(params, heder, new ResultListener<UserResult>() {

            @Override
            public void onSuccess(UserResult result) {
                // The same code handling as the upload: only an OK code forwards the UserResult to
                // userDetailResult.
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.userDetailResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }

}
