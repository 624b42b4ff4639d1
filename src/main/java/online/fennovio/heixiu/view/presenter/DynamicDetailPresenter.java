/*
 * Drives the dynamic detail screen: loading one dynamic, loading its comments, sending a comment,
 * praising, and querying a delete state. Each is an AppModel request with an anonymous
 * ResultListener. Every success callback branches on the result code: OK passes the full result to
 * the matching DynamicDetailView method, ERROR shows result.getMessage() as a short toast, and
 * other codes fall through. Only getDynamic shows the loading view, before its request starts;
 * getDynamic and getComment hide it on every outcome, while the last three methods never touch it.
 */
package online.fennovio.heixiu.view.presenter;

import static com.andy.fast.enums.ToastMode.SHORT;

import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.DynamicResult;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.DynamicDetailView;

/**
 * 动态详情
 */

public class DynamicDetailPresenter extends BasePresenter<DynamicDetailView, AppModel> {
    /**
     * Each call builds a new AppModelImpl.
     */
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getDynamic(Map params, Map headers) {
        // Shown before the request is issued, so it is up while the request is in flight; both
        // callbacks below hide it.
        mView.loadView();
        model.getDynamic(params, headers, new ResultListener<DynamicResult>() {
            @Override
            public void onSuccess(DynamicResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.dynamicResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String error) {
                mView.hideView();
                mView.showToast(SHORT, error);
            }
        });
    }

    public void getComment(Map params, Map headers) {
        // Never calls loadView itself, yet calls hideView on every success and failure.
        model.getComment(params, headers, new ResultListener<CommentResult>() {
            @Override
            public void onSuccess(CommentResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.commentResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
                // Runs for OK, ERROR and any other code alike.
                mView.hideView();
            }

            @Override
            public void onFailure(String error) {
                mView.hideView();
                mView.showToast(SHORT, error);
            }
        });
    }


    public void sendComment(Map params, Map headers) {
        // Success and failure only report the outcome; the loading view is left unchanged.
        model.sendComment(params, headers, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.sendCommentResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                mView.showToast(SHORT, error);
            }
        });
    }

    public void doPraise(Map params, Map headers) {
        model.doPraise(params, headers, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.praiseResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                mView.showToast(SHORT, error);
            }
        });
    }


    /**
     * Same dispatch with a DynamicResult: OK goes to setDeleteDynamicState, while ERROR and a
     * network failure each end in a toast.
     */
    public void getDeleteDynamicState(Map params, Map headers) {
        model.getDeleteDynamicState(params, headers, new ResultListener<DynamicResult>() {
            @Override
            public void onSuccess(DynamicResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setDeleteDynamicState(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                mView.showToast(SHORT, error);
            }
        });
    }
}
