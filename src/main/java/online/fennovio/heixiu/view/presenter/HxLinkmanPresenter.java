/*
 * Fetches the linkman data for HxLinkmanView through the model and hands any successful response
 * straight to the view. Failures become a short toast.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.model.base.IModel;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.HxLinkmanResult;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.view.view.HxLinkmanView;

public class HxLinkmanPresenter extends BasePresenter<HxLinkmanView, AppModel> {

    @Override
    protected AppModel initModelImpl() {
        // Empty anonymous subclass, so the model behaves as a plain AppModelImpl.
        return new AppModelImpl() {
        };
    }

    /**
     * onSuccess applies no result-code test, so whatever the model delivers reaches
     * setHxLinkmanData before hideView. No loadView is issued before the request.
     */
    public void getHxLinkmanData(Map<String, Object> params, Map headers) {
        model.getHxLinkmanData(params, headers, new IModel.CallBackListener<HxLinkmanResult>() {
            @Override
            public void onSuccess(HxLinkmanResult result) {
                mView.setHxLinkmanData(result);
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
                mView.hideView();
            }
        });
    }
}
