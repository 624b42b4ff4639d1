/*
 * Connects ChatMessageView with a new AppModelImpl supplied by initModelImpl; it declares no
 * requests or view callbacks of its own.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.presenter.base.BasePresenter;

import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.ChatMessageView;

public class ChatMessagePresenter extends BasePresenter<ChatMessageView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }
}
