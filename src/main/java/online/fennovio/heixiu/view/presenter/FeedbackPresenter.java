/*
 * Sends user feedback through AppModel.getFeedbackData for the FeedbackView. The loading view is
 * shown before the request and hidden when an OK, ERROR or failed response comes back.
 */
package online.fennovio.heixiu.view.presenter;

import static com.andy.fast.enums.ToastMode.SHORT;

import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.FeedbackResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.FeedbackView;

/**
 * 反馈
 */

public class FeedbackPresenter extends BasePresenter<FeedbackView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void sendFeedBack(Map params, Map headers) {
        mView.loadView();
        model.getFeedbackData(params, headers, new ResultListener<FeedbackResult>() {
            @Override
            public void onSuccess(FeedbackResult result) {
                // hideView is called inside each branch rather than after them, so a result code
                // that is neither OK nor ERROR leaves the loading view as it was.
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    // The result is given to the view before the loading view is hidden.
                    mView.setFeedbackData(result);
                    mView.hideView();
                }else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.hideView();
                    mView.showToast(SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                mView.hideView();
                mView.showToast(SHORT, error);
            }
        });
    }
}
