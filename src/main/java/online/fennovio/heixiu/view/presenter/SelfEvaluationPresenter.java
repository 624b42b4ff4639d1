/*
 * Presenter that loads label data through AppModel for SelfEvaluationView. getLabel shows the
 * loading view and sends the header and parameter maps. It hands an OK LabelResult to labelResult,
 * toasts the server message on ERROR, and hides the loading view after any reply. A transport
 * failure hides it and toasts the failure text.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.LabelResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.SelfEvaluationView;

public class SelfEvaluationPresenter extends BasePresenter<SelfEvaluationView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getLabel(Map header,Map param) {
        mView.loadView();
        model.getLabel(header, param, new ResultListener<LabelResult>() {
            @Override
            public void onSuccess(LabelResult bean) {
                // A code other than OK or ERROR leaves the view without labels and without a
                // message, with only the loading view closed.
                if (bean.getCode()== NetStatusEnum.OK.getCode()){
                    mView.labelResult(bean);
                }else if (bean.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,bean.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String message) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,message);
            }
        });
    }
}
