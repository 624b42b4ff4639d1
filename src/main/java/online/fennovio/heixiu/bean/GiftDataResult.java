/*
 * Binds BaseResult to a list of GiftDataBean entries and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class GiftDataResult extends BaseResult<List<GiftDataBean>> {
}
