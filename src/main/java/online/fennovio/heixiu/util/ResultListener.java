/*
 * Callback listener type bound to BaseResult results; declares no members of its own.
 */
package online.fennovio.heixiu.util;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.model.base.IModel;

public interface ResultListener<T extends BaseResult> extends IModel.CallBackListener<T> {


}
