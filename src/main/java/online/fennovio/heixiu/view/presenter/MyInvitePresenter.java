/*
 * Fetches invitation details for MyInviteView by forwarding two maps to an AppModelImpl. An OK
 * result goes to MyInviteResult, while an ERROR code or a transport failure becomes a short toast.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.MyInviteResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.MyInviteView;

public class MyInvitePresenter extends BasePresenter<MyInviteView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    // 获取我的邀请详情
    public void myInvite(Map map1, Map map2) {
        model.myInvite(map1, map2, new ResultListener<MyInviteResult>() {
            @Override
            public void onSuccess(MyInviteResult result) {
                // This method calls loadView only after the response arrives, as MyGifPresenter
                // does. hideView closes every success path, including unmatched codes, and the
                // failure path.
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.MyInviteResult(result);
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
