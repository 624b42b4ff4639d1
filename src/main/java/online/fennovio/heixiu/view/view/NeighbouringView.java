/*
 * Extends IView with two setters, one for a BannerResult and one for a RecommendResult, both types
 * shared with RecommendView.
 */
package online.fennovio.heixiu.view.view;

import com.andy.fast.view.IView;

import online.fennovio.heixiu.bean.BannerResult;
import online.fennovio.heixiu.bean.RecommendResult;

/**
 * <p>类描述：附近界面视图接口</p>
 */
public interface NeighbouringView extends IView {
    void setBannber(BannerResult result);

    void setRecommendResult(RecommendResult result);
}
