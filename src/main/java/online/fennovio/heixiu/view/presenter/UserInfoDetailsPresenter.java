/*
 * Drives the profile-view page's four requests through a new AppModelImpl: loading profile
 * details, cancelling or setting a follow, fetching labels and fetching evaluations. Each reply is
 * checked against NetStatusEnum. An OK code is forwarded to a matching UserInfoDetailsView setter,
 * and an ERROR code is shown as a short toast of the server message. Only getLabel and
 * getHomeEvaluate show the loading view before sending, but all four hide it on failure.
 */
package online.fennovio.heixiu.view.presenter;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;

import java.util.Map;

import online.fennovio.heixiu.bean.EvaluateResult;
import online.fennovio.heixiu.bean.LabelResult;
import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;
import online.fennovio.heixiu.bean.UserDetailsResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.model.AppModel;
import online.fennovio.heixiu.model.AppModelImpl;
import online.fennovio.heixiu.util.ResultListener;
import online.fennovio.heixiu.view.view.UserInfoDetailsView;

/**
 * 查看资料页，处理业务
 */
public class UserInfoDetailsPresenter extends BasePresenter<UserInfoDetailsView, AppModel> {


    @Override
    protected
    AppModel initModelImpl() {
        return new AppModelImpl();
    }

    //查看资料获取资料---owner  非owner
    public void getUserUserDetailsData(Map params, Map heder) {
        model.getUserUserDetailsData(params, heder, new ResultListener<UserDetailsResult>() {

            @Override
            public void onSuccess(UserDetailsResult result) {

                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.setUserUserDetailsData(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.showToast(ToastMode.SHORT, result.getMessage());

                }
                mView.hideView();

            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the loading view is hidden before the toast, the same order used in
                // every onFailure in these presenters.
                mView.hideView();
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }

    //取消关注，建立关注
    public void getProfessionCancelattentionData(Map params, Map heder) {

        model.getProfessionCancelattentionData(params, heder, new ResultListener<ProfessionCancelattentionResult>() {

            @Override
            public void onSuccess(final ProfessionCancelattentionResult result) {

                // Here hideView sits inside the OK and ERROR branches, unlike the other three
                // methods. A reply with any other code therefore leaves the loading view as it
                // was.
                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.setProfessionCancelattentionData(result);
                    mView.hideView();
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {
                    mView.hideView();
                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }

    /**
     * Shows the loading view before asking for labels, and every reply or failure hides it again.
     * Only an OK code reaches labelResult.
     */
    public void getLabel(Map params, Map heder) {
        mView.loadView();
        model.getLabel(params, heder, new ResultListener<LabelResult>() {

            @Override
            public void onSuccess(LabelResult result) {

                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.labelResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {

                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }


    /**
     * Same flow as getLabel, with an OK EvaluateResult going to setEvaluateResult.
     */
    public void getHomeEvaluate(Map params, Map heder) {
        mView.loadView();
        model.getHomeEvaluate(params, heder, new ResultListener<EvaluateResult>() {

            @Override
            public void onSuccess(EvaluateResult result) {

                if (result.getCode() == NetStatusEnum.OK.getCode()) {
                    //网络请求成功
                    mView.setEvaluateResult(result);
                } else if (result.getCode() == NetStatusEnum.ERROR.getCode()) {

                    mView.showToast(ToastMode.SHORT, result.getMessage());
                }
                mView.hideView();
            }

            @Override
            public void onFailure(String errorMsg) {
                mView.hideView();
                mView.showToast(ToastMode.SHORT, errorMsg);
            }
        });
    }


}
