/*
 * Uploads a file through the model, showing the loading view for the duration of the call and
 * passing the result to AddPhotoView when its code is OK.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.net.listener.UploadProgressListener;

import java.util.Map;

import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.AddPhotoView;

public class AddPhotoPresenter extends BasePresenter<AddPhotoView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void UploadFile(Map params, Map headers, UploadProgressListener listener){
        mView.loadView();
        // The caller's progress listener is handed to the model untouched; this presenter handles
        // only the final result.
        model.uploadFile(params, headers, listener,new ResultListener<UploadResult>() {

            @Override
            public void onSuccess(UploadResult result) {
                if(result.getCode().intValue() == NetStatusEnum.OK.getCode()){
                    mView.uploadResult(result);
                }else if(result.getCode().intValue() == NetStatusEnum.ERROR.getCode()){
                    // ERROR shows the server message; any other code is dropped, though hideView
                    // below still runs.
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure also closes the loading view before its message is toasted.
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
}
