/*
 * Presenter for PayManagerView that checks whether a payment account is already bound and binds
 * one, both through AppModel. Each method shows the loading view and sends the header map h and
 * parameter map m. On a reply, an OK result goes to the view and an ERROR result's server message
 * is toasted; hideView then runs whatever the code. A transport failure hides the view and toasts
 * the failure text.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.PayAliPayBindExistsBean;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.PayManagerView;

public class PayMannagerPresenter extends BasePresenter<PayManagerView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    /**
     * 查询当前支付宝账号是否存在
     */
    public void getPayAliPayBindExists(Map h, Map m){
        mView.loadView();
        // The reply is typed as a BaseResult carrying a PayAliPayBindExistsBean, so the view
        // receives the whole wrapper, code and message included, not just the bean.
        model.getPayAliPayBindExists(h, m, new ResultListener<BaseResult<PayAliPayBindExistsBean>>() {
            @Override
            public void onSuccess(BaseResult<PayAliPayBindExistsBean> result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()){
                    mView.setPayAliPayBindExists(result);
                }else
                if (result.getCode() == NetStatusEnum.ERROR.getCode()){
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

    /**
     * 绑定支付宝
     */
    public void getPayAliPayBind(Map h, Map m){
        mView.loadView();
        // Raw BaseResult: the bind reply carries no typed payload, and the view only receives it
        // when the code is OK.
        model.getPayAliPayBind(h, m, new ResultListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                if (baseResult.getCode() == NetStatusEnum.OK.getCode()){
                    mView.setPayAliPayBind(baseResult);
                }else
                if (baseResult.getCode() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, baseResult.getMessage());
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
