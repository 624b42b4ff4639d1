/*
 * Fetches four independent data sets through the model: call content, app info, role list and home
 * prepaid options. Each request passes an OK reply to the matching CallContentView setter, toasts
 * the server message on an ERROR code, ignores other codes and toasts the failure text on
 * transport errors. None of them shows or hides a loading view, and no request here depends on
 * another's reply.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.CallContentResult;
import online.fennovio.heixiu.bean.GoddessClassBean;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.CallContentView;

public class CallContentPresenter extends BasePresenter<CallContentView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getCallContent(Map parameter,Map headers){
        // The result type differs per request: here it is a dedicated CallContentResult, and below
        // it is BaseResult wrapped around a single bean or a list.
        model.getCallContent(parameter, headers, new ResultListener<CallContentResult>() {
            @Override
            public void onSuccess(CallContentResult result) {
                if(result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.setCallContent(result);
                }else if(result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    // Any code other than OK or ERROR leaves the view unchanged and shows nothing.
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
    public void getAppInfoData(Map parameter,Map headers){
        // App info arrives wrapped in BaseResult with one AppInfoBean payload.
        model.getAppInfoData(parameter, headers, new ResultListener<BaseResult<AppInfoBean>>() {

            @Override
            public void onSuccess(BaseResult<AppInfoBean> result) {
                if(result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.setAppData(result);
                }else if(result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
    
    public void getRoleGetallData(Map parameter,Map headers){
        // The view receives the whole BaseResult, not just the GoddessClassBean payload, and must
        // unwrap it itself.
        model.getRoleGetallData(parameter, headers, new ResultListener<BaseResult<GoddessClassBean>>() {

            @Override
            public void onSuccess(BaseResult<GoddessClassBean> result) {
                if(result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.setRoleGetallData(result);
                }else if(result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

    public void getHomePrepaidData(Map parameter,Map headers){
        // The payload is a list of TopUpHeiXiuMoneyBean; an empty list still counts as OK and is
        // passed on.
        model.getHomePrepaidData(parameter, headers, new ResultListener<BaseResult<List<TopUpHeiXiuMoneyBean>>>() {

            @Override
            public void onSuccess(BaseResult<List<TopUpHeiXiuMoneyBean>> result) {
                if(result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.setHomePrepaidData(result);
                }else if(result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failures carry only a message string, so apart from the toast the view is not
                // told which of the four requests failed.
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
}
