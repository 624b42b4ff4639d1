/*
 * Loads user details for MyView through two model calls that both report to userDetailResult.
 * updateUserDetail calls getUpdateUserDetails with no loading view, while getUserDetailData calls
 * getUserDetails and wraps it in loadView and hideView. In both, ERROR codes and transport
 * failures become short toasts.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.MyView;

public class MyPresenter extends BasePresenter<MyView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    // 获取更新用户信息
    public void updateUserDetail(Map map1, Map map2) {
        // Neither callback calls hideView, matching the absence of loadView, and codes other than
        // OK and ERROR produce no view call.
        model.getUpdateUserDetails(map1, map2, new ResultListener<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.userDetailResult(result);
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


    //获取用户详情
    public void getUserDetailData(Map map1, Map map2) {
        // Raised before the request so the loader covers the wait. Both callbacks take it down on
        // every outcome, including unmatched codes.
        mView.loadView();
        model.getUserDetails(map1, map2, new ResultListener<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.userDetailResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
}
