/*
 * Presenter for a follow-relationship screen, reporting to RelationshipView through AppModel. One
 * method loads followed and follower users, the other cancels a follow. Each method shows the
 * loading view before the request. Each calls hideView inside every branch of the reply handler
 * rather than once after it, with an explicit else for codes that are neither OK nor ERROR. The OK
 * branch hides the view after the data is delivered, while the ERROR branch hides it before
 * showing the toast.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.ProfessionAttentionUserResult;
import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.RelationshipView;

public class RelationshipPresenter extends BasePresenter<RelationshipView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    /**
     * 我关注的人和关注我的人
     */
    public void getBeanVermicelliData(Map h,Map m){
        mView.loadView();
        // This presenter passes m through unchanged, so any choice between the followed list and
        // the follower list rests with the caller's parameters.
        model.getAttentionUserData(h, m, new ResultListener<ProfessionAttentionUserResult>() {

            @Override
            public void onSuccess(ProfessionAttentionUserResult professionAttentionUserResult) {
                if (professionAttentionUserResult.getCode() == NetStatusEnum.OK.getCode()){
                    mView.setProfessionAttentionUserData(professionAttentionUserResult);
                    mView.hideView();
                }else if (professionAttentionUserResult.getCode() == NetStatusEnum.ERROR.getCode()){
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, professionAttentionUserResult.getMessage());
                }else {
                    // Any other code still closes the loading view, but the view gets no data and
                    // no message.
                    mView.hideView();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

    /**
     * 取消关注
     */
    public void getProfessionCancelattentionData(Map h, Map m){
        mView.loadView();
        model.getProfessionCancelattentionData(h, m, new ResultListener<ProfessionCancelattentionResult>() {
            @Override
            public void onSuccess(ProfessionCancelattentionResult professionCancelattentionResult) {
                // Only an OK reply reaches setProfessionCancelattentionData, so a view that
                // updates its list in that callback changes nothing on ERROR or failure.
                if (professionCancelattentionResult.getCode() == NetStatusEnum.OK.getCode()){
                    mView.setProfessionCancelattentionData(professionCancelattentionResult);
                    mView.hideView();
                }else if (professionCancelattentionResult.getCode() == NetStatusEnum.ERROR.getCode()){
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, professionCancelattentionResult.getMessage());
                }else {
                    mView.hideView();
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

}
