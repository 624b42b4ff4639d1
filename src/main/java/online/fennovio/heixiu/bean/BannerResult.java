/*
 * Concrete BaseResult whose type argument, a list of BannerBean, stays readable through
 * reflection.
 */
package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

public class BannerResult extends BaseResult<List<BannerBean>> {
}
