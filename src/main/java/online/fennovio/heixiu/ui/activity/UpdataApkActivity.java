/*
 * Checks for an app update without being launched as a screen: it is created with a host activity
 * and a type. The constructor attaches the presenter and immediately requests update data, sending
 * the installed version code, app id, platform and channel. The callback compares the server's
 * version code with the installed one and shows UpdataApkDialog on the host activity when the
 * server's is higher. A failed or empty response is shown as a toast only for type 1 and is
 * otherwise just logged.
 */
package online.fennovio.heixiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.util.BuildUtil;
import com.andy.fast.util.ToastUtil;

import java.util.Map;

import online.fennovio.heixiu.base.BaseNoLodingActivity;
import online.fennovio.heixiu.bean.UpdataApkBean;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.dialog.UpdataApkDialog;
import online.fennovio.heixiu.view.presenter.UpdataApkPresenter;
import online.fennovio.heixiu.view.view.UpdataApkView;

public class UpdataApkActivity extends BaseNoLodingActivity<UpdataApkView, UpdataApkPresenter> implements UpdataApkView {

    private int type;
    private Activity mActivity;

    /**
     * The request starts inside the constructor, so creating the object is enough to run the
     * check; mActivity must be usable later because the dialog and the version lookup depend on
     * it.
     */
    public UpdataApkActivity(Activity mActivity, int type) {
        this.type = type;
        this.mActivity = mActivity;
        presenter = new UpdataApkPresenter();
        presenter.onAttach(this);
        Map<String, Object> mParams = getParams();
        mParams.put("versionCode", BuildUtil.getAppVersionCode(this.mActivity));
        mParams.put("appId", Constants.APPID);
        mParams.put("platform", Constants.PLATFORM);
        mParams.put("channel", ChannelUtil.getChannel(MyApplication.getContext()));
        presenter.getUpdataApkData(mParams);
    }

    @Override
    public Context getContext() {
        return MyApplication.getContext();
    }

    @Override
    public void setUpdataApkData(BaseResult<UpdataApkBean> result) {
        if (result.getCode() == 0 && result.getData() != null) {
            if (mActivity != null) {
                // For example, a server version code of 12 against an installed 11 shows the
                // dialog, while 11 against 11 does nothing.
                if (result.getData().getVersionCode() > getVersion(mActivity)) {
                    UpdataApkDialog updataApkDialog = new UpdataApkDialog(mActivity, result.getData());
                    // If the update is not forced (flag null or false), the dialog ignores taps
                    // outside it but can still be cancelled. If it is forced, the dialog cannot be
                    // cancelled at all.
                    if (result.getData().isIsforce() == null || !result.getData().isIsforce()) {
                        updataApkDialog.setCanceledOnTouchOutside(false);
                    } else {
                        updataApkDialog.setCancelable(false);
                    }
                    updataApkDialog.show();
                }
            }
        } else {
            // This branch covers a non-zero code or null data. Type 1 shows the server's message
            // to the user, and every other type only writes a debug log.
            if (type == 1) {
                ToastUtil.obtain().Short(mActivity, result.getMessage());
            } else {
                LogUtils.d("无需版本更新");
            }
        }
    }

    /**
     * Returns the installed version code, or 0 if the package lookup fails. With 0, any positive
     * server version counts as newer.
     */
    public Integer getVersion(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        Integer versionCode = 0;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
