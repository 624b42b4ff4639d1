/*
 * Loads the full gift list and sends a gift for the GiftDataView, both through AppModel. Each
 * success callback hides the loading view inside its OK and ERROR branches, so a result with any
 * other code neither updates the view nor hides the indicator. An OK result goes to setGiftData or
 * sendGiftData, and an ERROR result's message and any failure text are shown as short toasts.
 */
package online.fennovio.heixiu.view.presenter;

import static com.andy.fast.enums.ToastMode.SHORT;

import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.GiftDataResult;
import online.fennovio.heixiu.bean.SendGiftResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.GiftDataView;

/**
 * 礼物
 */

public class GiftDataPresenter extends BasePresenter<GiftDataView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getAllGiftData(Map params, Map headers) {
        // Only getAllGiftData shows the loading view before its request.
        mView.loadView();
        model.getAllGiftData(params, headers, new ResultListener<GiftDataResult>() {
            @Override
            public void onSuccess(GiftDataResult result) {
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    mView.setGiftData(result);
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

    public void getSendGiftData(Map params, Map headers) {
        // Sending a gift does not call loadView, yet its OK, ERROR and failure paths all call
        // hideView.
        model.getSendGiftData(params, headers, new ResultListener<SendGiftResult>() {
            @Override
            public void onSuccess(SendGiftResult result) {
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    // The view gets the SendGiftResult first, and the loading view is hidden
                    // after.
                    mView.sendGiftData(result);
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
