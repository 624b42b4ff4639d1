/*
 * Fetches the gift ranking through AppModel.getGifHankPerson for the GiftRankingsView, showing the
 * loading view before the request. An OK result goes to gifHankPersonResult, and an ERROR result's
 * message is shown as a short toast.
 */
package online.fennovio.heixiu.view.presenter;

import static com.andy.fast.enums.ToastMode.SHORT;

import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.GifHankPersonResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.GiftRankingsView;

/**
 * 礼物排行
 */

public class GiftRankingsPresenter extends BasePresenter<GiftRankingsView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getGifHankPerson(Map params, Map headers) {
        mView.loadView();
        model.getGifHankPerson(params, headers, new ResultListener<GifHankPersonResult>() {
            @Override
            public void onSuccess(GifHankPersonResult result) {
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    mView.gifHankPersonResult(result);
                }else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(SHORT, result.getMessage());
                }
                // Runs after either branch and for any other code, so each success callback ends
                // by hiding the view; the failure path hides it too before toasting the error.
                mView.hideView();
            }

            @Override
            public void onFailure(String error) {
                mView.hideView();
                mView.showToast(SHORT, error);
            }
        });
    }
}
