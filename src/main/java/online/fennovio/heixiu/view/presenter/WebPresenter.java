/*
 * Binds the app's own WebView screen interface to a new AppModelImpl and adds no requests beyond
 * what BasePresenter provides.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.WebView;

public class WebPresenter extends BasePresenter<WebView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
