/*
 * Binds BaseResult to a single DynamicBean as its type argument and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class DynamicResult extends BaseResult<DynamicBean> {
}
