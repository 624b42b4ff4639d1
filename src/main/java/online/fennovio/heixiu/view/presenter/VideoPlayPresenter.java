/*
 * Handles the video-play page's three requests through a new AppModelImpl: sending a like, loading
 * comments and posting a comment. A reply with an OK code goes to a matching VideoPlayView
 * callback, an ERROR code toasts the server message, and a transport failure toasts the error
 * text. Only getComment touches the loading view, hiding it on every outcome, while doPraise and
 * sendComment leave it alone.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.VideoPlayView;

/**
 * 视频播放页，处理逻辑
 */
public class VideoPlayPresenter extends BasePresenter<VideoPlayView, AppModel> {

    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //发布点赞
    public void doPraise(Map params, Map heder) {
        model.doPraise(params, heder, new ResultListener<StringResult>() {

            @Override
            public void onSuccess(final StringResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.praiseResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }

    //获取评论
    public void getComment(Map params, Map heder) {
        model.getComment(params, heder, new ResultListener<CommentResult>() {

            @Override
            public void onSuccess(final CommentResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.commentResult(result);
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

    //发布评论
    public void sendComment(Map params, Map heder) {
        model.sendComment(params, heder, new ResultListener<StringResult>() {

            @Override
            public void onSuccess(final StringResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.sendCommentResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }

}
