/*
 * Sends one bind request through the model with the given parameters and headers. The loading view
 * shows until a reply or failure arrives, and an OK reply is passed to BandZFPayView.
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
import online.fennovio.heixiu.view.view.BandZFPayView;

public class BandZFPayPresenter extends BasePresenter<BandZFPayView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getPayAliPayBind(Map parameter, Map headers){
        mView.loadView();
        // The listener uses raw BaseResult, so the view receives the result without a payload
        // type.
        model.getPayAliPayBind(parameter, headers, new ResultListener<BaseResult>() {

            @Override
            public void onSuccess(BaseResult result) {
                if(result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.setPayAliPayBind(result);
                }else if(result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                // Placed after both branches, so any returned code closes the loading view;
                // failures close it too.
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
