/*
 * Binds BaseResult to a list of DynamicBean entries as its type argument and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class DynamicsResult extends BaseResult<List<DynamicBean>> {
}
