/*
 * Presenter that fetches official messages and sends official-message updates through AppModel,
 * then routes each reply to OfficialInformationView. Both requests follow the same path. They show
 * the loading view and call the model with the header map h and parameter map m. On a reply, an OK
 * result goes to the view, an ERROR result's message is toasted, and the loading view is hidden. A
 * transport failure hides the view and toasts the failure text.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.OfficialMessageResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.OfficialInformationView;

public class OfficialInformationPresenter extends BasePresenter<OfficialInformationView, AppModel> {

    /**
     * Supplies a new AppModelImpl as this presenter's AppModel.
     */
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getOfficialMsg(Map h, Map m){
        mView.loadView();
        model.getOfficialMsg(h, m, new ResultListener<OfficialMessageResult>() {
            @Override
            public void onSuccess(OfficialMessageResult result) {
                mView.loadView();
                // A result code that is neither OK nor ERROR reaches no view callback and no
                // toast; only hideView runs.
                if (result.getCode() == NetStatusEnum.OK.getCode()){
                    mView.OfficialMsgResult(result);
                }else
                if (result.getCode() == NetStatusEnum.ERROR.getCode()){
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

    public void getUpdataOfficialmsgData(Map h, Map m){
        mView.loadView();
        model.getUpdataOfficialmsgData(h, m, new ResultListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()){
                    mView.setUpdataOfficialmsgData(result);
                }else
                if (result.getCode() == NetStatusEnum.ERROR.getCode()){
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
