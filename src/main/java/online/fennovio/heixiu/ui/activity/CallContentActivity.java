/*
 * Sends four startup requests and caches their answers, without a screen of its own. The
 * constructor creates and attaches a presenter, then asks for call content, app info, the role
 * level table and the top-up options. Each set callback stores its data only when the result code
 * is 0, into SPUtils or DataUtil, so other code can read it later. The view hooks are empty, and
 * getContext returns the application context.
 */
package online.fennovio.heixiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.bus.Bus;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.base.BaseNoLodingActivity;
import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.CallContentResult;
import online.fennovio.heixiu.bean.GoddessClassBean;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.view.presenter.CallContentPresenter;
import online.fennovio.heixiu.view.view.CallContentView;

public class CallContentActivity extends BaseNoLodingActivity<CallContentView, CallContentPresenter>
        implements CallContentView {


    private Activity mActivity;

    public CallContentActivity(Activity mActivity) {
        this.mActivity = mActivity;

        // The presenter is created and attached here, before any request is made, so each reply
        // has this object to call back.
        presenter = new CallContentPresenter();
        ((CallContentPresenter) presenter).onAttach(this);
        presenter.getCallContent(getHeader(), getParams());


        //请求app信息数据
        Map<String, Object> appParams = getParams();
        // Only the app-info request carries appId; every other request calls getParams on its own.
        appParams.put("appId", Constants.APPID);
        presenter.getAppInfoData(getHeader(), appParams);

        //请求女神等级
        presenter.getRoleGetallData(getHeader(), getParams());


        //请求充值数据
        presenter.getHomePrepaidData(getHeader(), getParams());


    }

    @Override
    public void showToast(ToastMode mode, String text) {

    }

    @Override
    public void hideView() {

    }

    @Override
    public void loadView() {

    }

    @Override
    public void onViewClicked(View v) {

    }


    @Override
    public Context getContext() {
        return MyApplication.getContext();
    }


    @Override
    public void setCallContent(CallContentResult bean) {

        if (bean.getCode() == 0) {

            // The returned content is cached as the chat-list hint text.
            SPUtils.putChatListHint(bean.getData().getContent());


        }

    }


    @Override
    public void setAppData(BaseResult<AppInfoBean> bean) {
        if (bean.getCode() == 0) {

            // The hide flag is stored first and then read back, so the event below is posted only
            // when SPUtils reports the stored value as true.
            SPUtils.putVideoVisibilityBoolean(bean.getData().getHideen());

            DataUtil.putAppInfoData(bean.getData());


            if (SPUtils.getVideoVisibilityBoolean()) {

                // The plain string event goes out on the shared bus to any subscriber listening
                // for it.
                Bus.obtain().post("VIDEO_VISIBILITY");

            }
        }


    }


    @Override
    public void setRoleGetallData(BaseResult<GoddessClassBean> bean) {
        // Unlike setCallContent and setAppData, the level and top-up callbacks also skip a result
        // whose data is null.
        if (bean.getCode() == 0 && bean.getData() != null) {
            DataUtil.putGoddessClassData(bean.getData());

        }

    }


    @Override
    public void setHomePrepaidData(BaseResult<List<TopUpHeiXiuMoneyBean>> bean) {
        if (bean.getCode() == 0 && bean.getData() != null) {
            // The whole result wrapper is stored here, not just its data list.
            DataUtil.putHeiXiuMoney(bean);

        }
    }


}
