/*
 * Binds the WelcomeView screen to a new AppModelImpl and defines no requests beyond what
 * BasePresenter already provides.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.WelcomeView;

public class WelcomePresenter extends BasePresenter<WelcomeView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
