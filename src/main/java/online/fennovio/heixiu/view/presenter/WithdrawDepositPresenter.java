/*
 * Sends a withdrawal request through the app model, showing the loading view until the callback
 * returns; the plain BaseResult goes to setPayGowithdraw and failures are toasted.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.WithdrawDepositVIew;

public class WithdrawDepositPresenter extends BasePresenter<WithdrawDepositVIew, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getPayGowithdraw(Map params, Map extras){
        mView.loadView();
        model.getPayGowithdraw(params, extras, new ResultListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // The result is passed on whatever its code, so error responses reach the view too
                // and are not toasted here.
                mView.setPayGowithdraw(baseResult);
                mView.hideView();
            }

            @Override
            public void onFailure(String s) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, s);
            }
        });
    }
}
