/*
 * Runs three payment requests through the app model: recharge data, and two results wrapped in
 * BaseResult, one carrying an AliPayBean and one a ZfPayBean. Each method shows the loading view
 * and calls the matching model method. In the callback it hands an OK result to the view's setter,
 * toasts the message of an ERROR result, then hides the loading view whatever the code. A
 * transport failure hides the view and toasts the failure text.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.AliPayBean;
import online.fennovio.heixiu.bean.HomeRechargeResult;
import online.fennovio.heixiu.bean.ZfPayBean;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.ZfPayView;

public class ZfPayPresenter extends BasePresenter<ZfPayView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getHomeRechargeData(Map params, Map extras) {
        mView.loadView();
        model.getHomeRechargeData(params, extras, new ResultListener<HomeRechargeResult>() {
            @Override
            public void onSuccess(HomeRechargeResult homeRechargeResult) {
                // Codes other than OK and ERROR give neither view data nor a toast, but the
                // hideView below still runs.
                if (homeRechargeResult.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setHomeRechargeData(homeRechargeResult);
                } else if (homeRechargeResult.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, homeRechargeResult.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String message) {
                // Hidden before the toast, so the view is not left loading after a failure.
                mView.hideView();
                mView.showToast(ToastMode.SHORT, message);
            }
        });
    }

    public void getAliPayData(Map params, Map extras) {
        mView.loadView();
        // The listener type BaseResult<AliPayBean> has to match what the model's getAliPayData
        // declares, and setAliPayData receives the whole wrapper rather than the bean alone.
        model.getAliPayData(params, extras, new ResultListener<BaseResult<AliPayBean>>() {
            @Override
            public void onSuccess(BaseResult<AliPayBean> result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setAliPayData(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String message) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, message);
            }
        });
    }

    public void getPayOkData(Map params, Map extras) {
        mView.loadView();
        // Same flow as getAliPayData, with the wrapper carrying a ZfPayBean.
        model.getPayOkData(params, extras, new ResultListener<BaseResult<ZfPayBean>>() {
            @Override
            public void onSuccess(BaseResult<ZfPayBean> baseResult) {
                if (baseResult.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setPayOkData(baseResult);
                } else if (baseResult.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, baseResult.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String message) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, message);
            }
        });
    }
}
