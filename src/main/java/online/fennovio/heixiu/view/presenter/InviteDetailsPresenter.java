/*
 * Presenter for InviteDetailsView with no request methods; its only override returns a new
 * AppModelImpl as the presenter's model.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.InviteDetailsView;

public class InviteDetailsPresenter  extends BasePresenter<InviteDetailsView,AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }

}
