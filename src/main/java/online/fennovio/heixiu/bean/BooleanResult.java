/*
 * Concrete BaseResult carrying a Boolean, so that type argument stays readable by reflection.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class BooleanResult extends BaseResult<Boolean> {
}
