/*
 * Requests the role user equity data through AppModel.getRoleUserEquity for the
 * GoddessRankingView. It uses the generic BaseResult wrapper of UserEquityBean rather than a
 * dedicated result class.
 */
package online.fennovio.heixiu.view.presenter;

import static com.andy.fast.enums.ToastMode.SHORT;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.UserEquityBean;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.GoddessRankingView;

/**
 * 女神排行
 */

public class GoddessRankingPresenter extends BasePresenter<GoddessRankingView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getRoleUserEquity(Map params, Map headers) {
        // The loading view is shown before the request; hideView ends the success callback for
        // every result code and also runs on failure before the toast.
        mView.loadView();
        model.getRoleUserEquity(params, headers, new ResultListener<BaseResult<UserEquityBean>>() {
            @Override
            public void onSuccess(BaseResult<UserEquityBean> result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    // The whole BaseResult, code and message included, is passed to the view, not
                    // only its data.
                    mView.setRoleUserEquity(result);
                }else if(result.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(SHORT,result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String error) {
                mView.hideView();
                mView.showToast(SHORT,error);
            }
        });
    }
}
