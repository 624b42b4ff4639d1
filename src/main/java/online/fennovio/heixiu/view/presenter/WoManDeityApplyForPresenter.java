/*
 * Binds the WoManDeityApplyForView screen to a new AppModelImpl; it declares no request methods of
 * its own beyond BasePresenter.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.WoManDeityApplyForView;

public class WoManDeityApplyForPresenter extends BasePresenter<WoManDeityApplyForView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
