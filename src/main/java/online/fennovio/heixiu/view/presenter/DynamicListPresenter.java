/*
 * Loads a list of dynamics for the DynamicListView through AppModel.getDynamicList. An OK result
 * goes to the view's DynamicResult method, and the message of an ERROR result, or the failure
 * text, is shown as a short toast.
 */
package online.fennovio.heixiu.view.presenter;

import static com.andy.fast.enums.ToastMode.SHORT;

import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.DynamicListView;

/**
 * 动态
 */

public class DynamicListPresenter extends BasePresenter<DynamicListView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    /**
     * loadView is called inside onSuccess just before dispatch and hideView at the end of that
     * same callback, so the loading view appears only after the response arrives; a failure only
     * hides it and toasts.
     */
    public void getDynamic(Map params, Map headers) {
        model.getDynamicList(params, headers, new ResultListener<DynamicsResult>() {
            @Override
            public void onSuccess(DynamicsResult result) {
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.DynamicResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
                // Reached for any result code, including ones that are neither OK nor ERROR.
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
