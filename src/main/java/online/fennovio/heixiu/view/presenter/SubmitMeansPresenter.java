/*
 * Requests the data behind getUserApplyGoddessData for the submit-details page through a new
 * AppModelImpl and reports the outcome to SubmitMeansView.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.SubmitMeansView;

/**
 * 提交资料页，处理业务
 */
public class SubmitMeansPresenter extends BasePresenter<SubmitMeansView, AppModel> {
    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }

    /**
     * Does not call loadView itself, yet hideView runs after every reply and every failure. An OK
     * code passes the raw BaseResult to setUserApplyGoddessData, an ERROR code toasts its message,
     * and any other code only hides the loading view.
     */
    public void getUserApplyGoddessData(Map params, Map heder) {
        model.getUserApplyGoddessData(params, heder, new ResultListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.setUserApplyGoddessData(result);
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
