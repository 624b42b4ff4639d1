/*
 * Sends bind, unbind and logoff requests through the model and routes each reply to
 * AccountNumberView. Every callback handles a reply the same way: an OK code passes the result to
 * the view, an ERROR code shows the server's message as a short toast, any other code does
 * nothing, and a transport failure toasts its message. Only the logoff request shows and hides the
 * loading view around the call.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.BooleanResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.AccountNumberView;

public class AccountNumberPresenter extends BasePresenter<AccountNumberView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    /**
     * No loading view is shown for bind, so neither callback needs to hide one.
     */
    public void Bind(Map params,Map headers) {
        model.bind(params,headers,new ResultListener<BooleanResult>() {
            @Override
            public void onSuccess(BooleanResult result) {
                if (result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.BindResult(result);
                }else if ( result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT,msg);
            }
        });
    }

    /**
     * Handled the same way as Bind, but reports through UnBindResult.
     */
    public void UnBind(Map params,Map headers) {
        model.unbind(params,headers,new ResultListener<BooleanResult>() {
            @Override
            public void onSuccess(BooleanResult result) {
                if (result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.UnBindResult(result);
                }else if ( result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT,msg);
            }
        });
    }

    public void getUserLogoff(Map params, Map headers){
        // loadView here is paired with a hideView on every path below, including codes that are
        // neither OK nor ERROR.
        mView.loadView();
        model.getUserLogoff(params, headers, new ResultListener<BaseResult<UserBean>>() {

            @Override
            public void onSuccess(BaseResult<UserBean> result) {
                if (result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.setUserLogoff(result);
                }else if ( result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
                // Runs after either branch, so the loading view closes whatever code came back.
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,msg);
            }
        });

    }
}
