/*
 * Loads and deletes video message records through a new AppModelImpl and reports results to
 * VideoMessageView. Both requests show the loading view before sending and hide it once a reply or
 * failure arrives. An OK-coded result is forwarded to the view, an ERROR code toasts the server
 * message, and a failure toasts the error text.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.AnswerRecordListResult;
import online.fennovio.heixiu.bean.VideoAnswerDeleterecordResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.VideoMessageView;

/**
 * 我的视频消息页，处理业务
 */
public class VideoMessagePresenter extends BasePresenter<VideoMessageView, AppModel> {
    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //获取列表
    public void getAnswerRecordListResultData(Map params, Map heder) {
        mView.loadView();
        model.getAnswerRecordListData(params, heder, new ResultListener<AnswerRecordListResult>() {
            @Override
            public void onSuccess(AnswerRecordListResult result) {

                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.setAnswerRecordListResultData(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {

                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }


    //删除记录
    public void getVideoAnswerDeleterecord(Map params, Map heder) {
        mView.loadView();
        model.getVideoAnswerDeleterecord(params, heder, new ResultListener<VideoAnswerDeleterecordResult>() {
        @Override
        public void onSuccess(VideoAnswerDeleterecordResult result) {

            if (result.getCode() == NetStatusEnum.OK.getCode()) {
                //网络请求成功
                mView.setVideoAnswerDeleterecord(result);
            } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {

                mView.showToast(ToastMode.SHORT, result.getMessage());
            }
            mView.hideView();
        }

        @Override
        public void onFailure(String errorMsg) {
            mView.hideView();
            mView.showToast(ToastMode.SHORT, errorMsg);
        }
    });
}


}
