/*
 * Backs the official-information detail screen with two requests: one fetches an
 * OfficialMessageBean, and one sends an update whose result has no typed payload. Both forward
 * their two maps to an AppModelImpl and show the loading view before the request and again when
 * the response arrives. Both hide it at the end of every callback. OK results go to a view setter,
 * while ERROR codes and transport failures become short toasts.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.OfficialMessageBean;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.OfficialInformationDetailsView;

public class OfficialInformationDetailsPresenter extends BasePresenter<OfficialInformationDetailsView, AppModel> {

    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //获取官方资讯详情
    public void getOfficialMsgDetails(Map map1, Map map2) {
        mView.loadView();
        model.getOfficialMsgDetails(map1, map2, new ResultListener<BaseResult<OfficialMessageBean>>() {
            @Override
            public void onSuccess(BaseResult<OfficialMessageBean> result) {
                // This second loadView follows the one made before the request. Codes other than
                // OK and ERROR reach neither the setter nor a toast, but still end with hideView.
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setOfficialMsgDetailsResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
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

    //更新官方资讯
    public void getUpdataOfficialmsgData(Map map1, Map map2) {
        mView.loadView();
        // With the raw BaseResult type, the view's setter receives the result without a declared
        // payload type.
        model.getUpdataOfficialmsgData(map1, map2, new ResultListener<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setUpdataOfficialmsgData(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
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

}
