/*
 * Binds BaseResult to an Integer type argument and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class HomeRechargeResult extends BaseResult<Integer> {


}
