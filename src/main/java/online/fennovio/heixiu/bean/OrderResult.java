/*
 * Typed response wrapper whose BaseResult payload is a list of OrderBean records.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class OrderResult extends BaseResult<List<OrderBean>> {
}
