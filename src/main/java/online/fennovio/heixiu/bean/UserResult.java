/*
 * Response wrapper whose BaseResult payload is typed as UserBean.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class UserResult extends BaseResult<UserBean> {
}
