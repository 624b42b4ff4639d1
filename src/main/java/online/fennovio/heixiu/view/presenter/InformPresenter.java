/*
 * Requests report content for InformView. It shows the loading view and calls the model's
 * getReportContentData. An OK result goes to the view and an ERROR result's message to a toast.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.InformResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.InformView;

public class InformPresenter  extends BasePresenter<InformView, AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }


    /**
     * Sends map and headerMap to getReportContentData. A code other than OK or ERROR delivers no
     * data and shows no toast; only the trailing hideView runs, so the loading view still goes
     * away.
     */
    public void getUserUserDetailsData(Map<String, Object> map, Map headerMap){
        mView.loadView();
        model.getReportContentData(map, headerMap, new ResultListener<InformResult>() {
            @Override
            public void onSuccess(InformResult result) {
                if(result.getCode()== NetStatusEnum.OK.getCode()){
                    mView.setReportContentData(result);
                }else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
                mView.hideView();
            }

            // Network-level failure carries only a message string; the loading view is hidden
            // before the toast appears.
            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,msg);

            }
        });
    }


}
