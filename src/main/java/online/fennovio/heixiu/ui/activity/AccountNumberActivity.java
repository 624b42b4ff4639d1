/*
 * Shows whether WeChat and QQ are bound, using the cached user detail. A tap records the platform
 * in state first, then acts. If that platform is bound, a confirm dialog sends an unbind request.
 * If not, Umeng's platform authorization runs, and its onComplete stores the openid and sends a
 * bind request. Either reply refreshes the user data and the two rows. The cancel-account row asks
 * for confirmation, then sends the logoff request. Its reply clears the token, logs out of the
 * chat client and opens the login screen.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.bean.BaseResult;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.BooleanResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.HintAlertDialog;
import online.fennovio.heixiu.view.presenter.AccountNumberPresenter;
import online.fennovio.heixiu.view.view.AccountNumberView;

/**
 * 账号相关: binds or unbinds WeChat and QQ (state 1 WeChat, 2 QQ, as at login) and cancels the
 * account.
 */
public class AccountNumberActivity extends BaseBussActivity<AccountNumberView, AccountNumberPresenter> implements AccountNumberView {
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.tv_wx)
    TextView mTvWx;

    /**
     * The platform of the row last tapped; the bind, unbind and result callbacks read it.
     */
    private int state;
    /**
     * Filled by authListener.onComplete just before requestBind reads it.
     */
    private String openId;
    /**
     * Built on the first unbind tap and then reused for both rows. The confirm action works for
     * either platform because requestUnBind reads the current state, not a value captured when the
     * dialog was made.
     */
    private HintAlertDialog mUnBindDialog;
    private HintAlertDialog mLogoffDialog;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_account_number;
    }

    @Override
    protected AccountNumberPresenter CreatePresenter() {
        return new AccountNumberPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        setBindState();
    }

    private void setBindState() {
        UserBean userBean = DataUtil.getUserDetail();
        // Boolean.TRUE.equals treats a null flag as unbound.
        mTvQq.setText(Boolean.TRUE.equals(userBean.getQqopen()) ? "已绑定" : "未绑定");
        mTvWx.setText(Boolean.TRUE.equals(userBean.getWxopen()) ? "已绑定" : "未绑定");
    }

    @Override
    @OnClick({R.id.tv_qq, R.id.tv_wx, R.id.rl_unregister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_qq:
                // Set before bindOrUnBind because the confirm dialog and the authorization
                // callback run later and read state then.
                state = 2;
                bindOrUnBind(DataUtil.getUserDetail().getQqopen(), SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wx:
                state = 1;
                bindOrUnBind(DataUtil.getUserDetail().getWxopen(), SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_unregister:
                if (mLogoffDialog == null) {
                    // Built once and reused on later taps.
                    mLogoffDialog = new HintAlertDialog(_context, 9).setConfirmClickListener(v -> {
                        mLogoffDialog.dismiss();
                        // The server's reply arrives in setUserLogoff.
                        presenter.getUserLogoff(getHeader(), getParams_2());
                    });
                }
                mLogoffDialog.show();
                break;
        }
    }

    private void bindOrUnBind(Boolean isBind, SHARE_MEDIA platform) {
        // TRUE leads to the unbind confirmation. FALSE or null starts authorization for that
        // platform.
        if (Boolean.TRUE.equals(isBind)) {
            if (mUnBindDialog == null) {
                mUnBindDialog = new HintAlertDialog(_context, 4).setConfirmClickListener(v -> {
                    mUnBindDialog.dismiss();
                    requestUnBind();
                });
            }
            mUnBindDialog.show();
        } else {
            // The outcome reaches authListener. For it to arrive, the activity result must be
            // forwarded as onActivityResult does.
            UMShareAPI.get(_context).getPlatformInfo(this, platform, authListener);
        }
    }

    @Override
    public void requestBind() {
        Map<String, Object> params = getParams_2();
        // onComplete fills openId just before this call. When the map has no "openid" key, null is
        // sent.
        params.put("openId", openId);
        params.put("state", state);
        presenter.Bind(getHeader(), params);
    }

    @Override
    public void requestUnBind() {
        Map<String, Object> params = getParams_2();
        // An unbind sends only the platform, with no openId.
        params.put("state", state);
        presenter.UnBind(getHeader(), params);
    }

    @Override
    public void BindResult(BooleanResult result) {
        // The result's content is not checked. The rows are refreshed whatever the server
        // answered.
        refreshUserData();
    }

    @Override
    public void UnBindResult(BooleanResult result) {
        refreshUserData();
    }

    /**
     * The bind flags come back with the refreshed user detail.
     */
    private void refreshUserData() {
        new UserInfoActivity().setSetOnUserDataListener(userBean -> setBindState());
    }

    @Override
    public void setUserLogoff(BaseResult<UserBean> result) {
        // As at logout: the token is cleared first, then the chat account; every screen closes.
        SPUtils.putToken(null);
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Success and failure both end on the login screen with every activity closed, so
                // a failed chat logout only gets logged.
                startActivity(new Intent(_context, LoginActivity.class));
                MyApplication.closeActivity();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d("退出失败" + i + "--------" + s);
                startActivity(new Intent(_context, LoginActivity.class));
                MyApplication.closeActivity();
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.d(platform.getName() + "-------开始--------------");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Authorization completing is what triggers the bind request.
            openId = data.get("openid");
            requestBind();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An authorization error or cancel only logs. No bind request is sent and the rows
            // stay as they were.
            LogUtils.d(t.getMessage() + "-----------出错了---------");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.d("--------取消--------------");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result of the platform's authorization screen to UMShareAPI, which reports it
        // through authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
