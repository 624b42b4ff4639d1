/*
 * Presenter for IntroductionView with no request methods; its only override returns a new
 * AppModelImpl as the presenter's model.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.IntroductionView;

public class IntroductionPresenter  extends BasePresenter<IntroductionView,AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }

}
