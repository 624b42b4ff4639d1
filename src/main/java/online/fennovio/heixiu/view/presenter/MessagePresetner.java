/*
 * Presenter for MessageView with no requests of its own; it only supplies a new AppModelImpl as
 * its AppModel.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.MessageView;

public class MessagePresetner extends BasePresenter<MessageView,AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
