/*
 * Fetches the invite ranking for InviteView. An OK InviteResult is passed to the view's
 * inviteResult and an ERROR result's message is shown as a toast.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.InviteResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.InviteView;

public class InvitePresenter  extends BasePresenter<InviteView,AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }

    /**
     * No loading view appears while the request is pending. loadView runs only inside onSuccess,
     * and hideView closes it at the end of that callback. Codes other than OK and ERROR end with
     * nothing shown; failures hide the view and toast the message.
     */
    public void getInviteRank(Map<String, Object> map, Map headerMap){
        model.getInviteRank(map, headerMap, new ResultListener<InviteResult>() {
            @Override
            public void onSuccess(InviteResult result) {
                mView.loadView();
                if(result.getCode()== NetStatusEnum.OK.getCode()){
                    mView.inviteResult(result);
                }else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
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
