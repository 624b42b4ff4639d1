/*
 * Subclasses BaseResult with FeedbackBean itself as the type argument and adds no members of its
 * own.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class FeedbackBean extends BaseResult<FeedbackBean> {
}
