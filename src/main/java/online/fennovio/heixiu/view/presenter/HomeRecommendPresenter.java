/*
 * Binds HomeRecommendView to a new AppModelImpl; it adds no request methods, so everything else
 * comes from BasePresenter.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.HomeRecommendView;

/**
 * 首页推荐
 */

public class HomeRecommendPresenter extends BasePresenter<HomeRecommendView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
