/*
 * Binds the account given by the openId and state intent extras to a phone number, then signs the
 * user in. The user requests a verification code for the phone in et_account, which starts a
 * countdown on tv_verify_code, and then binds using the code typed into et_password. A successful
 * bind stores the returned token, fetches and saves the user's details, and logs into chat through
 * HxHelper. After that login the user goes to profile setup if no gender is on record, or to
 * MainActivity otherwise.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.BuildUtil;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.TimerUtil;
import com.andy.fast.util.ToastUtil;
import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.dialog.LoadingDialog;
import online.fennovio.heixiu.hxchat.HxHelper;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.view.presenter.AuthPresenter;
import online.fennovio.heixiu.view.view.AuthView;

public class AuthActivity extends BaseBussActivity<AuthView, AuthPresenter> implements AuthView {
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_verify_code)
    TextView tv_verify_code;


    TimerUtil mTimerUtil;
    String openId, state;
    private LoadingDialog mLoadingDialog;
    /**
     * Chat login errors are posted to this handler, which runs on the looper of the thread that
     * created it. Only code 204 shows a toast; other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 204:
                    ToastUtil.obtain().Short(_context, "用户名不存在");
                    break;
            }
        }
    };

    @Override
    @OnClick({R.id.btn_bind, R.id.tv_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                requestBindAuth();
                break;
            case R.id.tv_verify_code:
                requestVerifyCode();
                break;
        }
    }

    @Override
    protected AuthPresenter CreatePresenter() {
        return new AuthPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_auth;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        openId = intent.getStringExtra("openId");
        state = intent.getStringExtra("state");
    }

    @Override
    public void requestVerifyCode() {
        // The phone must be non-empty and pass isMobileNO before the request goes out, and each
        // failure shows its own toast.
        if (StringUtil.isEmpty(et_account.getText().toString())) {
            showToast(ToastMode.SHORT, "请输入手机号");
        } else {
            if (!StringUtil.isMobileNO(et_account.getText().toString())) {
                showToast(ToastMode.SHORT, "您输入的手机号有误");
            } else {
                Map<String, Object> params = getParams_2();
                params.put("type", 1);
                params.put("phone", et_account.getText().toString());
                presenter.getVerifyCode(params);
            }
        }
    }

    @Override
    public void getVerifyCodeResult(StringResult result) {
        // The countdown starts only after the server answers: 60000 ms in 1000 ms ticks, so the
        // label counts down for sixty seconds before showing its reset text.
        mTimerUtil = new TimerUtil(_context, tv_verify_code, 60000, 1000, "s后获取", "获取验证码");
        mTimerUtil.start();
    }

    @Override
    public void requestBindAuth() {
        // openId and state from the intent are sent along with the phone and the typed code.
        Map<String, Object> params = getParams_2();
        params.put("openId", openId);
        params.put("state", state);
        params.put("phone", et_account.getText().toString());
        params.put("verifyCode", et_password.getText().toString());

        presenter.bindAuth(params);

    }

    @Override
    public void BindAuthResult(StringResult result) {
        // The token has to be stored before requestUserInfo runs, because getHeader reads it back
        // from SPUtils.
        SPUtils.putToken(result.getData());
        requestUserInfo();
    }

    @Override
    public void requestUserInfo() {
        Map<String, Object> params = getParams_2();
        // An empty uid is sent, and the request relies on the token carried in the header.
        params.put("uid", "");
        presenter.getUserInfo(getHeader(), params);
    }

    @Override
    public void getUserInfoResult(UserResult result) {
        DataUtil.putUserDetail(result.getData());
        // The user record's hx id and phone are used as the chat login credentials.
        HxHelper.getInstance().loginEasemob(result.getData().getHxId(), result.getData().getPhone(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // With no gender on record the user is sent to RegisterUserInfoAvtivity, otherwise
                // to MainActivity; in both cases this screen then finishes.
                if (result.getData().getGender() == null) {
                    IntentUtil.startActivity(_context, RegisterUserInfoAvtivity.class, null, _context.getResources().getString(R.string.essential_information));
                } else {
                    new HxLinkmanActivity();
                    IntentUtil.startActivity(_context, MainActivity.class, null, null);
                }
                finish();
                hideView();
            }

            @Override
            public void onError(int i, String s) {
                // The error code becomes msg.what, so handleMessage can choose a message for each
                // code.
                Message msg = mHandler.obtainMessage();
                msg.what = i;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });

    }


    @Override
    protected Map<String, Object> getHeader() {
        Map<String, Object> header = new HashMap<>();
        header.put("token", SPUtils.getToken());
        header.put("appId", Constants.APPID);
        header.put("platform", Constants.PLATFORM);
        header.put("imei", BuildUtil.getIMEI(_context) == null ? "0000000001" : BuildUtil.getIMEI(_context));
        header.put("channel", ChannelUtil.getChannel(_context));
        return header;
    }

    @Override
    public Map<String, Object> getParams_2() {
        Map<String, Object> params = new HashMap<>();
        params.put("appId", Constants.APPID);
        params.put("platform", Constants.PLATFORM);
        params.put("imei", BuildUtil.getIMEI(_context) == null ? "0000000001" : BuildUtil.getIMEI(_context));
        params.put("channel", ChannelUtil.getChannel(_context));
        return params;
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled first, and pending handler messages are removed after
        // super.onDestroy so no toast fires once the screen is gone.
        if (mTimerUtil != null) {
            mTimerUtil.cancel();
        }
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);

    }

}
