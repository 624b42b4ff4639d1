/*
 * Presenter for the recommend screen that loads banner data and a paged recommendation list
 * through AppModel and passes them to RecommendView. Both methods send the header map h and
 * parameter map m, pass an OK reply to the view, and toast the message of an ERROR reply. Both
 * call hideView on every reply or failure. getBanner always shows the loading view first, while
 * getRecommend shows it only for page 1, so later pages load without it.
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
import online.fennovio.heixiu.view.view.RecommendView;

public class RecommendPresenter extends BasePresenter<RecommendView, AppModel> {
    @Override
    protected AppModel initModelImpl() {
        return new AppModelImpl();
    }

    public void getBanner(Map h,Map m) {
        mView.loadView();
        model.getBanner(h, m, new ResultListener<BannerResult>() {
            @Override
            public void onSuccess(BannerResult bean) {
                if (bean.getCode()== NetStatusEnum.OK.getCode()){
                    mView.getBannber(bean);
                }else if (bean.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,bean.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String message) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,message);
            }
        });
    }

    /**
     * m must hold an Integer under the key pageNum: a missing key makes the unboxing throw a
     * NullPointerException, and another type a ClassCastException. For pageNum 1 loadView runs;
     * for pageNum 2 it is skipped, yet hideView still runs when the reply comes.
     */
    public void getRecommend(Map h,Map m) {
        // only the first page shows the loading view
        if (1==(Integer) m.get("pageNum")){
            mView.loadView();
        }
        model.getRecommend(h, m, new ResultListener<RecommendResult>() {
            @Override
            public void onSuccess(RecommendResult bean) {
                if (bean.getCode()== NetStatusEnum.OK.getCode()){
                    mView.getRecommendResult(bean);
                }else if (bean.getCode()==NetStatusEnum.ERROR.getCode()){
                    mView.showToast(ToastMode.SHORT,bean.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String message) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT,message);
            }
        });
    }
}
