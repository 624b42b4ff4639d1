/*
 * Extends IView with one setter taking a BaseResult that wraps a UserEquityBean.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.UserEquityBean;

/**
 * <p>类描述：女神榜视图接口</p>
 */
public interface GoddessRankingView extends IView {
    void setRoleUserEquity(BaseResult<UserEquityBean> result);
}
