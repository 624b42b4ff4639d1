/*
 * Extends IView with three setters taking a UserResult, a RecommendResult and a BaseResult that
 * wraps an OfficialmsgNoMessageBean.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.OfficialmsgNoMessageBean;
import online.fennovio.heixiu.bean.RecommendResult;
import online.fennovio.heixiu.bean.UserResult;

/**
 * <p>类描述：主界面视图接口</p>
 */
public interface MainView extends IView {
    /**
     * 设置用户信息
     *
     * @param userInfoBean
     */
    void userInfoResult(UserResult userInfoBean);

    /**
     * Receives the same RecommendResult type that RecommendView and NeighbouringView also take.
     */
    void setHomeUserRecommendData(RecommendResult result);

    void setOfficialmsgNoMessageData(BaseResult<OfficialmsgNoMessageBean> result);
}
