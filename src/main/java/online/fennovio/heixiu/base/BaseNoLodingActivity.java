/*
 * A plain class that extends no activity, offering the view-callback and header helpers with no
 * loading user interface. hideView, loadView and onViewClicked do nothing, and showToast only
 * writes a log line.
 */
package online.fennovio.heixiu.base;

import android.view.View;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.presenter.base.BasePresenter;
import com.andy.fast.util.BuildUtil;
import com.andy.fast.view.IView;
import com.hyphenate.easeui.model.StringConstant;

import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;

public class BaseNoLodingActivity<V extends IView, P extends BasePresenter> {

    protected P presenter;

    public void hideView() {

    }


    public void loadView() {

    }

    public void onViewClicked(View view) {
    }

    //设置头信息
    protected Map<String, Object> getHeader() {
        Map<String, Object> header = new HashMap<>();
        header.put(StringConstant.TOKEN, SPUtils.getToken());
        header.put(StringConstant.APPID, Constants.APPID);
        header.put(StringConstant.PLAT_FORM, Constants.PLATFORM);
        // There is no activity context here, so the device id and channel are read through the
        // application context. A null device id falls back to a fixed id string.
        header.put(StringConstant.KEY_IMEI, BuildUtil.getIMEI(MyApplication.getContext()) == null ? "0000000001" : BuildUtil.getIMEI(MyApplication.getContext()));
        header.put(StringConstant.CHANNEL, ChannelUtil.getChannel(MyApplication.getContext()));
        return header;
    }

    protected Map<String, Object> getParams() {
        return new HashMap<>();
    }


    /**
     * The mode argument is not used. The message goes only to the debug log and is never shown to
     * the user.
     */
    public void showToast(ToastMode mode, String message) {
        LogUtils.d(message + "--------------出错了");
    }

}
