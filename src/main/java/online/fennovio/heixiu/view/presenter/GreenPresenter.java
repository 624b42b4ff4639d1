/*
 * Binds GreenView to a new AppModelImpl and declares no requests of its own, so only inherited
 * BasePresenter behaviour applies.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.GreenView;

/**
 * 绿色
 */

public class GreenPresenter extends BasePresenter<GreenView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
