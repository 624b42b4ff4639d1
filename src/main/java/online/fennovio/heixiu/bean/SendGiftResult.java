/*
 * Typed response wrapper whose BaseResult payload is a single SendGiftBean.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class SendGiftResult extends BaseResult<SendGiftBean> {

}
