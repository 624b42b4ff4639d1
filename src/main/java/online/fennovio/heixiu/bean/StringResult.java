/*
 * Typed response wrapper whose BaseResult payload is a single String.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

public class StringResult extends BaseResult<String> {
}
