/*
 * Presenter for HotView with no request methods; it only supplies a fresh AppModelImpl as the
 * AppModel the base presenter works with.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.HotView;

public class HotPresenter extends BasePresenter<HotView,AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }

}
