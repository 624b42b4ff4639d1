/*
 * Presenter for the top-up page that only binds TopUpView to a new AppModelImpl; it defines no
 * requests of its own.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.TopUpView;

/**
 * 充值页，处理业务
 */
public class TopUpPresenter extends BasePresenter<TopUpView, AppModel> {
    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }



}
