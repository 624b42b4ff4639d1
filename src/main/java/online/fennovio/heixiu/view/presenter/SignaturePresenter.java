/*
 * Presenter for the signature page that only binds SignatureView to a new AppModelImpl and defines
 * no requests of its own.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.SignatureView;

/**
 * 签名页，处理业务
 */
public class SignaturePresenter extends BasePresenter<SignatureView, AppModel> {
    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }


}
