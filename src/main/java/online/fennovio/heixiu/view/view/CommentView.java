package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.StringResult;

/**
 * <p>类描述：评论视图接口</p>
 */
public interface CommentView extends IView {
    /**
     * 请求评论
     */
    void requestSubComment();

    /**
     * 请求点赞
     */
    void requestPraise();

    /**
     * 发送评论
     */
    void sendComment();

    /**
     * 评论结果回调
     *
     * @param result 信息
     */
    void subCommentResult(CommentResult result);

    /**
     * 点赞结果回调
     *
     * @param result 信息
     */
    void praiseResult(StringResult result);

    /**
     * 发送评论结果回调
     *
     * @param result 信息
     */
    void sendCommentResult(StringResult result);
}
