package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.util.BuildUtil;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.view.presenter.AboutUsPresenter;
import online.fennovio.heixiu.view.view.AboutUsView;

/**
 * 关于我们 / 联系客服: app name and version, and the service phone and QQ from the app info that
 * CallContentActivity cached.
 */
public class AboutUsActivity extends BaseBussActivity<AboutUsView, AboutUsPresenter> implements AboutUsView {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_service_tel)
    TextView mTvServiceTel;
    @BindView(R.id.tv_service_qq)
    TextView mTvServiceQq;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    protected AboutUsPresenter CreatePresenter() {
        return new AboutUsPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mTvVersion.setText("V" + BuildUtil.getAppVersionName(_context));
        // The app info is missing only when the preload failed; the rows then stay empty.
        AppInfoBean appInfo = DataUtil.getAppInfoData();
        if (appInfo != null) {
            mTvServiceTel.setText("客服电话：" + appInfo.getServiceTel());
            mTvServiceQq.setText("客服QQ：" + appInfo.getServiceQQ());
        }
    }
}
