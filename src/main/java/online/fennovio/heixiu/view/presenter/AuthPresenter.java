/*
 * Requests a verification code, binds authentication and loads user details through the model.
 * Each OK reply goes to AuthView; an ERROR code toasts the server message, and a transport failure
 * toasts its text. The bind and user-detail calls show the loading view first; getVerifyCode does
 * not.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.AuthView;

public class AuthPresenter extends BasePresenter<AuthView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getVerifyCode(Map params) {
        // No loading view is shown here, so the callbacks never hide one.
        model.getVerifyCode(params,new ResultListener<StringResult>() {

            @Override
            public void onSuccess(StringResult result) {
                if(result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.getVerifyCodeResult(result);
                }else if(result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
    /**
     * Takes no headers, unlike getUserInfo, so only params reach the model.
     */
    public void bindAuth(Map params){
        mView.loadView();
        model.bindAuth(params,new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                if (result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.BindAuthResult(result);
                }else if (result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                // Runs after either branch, so the loading view closes for every returned code.
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

    public void getUserInfo(Map params,Map headers){
        mView.loadView();
        model.getUserDetails(params,headers, new ResultListener<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                // Unlike bindAuth, hideView is called only on the ERROR branch and on failure. An
                // OK reply reaches getUserInfoResult while the loading view is still shown, and
                // any other code also leaves it shown.
                if (result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.getUserInfoResult(result);
                }else if (result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                    mView.hideView();
                }
            }

            @Override
            public void onFailure(String msg) {
                // The loading view is hidden before the toast, as in the other failure handlers.
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
}
