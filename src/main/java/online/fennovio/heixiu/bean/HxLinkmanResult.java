/*
 * Binds BaseResult to a list of HxLinkmanBean entries and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class HxLinkmanResult extends BaseResult<List<HxLinkmanBean>> {
}
