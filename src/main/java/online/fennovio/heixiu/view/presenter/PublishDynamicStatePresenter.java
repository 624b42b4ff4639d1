/*
 * Presenter for publishing a dynamic post, reporting back to PublishDynamicStateView. UploadFile
 * sends a file through AppModel with a progress listener, and sendDynamic posts the dynamic
 * itself. UploadFile wraps its request in loadView and hideView. sendDynamic touches neither, so
 * any waiting display during sending is left to the view.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.net.listener.UploadProgressListener;

import java.util.Map;

import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.PublishDynamicStateView;

public class PublishDynamicStatePresenter extends BasePresenter<PublishDynamicStateView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void UploadFile(Map h, Map m, UploadProgressListener p){
        mView.loadView();
        // The UploadProgressListener p is handed straight to the model, so progress updates reach
        // the caller without passing through this presenter.
        model.uploadFile(h, m, p, new ResultListener<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()){
                    mView.uploadResult(result);
                }else if (result.getCode() == NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT, result.getMessage());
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

    public void sendDynamic(Map h, Map m) {

        model.sendDynamic(h, m, new ResultListener<StringResult>() {
            @Override
            public void onSuccess(StringResult bean) {
                // Codes other than OK and ERROR produce no callback and no toast, and since no
                // loading view was shown here nothing needs hiding.
                if (bean.getCode()== NetStatusEnum.OK.getCode()){
                    mView.dynamicResult(bean);
                }else if (bean.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,bean.getMessage());
                }
            }

            @Override
            public void onFailure(String message) {
                mView.showToast(ToastMode.SHORT,message);
            }
        });
    }
}
