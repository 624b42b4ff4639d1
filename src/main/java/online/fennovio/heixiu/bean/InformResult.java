/*
 * Binds BaseResult to a list of InformBean entries and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class InformResult extends BaseResult<List<InformBean>> {
}
