/*
 * Backs InformReasonView with two independent requests, saving a report and uploading a file. Both
 * show the loading view before calling the model. On the callback each checks the result code: OK
 * passes the result to the view and ERROR shows the server message as a toast. hideView runs on
 * every path, including transport failures, which toast the failure message instead.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.FeedbackResult;
import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.InformReasonView;

public class InformReasonPresenter  extends BasePresenter<InformReasonView, AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }

    /**
     * Passes map and headerMap to the model's getSaveReportData. For a code that is neither OK nor
     * ERROR, the view gets neither data nor toast, and only hideView runs.
     */
    public void getSaveReportData(Map<String, Object> map, Map headerMap){
        mView.loadView();
        model.getSaveReportData(map, headerMap, new ResultListener<FeedbackResult>() {
            @Override
            public void onSuccess(FeedbackResult result) {
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    mView.setSaveReportData(result);
                } else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,msg);

            }
        });
    }


    /**
     * Passes map and headerMap to the model's uploadFile; an OK UploadResult goes to the view's
     * uploadResult. The trailing hideView runs for OK, ERROR and any other code alike, so the
     * loading view is dismissed whatever the code.
     */
    public void UploadFile(Map<String, Object> map, Map headerMap){
        mView.loadView();
        model.uploadFile(map, headerMap, new ResultListener<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    mView.uploadResult(result);
                    mView.hideView();
                } else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
                mView.hideView();
            }

            // A failure message with no result object ends the upload with a hidden loading view
            // and a short toast.
            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,msg);

            }
        });
    }
}
