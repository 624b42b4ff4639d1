package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.NewPersonView;

/**
 * Presenter for the new-person screen. It only supplies the AppModelImpl model.
 */
public class NewPersonPresenter extends BasePresenter<NewPersonView,AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
