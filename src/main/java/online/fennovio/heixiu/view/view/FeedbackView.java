/*
 * Extends IView with a single setter that receives a FeedbackResult.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.FeedbackResult;

/**
 * <p>类描述：意见反馈视图接口</p>
 */
public interface FeedbackView extends IView {
    void setFeedbackData(FeedbackResult result);
}
