/*
 * Runs the cancel-attention request for HxChatCareForView. It shows the loading view, asks the
 * model for the data, and on the callback either hands the result to the view or shows a toast.
 * The loading view is taken down in every outcome.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.HxChatCareForView;

public class HxChatCareForPresenter extends BasePresenter<HxChatCareForView, AppModel> {

    /**
     * Returns an empty anonymous subclass of AppModelImpl, which therefore behaves exactly as a
     * plain AppModelImpl.
     */
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() {
        };
    }

    /**
     * map carries the request parameters and headerMap the headers, both passed unchanged to the
     * model. The view gets its answer only through the callback, so this loadView is matched by a
     * hideView in each branch below.
     */
    public void getProfessionCancelattentionData(Map<String, Object> map, Map headerMap) {
        mView.loadView();
        model.getProfessionCancelattentionData(map, headerMap, new ResultListener<ProfessionCancelattentionResult>() {
            @Override
            public void onSuccess(ProfessionCancelattentionResult result) {
                // OK delivers the data; ERROR and any other code take the loading view down and
                // show the server's message as a toast.
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setProfessionCancelattentionData(result);
                    mView.hideView();
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                } else {
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }

            }

            // Transport or parsing failures arrive here as a plain message string with no result
            // object, and that string becomes a short toast.
            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
}
