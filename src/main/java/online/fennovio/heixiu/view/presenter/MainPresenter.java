/*
 * Serves the main screen with three background requests: user details, recommended users for the
 * home page, and official-information data. Each one forwards its two maps to an AppModelImpl and
 * routes the callback to MainView by status code. OK goes to a data setter, while ERROR or a
 * transport failure becomes a short toast. Only the official-information request touches the
 * loading view.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.OfficialmsgNoMessageBean;
import online.fennovio.heixiu.bean.RecommendResult;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.MainView;

public class MainPresenter extends BasePresenter<MainView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    // 刷新用户详情
    public void getUserInfo(Map map, Map map1) {
        // Unlike LoginPresenter.getUserInfo, this refresh raises no loading view and ignores codes
        // other than OK and ERROR.
        model.getUserDetails(map, map1, new ResultListener<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.userInfoResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

    //首页推荐用户
    public void getHomeUserRecommendData(Map map1, Map map2) {
        // Codes other than OK and ERROR are dropped without any view call here too.
        model.getHomeUserRecommendData(map1, map2, new ResultListener<RecommendResult>() {
            @Override
            public void onSuccess(RecommendResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setHomeUserRecommendData(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }

    //官方资讯无消息刷新
    public void getOfficialmsgNoMessageData(Map map1, Map map2) {
        model.getOfficialmsgNoMessageData(map1, map2, new ResultListener<BaseResult<OfficialmsgNoMessageBean>>() {
            @Override
            public void onSuccess(BaseResult<OfficialmsgNoMessageBean> result) {
                // The loader is raised only after the response has arrived. It is hidden at the
                // end of this same callback, whatever the code was.
                mView.loadView();
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setOfficialmsgNoMessageData(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String msg) {
                // This method does not call loadView before the request, yet the failure path
                // still calls hideView before toasting.
                mView.hideView();
                mView.showToast(ToastMode.SHORT, msg);
            }
        });
    }
}
