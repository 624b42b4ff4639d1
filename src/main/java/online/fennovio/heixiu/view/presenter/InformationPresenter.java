/*
 * Fetches user details for InformationView through the model. An OK result is handed to the view,
 * an ERROR result's message is shown as a toast, and hideView closes every callback path.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.UserDetailsResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.InformationView;

public class InformationPresenter  extends BasePresenter<InformationView,AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }


    /**
     * No loadView is issued before this request, though hideView still runs in both callbacks.
     * Codes other than OK and ERROR end with hideView alone, giving the view neither data nor a
     * message.
     */
    public void getUserUserDetailsData(Map<String, Object> map, Map headerMap){
        model.getUserUserDetailsData(map, headerMap, new ResultListener<UserDetailsResult>() {
            @Override
            public void onSuccess(UserDetailsResult result) {
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    mView.UserDetailsResult(result);
                } else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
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
