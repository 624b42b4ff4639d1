package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.DynamicResult;
import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.bean.StringResult;

/**
 * View of the swipeable video list: like, comments and the video dynamics page by page.
 */
public interface VideoView extends IView {

    void requestPraise();

    void praiseResult(StringResult result);

    void requestComment();

    void commentResult(CommentResult result);

    void sendComment(String replyContent);

    void sendCommentResult(StringResult result);

    void requestDynamic();

    /**
     * A page of video dynamics (the capital D is how the callers name it).
     */
    void DynamicResult(DynamicsResult result);

    void setDeleteDynamicState(DynamicResult result);
}
