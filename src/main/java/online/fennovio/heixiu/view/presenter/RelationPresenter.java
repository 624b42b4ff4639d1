/*
 * Presenter that binds RelationView to an AppModel; it adds no requests of its own, only the model
 * factory.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.RelationView;

public class RelationPresenter extends BasePresenter<RelationView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
