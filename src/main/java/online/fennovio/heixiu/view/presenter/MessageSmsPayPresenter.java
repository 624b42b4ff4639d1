/*
 * Loads MessageSmsPayBean data for MessageSmsPayView by forwarding two maps to an AppModelImpl.
 * Unlike the other presenters here, it never inspects the status code.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.MessageSmsPayBean;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.MessageSmsPayView;

public class MessageSmsPayPresenter extends BasePresenter<MessageSmsPayView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getMessageSmsPay(Map map1, Map map2) {
        model.getMessageSmsPay(map1, map2, new ResultListener<BaseResult<MessageSmsPayBean>>() {
            @Override
            public void onSuccess(BaseResult<MessageSmsPayBean> result) {
                mView.loadView();
                // Any non-null result is passed to the view whatever its code, so the view also
                // receives error responses. A null result is skipped, but the loader is still
                // hidden.
                if (result != null) {
                    mView.setMessageSmsPayData(result);
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
}
