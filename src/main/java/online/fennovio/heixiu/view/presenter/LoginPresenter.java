/*
 * Drives the login screen: each public method forwards its request maps unchanged to an
 * AppModelImpl and turns the asynchronous ResultListener callback into calls on the LoginView.
 * Responses are sorted by status code against NetStatusEnum. An OK code hands the whole result to
 * a view method, an ERROR code shows the server message as a short toast, and a transport failure
 * toasts its message. getLogin and getUserInfo also raise and lower the loading view, while
 * getVerifyCode and isBind leave it alone.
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
import online.fennovio.heixiu.view.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //获取验证码
    public void getVerifyCode(Map map) {
        model.getVerifyCode(map, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                // A code other than OK or ERROR falls through both branches, so the view hears
                // nothing at all for that response.
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.getVerifyCodeResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

    //获取登录
    public void getLogin(Map map) {
        // The loading view goes up before the request, and every outcome except OK takes it down
        // again. On OK it is therefore still showing when getLoginResult runs.
        mView.loadView();
        model.getLogin(map, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.getLoginResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                } else if (result.getCode() == -6) {
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                } else {
                    mView.hideView();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed request hides the loader before toasting, in the same order as the
                // non-OK success paths.
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

    //获取用户详情
    public void getUserInfo(Map map, Map map1) {
        mView.loadView();
        // Both callbacks hide the loading view on every path except an OK code, which leaves it
        // showing when getUserInfoResult is called.
        model.getUserDetails(map, map1, new ResultListener<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                // ERROR and any other non-OK code both toast the server message. They differ only
                // in whether the toast or the hide comes first.
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.getUserInfoResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                    mView.hideView();
                } else {
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

    //判断是否绑定
    public void isBind(Map map) {
        // No loading view is shown for this check, and as in getVerifyCode only OK and ERROR codes
        // reach the view.
        model.isBind(map, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.isBindResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
}
