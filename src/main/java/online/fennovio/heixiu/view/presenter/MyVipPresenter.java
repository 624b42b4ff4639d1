/*
 * Submits the VIP-opening request for MyVipView. The two maps go to AppModelImpl.openVip, whose
 * UserResult is passed to VipResult on OK or toasted on ERROR.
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
import online.fennovio.heixiu.view.view.MyVipView;

public class MyVipPresenter extends BasePresenter<MyVipView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //开通VIP
    public void openVip(Map map1, Map map2) {
        mView.loadView();
        model.openVip(map1, map2, new ResultListener<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                // loadView runs a second time here, after the call made before the request.
                // hideView follows once at the end of every success path and on failure.
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.VipResult(result);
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
