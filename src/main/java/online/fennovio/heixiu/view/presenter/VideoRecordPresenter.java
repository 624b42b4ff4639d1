/*
 * Loads the video record screen's data through the app model, either as a first fetch or as an
 * update, while a loading view is shown. Both methods call loadView before the request and
 * hideView on every path of the callback, so the indicator is never left running. They differ only
 * in whether the response code is checked before the data reaches the view.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.VideoRecordResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.VideoRecordView;

public class VideoRecordPresenter extends BasePresenter<VideoRecordView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        // The anonymous subclass has an empty body, so it behaves exactly as AppModelImpl.
        return new AppModelImpl() {
        };
    }

    public void getVideoRecordData(Map params, Map extras) {
        mView.loadView();
        model.getVideoRecordData(params, extras, new ResultListener<VideoRecordResult>() {
            @Override
            public void onSuccess(VideoRecordResult homeResult) {
                // No code check here: an ERROR response is still handed to setVideoRecordData and
                // no toast is shown.
                mView.setVideoRecordData(homeResult);
                mView.hideView();
            }

            @Override
            public void onFailure(String message) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, message);
            }
        });

    }

    /**
     * Unlike getVideoRecordData, this checks the code. A code other than OK or ERROR only hides
     * the loading view.
     */
    public void getUpdataVideoRecordData(Map params, Map extras) {
        mView.loadView();
        model.getUpdateVideoRecordData(params, extras, new ResultListener<VideoRecordResult>() {
            @Override
            public void onSuccess(VideoRecordResult homeResult) {
                if (homeResult.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setVideoRecordData(homeResult);
                    mView.hideView();
                } else if (homeResult.getCode() == NetStatusEnum.ERROR.getCode()) {
                    // On ERROR the view receives no data; only the message is toasted.
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, homeResult.getMessage());
                } else {
                    mView.hideView();
                }
            }

            @Override
            public void onFailure(String message) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, message);
            }
        });
    }
}
