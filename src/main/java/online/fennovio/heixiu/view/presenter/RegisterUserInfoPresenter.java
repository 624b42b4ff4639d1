/*
 * Presenter that submits user details through the model's getUpdateUserDetails and returns the
 * updated user to RegisterUserInfoView. The request is wrapped in loadView and hideView. An OK
 * reply is passed on as a UserResult and an ERROR reply becomes a short toast. A transport failure
 * toasts its text.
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
import online.fennovio.heixiu.view.view.RegisterUserInfoView;

public class RegisterUserInfoPresenter extends BasePresenter<RegisterUserInfoView, AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    /**
     * Despite its set prefix, this method sends a request; the result arrives later through
     * setUserInfoData on the view, not as a return value.
     */
    public void setUpdateUserInfoData(Map h, Map m){
        mView.loadView();
        model.getUpdateUserDetails(h, m, new ResultListener<UserResult>() {
            @Override
            public void onSuccess(UserResult bean) {
                if (bean.getCode() == NetStatusEnum.OK.getCode()){
                    mView.setUserInfoData(bean);
                }else if (bean.getCode() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, bean.getMessage());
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
