/*
 * Binds BaseResult to a list of LabelBean, giving that response a concrete class.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class LabelResult extends BaseResult<List<LabelBean>> {
}
