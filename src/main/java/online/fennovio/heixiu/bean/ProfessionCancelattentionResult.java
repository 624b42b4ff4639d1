/*
 * Typed response wrapper whose BaseResult payload is a ProfessionCancelattentionBean, which
 * declares no fields.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class ProfessionCancelattentionResult extends BaseResult<ProfessionCancelattentionBean> {

}
