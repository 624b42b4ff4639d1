/*
 * Presenter that requests order data through AppModel and hands it to OrderFragView. getOrder does
 * not show the loading view before sending; loadView runs only once a reply arrives. hideView
 * follows on every reply or failure.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.OrderResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.OrderFragView;

public class OrderFragPresenter extends BasePresenter<OrderFragView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getOrder(Map header, Map param) {

        model.getOrder(header, param, new ResultListener<OrderResult>() {
            @Override
            public void onSuccess(OrderResult bean) {
                mView.loadView();
                // An OK code delivers the bean to the view, an ERROR code toasts its message, and
                // any other code is dropped silently before hideView.
                if (bean.getCode()==NetStatusEnum.OK.getCode()){
                    mView.OrderResult(bean);
                }else if (bean.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,bean.getMessage());
                }

                mView.hideView();
            }

            @Override
            public void onFailure(String message) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,message);
            }
        });
    }
}
