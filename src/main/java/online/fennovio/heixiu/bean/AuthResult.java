/*
 * Concrete BaseResult carrying an AuthBean, so that type argument stays readable by reflection.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class AuthResult extends BaseResult<AuthBean> {
}
