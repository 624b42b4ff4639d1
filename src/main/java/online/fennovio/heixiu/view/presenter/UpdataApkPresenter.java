/*
 * Fetches APK update information for the update page through a new AppModelImpl and hands it to
 * UpdataApkView.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.UpdataApkBean;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.UpdataApkView;

/**
 * @Desc 更新apk页，处理逻辑
 */
public class UpdataApkPresenter extends BasePresenter<UpdataApkView, AppModel> {
    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //获取更新apk信息
    public void getUpdataApkData(Map params) {
        model.getUpdataApkData(params, new ResultListener<BaseResult<UpdataApkBean>>() {

            @Override
            public void onSuccess(BaseResult<UpdataApkBean> result) {

                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.setUpdataApkData(result);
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
