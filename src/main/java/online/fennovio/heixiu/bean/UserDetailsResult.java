/*
 * Response wrapper whose BaseResult payload is typed as UserDetailsBean.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class UserDetailsResult extends BaseResult<UserDetailsBean> {
}
