/*
 * Loads one invitation's details for InviteOneDetailView. The result code decides whether the data
 * or the server message reaches the view.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.InviteDetailResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.InviteOneDetailView;

public class InviteOneDetailPresenter extends BasePresenter<InviteOneDetailView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }


    /**
     * Nothing is shown while the request is pending. loadView runs only once a response arrives,
     * and hideView closes it at the end of the same callback. An OK result reaches
     * InviteDetailsResult between the two; ERROR shows a toast; any other code shows nothing. On
     * failure only hideView and the toast run.
     */
    public void getInViteDetailsData(Map<String, Object> map, Map headerMap) {
        model.getInViteDetailsData(map,headerMap, new ResultListener<InviteDetailResult>() {
            @Override
            public void onSuccess(InviteDetailResult result) {
                mView.loadView();
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    mView.InviteDetailsResult(result);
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

}
