/*
 * Loads the share home data and the share content data for InviteOneView. Both methods have the
 * same shape: loadView before the request, a code check on the BaseResult, and hideView on every
 * path. The check hands the result to the view on OK or shows its message as a toast on ERROR. The
 * class declares no fields of its own, and the two methods do not depend on each other, so they
 * can be called in any order.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.ShareContentBean;
import online.fennovio.heixiu.bean.ShareHomeBean;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.InviteOneView;

public class InviteOnePresenter  extends BasePresenter<InviteOneView,AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl() ;
    }


    /**
     * The callback calls loadView again before the code check, so the loading view is up while the
     * request runs and while the response is handled. A code other than OK or ERROR produces
     * neither data nor toast, only hideView.
     */
    public void getShareHomeData(Map<String, Object> map, Map headerMap){
        mView.loadView();
        model.getShareHomeData(map, headerMap, new ResultListener<BaseResult<ShareHomeBean>>() {
            @Override
            public void onSuccess(BaseResult<ShareHomeBean> result) {
                mView.loadView();
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    mView.setShareHomeData(result);
                } else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,result.getMessage());
                }
                mView.hideView();
            }

            // A failure message without a result object hides the loading view, then shows the
            // message as a short toast.
            @Override
            public void onFailure(String msg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,msg);

            }
        });
    }


    /**
     * Same flow as getShareHomeData but for BaseResult<ShareContentBean>: OK goes to
     * setShareContentData, ERROR to a toast, and hideView ends both callbacks.
     */
    public void getShareContentData(Map<String, Object> map, Map headerMap){
        mView.loadView();
        model.getShareContentData(map, headerMap, new ResultListener<BaseResult<ShareContentBean>>() {
            @Override
            public void onSuccess(BaseResult<ShareContentBean> result) {
                mView.loadView();
                if(result.getCode()==NetStatusEnum.OK.getCode()){
                    mView.setShareContentData(result);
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
