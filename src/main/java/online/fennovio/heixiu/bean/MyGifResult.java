/*
 * Binds BaseResult to a single MyGifBean, giving that response a concrete class.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class MyGifResult extends BaseResult<MyGifBean> {
}
