/*
 * Concrete BaseResult carrying a CallContentBean, so that type argument stays readable by
 * reflection.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class CallContentResult extends BaseResult<CallContentBean> {
}
