/*
 * Fetches the dynamics list for the short-video page through a new AppModelImpl. An OK-coded
 * DynamicsResult goes to the view's DynamicResult method. An ERROR code toasts the server message,
 * and a failure toasts the error text.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.SmallVideoView;

/**
 * 短视频页，处理逻辑
 */
public class SmallVideoPresenter extends BasePresenter<SmallVideoView, AppModel> {

    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //获取动态列表
    public void getDynamic(Map params, Map heder) {
        // This request never shows or hides the loading view. A reply whose code is neither OK nor
        // ERROR is dropped without any feedback.
        model.getDynamicList(params, heder, new ResultListener<DynamicsResult>() {
            @Override
            public void onSuccess(DynamicsResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.DynamicResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }

}
