/*
 * Binds BaseResult to a list of GifHankBean entries and adds no members.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class GifHankResult extends BaseResult<List<GifHankBean>> {
}
