/*
 * Binds BaseResult to a list of GifHankPersonBean entries and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class GifHankPersonResult extends BaseResult<List<GifHankPersonBean>> {
}
