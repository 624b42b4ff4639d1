/*
 * Feeds NeighbouringView with a banner and a paged list of recommendations, each fetched by
 * forwarding two maps to an AppModelImpl. Both requests route OK results to a view setter and
 * ERROR codes or transport failures to short toasts. Both hide the loading view on every outcome.
 * They differ in when the loader is raised: always for the banner, but only for the first page of
 * recommendations.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.BannerResult;
import online.fennovio.heixiu.bean.RecommendResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.NeighbouringView;

public class NeighbouringPresenter extends BasePresenter<NeighbouringView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //获取Banner
    public void getBanner(Map map1, Map map2) {
        // In this method, both callbacks call hideView. The success path delivers the banner or
        // toasts, then hides the loading view.
        mView.loadView();
        model.getBanner(map1, map2, new ResultListener<BannerResult>() {
            @Override
            public void onSuccess(BannerResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setBannber(result);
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

    //获取推荐，仅第一页显示加载
    public void getRecommend(Map map1, Map map2) {
        // map2 must map "pageNum" to an Integer. A missing key throws NullPointerException when
        // unboxed, and a value of another type throws ClassCastException. With pageNum 1 the
        // loader is shown, and with pageNum 2 or more it is not, yet both callbacks still call
        // hideView.
        if (1 == (int) map2.get("pageNum"))
            mView.loadView();

        model.getRecommend(map1, map2, new ResultListener<RecommendResult>() {
            @Override
            public void onSuccess(RecommendResult result) {
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    mView.setRecommendResult(result);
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
