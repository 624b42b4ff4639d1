package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.DynamicResult;
import online.fennovio.heixiu.bean.StringResult;

/**
 * <p>类描述：视信详情视图接口</p>
 */
public interface DynamicDetailView extends IView {
    /**
     * 请求动态
     */
    void requestDynamic();

    /**
     * 请求评论
     */
    void requestComment();

    /**
     * 请求点赞
     */
    void requestPraise();

    /**
     * 发送评论
     */
    void sendComment();

    /**
     * 动态结果回调
     *
     * @param result 信息
     */
    void dynamicResult(DynamicResult result);

    /**
     * 评论结果回调
     *
     * @param result 信息
     */
    void commentResult(CommentResult result);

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

    /**
     * 删除动态返回结果
     *
     * @param dynamicResult
     */
    void setDeleteDynamicState(DynamicResult dynamicResult);
}
