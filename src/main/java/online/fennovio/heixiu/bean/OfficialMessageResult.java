/*
 * Typed response wrapper whose BaseResult payload is a list of OfficialMessageBean entries.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class OfficialMessageResult extends BaseResult<List<OfficialMessageBean>> {
}
