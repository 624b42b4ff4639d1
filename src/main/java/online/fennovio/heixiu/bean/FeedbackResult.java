/*
 * Binds BaseResult to FeedbackBean as its type argument and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class FeedbackResult extends BaseResult<FeedbackBean> {
}
