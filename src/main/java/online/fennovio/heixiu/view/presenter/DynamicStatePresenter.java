/*
 * Requests the dynamics list for the DynamicStateView through the same AppModel.getDynamicList
 * call the list screen uses. An OK result goes to DynamicResult, and an ERROR result's message or
 * a network failure's text is shown as a short toast. No loading view is shown or hidden at any
 * point.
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
import online.fennovio.heixiu.view.view.DynamicStateView;

/**
 * 动态
 */

public class DynamicStatePresenter extends BasePresenter<DynamicStateView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getDynamic(Map params, Map headers) {
        model.getDynamicList(params, headers, new ResultListener<DynamicsResult>() {
            @Override
            public void onSuccess(DynamicsResult result) {
                // A code that is neither OK nor ERROR leaves the view untouched.
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.DynamicResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                mView.showToast(SHORT, error);
            }
        });
    }
}
