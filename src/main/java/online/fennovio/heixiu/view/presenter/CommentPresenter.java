/*
 * Fetches sub-comments, posts a comment and records a praise for the CommentView. Each action is
 * one asynchronous AppModel call whose ResultListener passes the answer back to the view. In every
 * success callback the result code is compared with NetStatusEnum: OK hands the whole result
 * object to a view method, ERROR shows the server message as a short toast, and any other code
 * reaches neither branch. A network failure shows its error string as a toast instead.
 */
package online.fennovio.heixiu.view.presenter;

import static com.andy.fast.enums.ToastMode.SHORT;

import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.CommentView;

/**
 * 评论
 */

public class CommentPresenter extends BasePresenter<CommentView, AppModel> {

    /**
     * Each call builds a new AppModelImpl; the request methods below go through the inherited
     * model field.
     */
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getSubComment(Map params, Map headers) {
        model.getSubComment(params, headers, new ResultListener<CommentResult>() {
            @Override
            public void onSuccess(CommentResult result) {
                // The loading view is shown only once a response has arrived, and hideView follows
                // in this same callback after the result or toast has been dispatched.
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.subCommentResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String error) {
                // On failure the loading view is hidden before the toast, and no result method on
                // the view is called.
                mView.hideView();
                mView.showToast(SHORT, error);
            }
        });
    }


    public void sendComment(Map params, Map headers) {
        model.sendComment(params, headers, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.sendCommentResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(SHORT, result.getMessage());
                }
                // hideView runs after either branch, and also for a code that matches neither OK
                // nor ERROR.
                mView.hideView();
            }

            @Override
            public void onFailure(String error) {
                mView.hideView();
                mView.showToast(SHORT, error);
            }
        });
    }

    /**
     * A praise neither shows nor hides the loading view; only its outcome reaches the view.
     */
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

}
