/*
 * Forwards the video screen's requests to the app model and routes each answer back to the view.
 * The requests cover liking, loading and sending comments, fetching the dynamic list, and reading
 * a dynamic's delete state. Every public method passes its two maps straight to the matching model
 * call with an anonymous ResultListener. On success the response code decides: OK goes to a view
 * callback, ERROR shows the server message as a short toast, and any other code is dropped. A
 * failure string is toasted, and only getComment touches the loading view, hiding it on every
 * outcome.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.DynamicResult;
import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.VideoView;

public class VideoPresenter extends BasePresenter<VideoView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void doPraise(Map params, Map extras) {
        model.doPraise(params, extras, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult stringResult) {
                // A code that is neither OK nor ERROR matches no branch, so the view gets no
                // praise result and no toast.
                if (stringResult.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.praiseResult(stringResult);
                } else if (stringResult.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, stringResult.getMessage());
                }
            }

            @Override
            public void onFailure(String str) {
                // The listener's failure text is shown exactly as received.
                mView.showToast(ToastMode.SHORT, str);
            }
        });
    }

    public void getComment(Map params, Map extras) {
        model.getComment(params, extras, new ResultListener<CommentResult>() {
            @Override
            public void onSuccess(CommentResult commentResult) {
                if (commentResult.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.commentResult(commentResult);
                } else if (commentResult.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, commentResult.getMessage());
                }
                // Sits after the if-chain so the view is hidden for OK, ERROR and any unmatched
                // code alike, even though this method never calls loadView.
                mView.hideView();
            }

            @Override
            public void onFailure(String str) {
                // Hides before toasting, the same order the failure handlers in the other
                // presenters use.
                mView.hideView();
                mView.showToast(ToastMode.SHORT, str);
            }
        });
    }

    public void sendComment(Map params, Map extras) {
        model.sendComment(params, extras, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult stringResult) {
                if (stringResult.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.sendCommentResult(stringResult);
                } else if (stringResult.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, stringResult.getMessage());
                }
            }

            @Override
            public void onFailure(String str) {
                mView.showToast(ToastMode.SHORT, str);
            }
        });
    }

    public void getDynamic(Map params, Map extras) {
        model.getDynamicList(params, extras, new ResultListener<DynamicsResult>() {
            @Override
            public void onSuccess(DynamicsResult dynamicsResult) {
                if (dynamicsResult.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.DynamicResult(dynamicsResult);
                } else if (dynamicsResult.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, dynamicsResult.getMessage());
                }
            }

            @Override
            public void onFailure(String str) {
                mView.showToast(ToastMode.SHORT, str);
            }
        });
    }

    /**
     * Uses the single-item DynamicResult type rather than the list type DynamicsResult that
     * getDynamic works with.
     */
    public void getDeleteDynamicState(Map params, Map extras) {
        model.getDeleteDynamicState(params, extras, new ResultListener<DynamicResult>() {
            @Override
            public void onSuccess(DynamicResult dynamicResult) {
                if (dynamicResult.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setDeleteDynamicState(dynamicResult);
                } else if (dynamicResult.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, dynamicResult.getMessage());
                }
            }

            @Override
            public void onFailure(String str) {
                mView.showToast(ToastMode.SHORT, str);
            }
        });
    }

}
