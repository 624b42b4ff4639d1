/*
 * Signs the user in either by phone plus verification code or through third-party authorization.
 * The code path gets a token from getLoginResult; the third-party path gets it from isBindResult
 * after authListener supplies openId and state. Both paths save the token with SPUtils and call
 * requestUserInfo. getUserInfoResult then stores the profile and logs in to chat through HxHelper;
 * on success it opens the next screen and finishes this one. getParams_2 builds params for calls
 * without a token, getHeader for calls with one, and loadView and hideView share one
 * LoadingDialog.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.ui.activity.base.BaseActivity;
import com.andy.fast.util.BuildUtil;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.TimerUtil;
import com.hyphenate.EMCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.AppConfig;
import online.fennovio.heixiu.common.Constants;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.dialog.LoadingDialog;
import online.fennovio.heixiu.hxchat.HxHelper;
import online.fennovio.heixiu.util.ChannelUtil;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.EventUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.view.presenter.LoginPresenter;
import online.fennovio.heixiu.view.view.LoginView;

public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.tv_verify_code)
    TextView tv_verify_code;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    private LoadingDialog mLoadingDialog;
    /**
     * Records which third-party button was tapped last; authListener turns true into state 2 and
     * false into state 1.
     */
    private boolean isQQ=true;
    TimerUtil mTimerUtil;
    /**
     * openId and state are filled by authListener.onComplete, then read by requestIsBind and by
     * the AuthActivity bundle in isBindResult.
     */
    String openId;
    int state;

    @Override
    protected LoginPresenter CreatePresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isStatusBarTextColorDark() {
        return AppConfig.isDark();
    }

    @Override
    protected boolean isStatusBarBackgroundTran() {
        return AppConfig.isTran();
    }

    @Override
    protected boolean isNotCanCutAndRecordScreen() {
        return AppConfig.isNotCan();
    }

    /**
     * Both third-party branches set isQQ before asking UMShareAPI for platform info, because the
     * shared authListener reads it only later, in onComplete.
     */
    @Override
    @OnClick({R.id.btn_loginin, R.id.tv_verify_code,R.id.ll_user_agreement,R.id.ll_qq, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_loginin:
                setLoginData();
                break;
            case R.id.tv_verify_code:
                setVerifyCodeData();
                break;
            case R.id.ll_qq:
                isQQ=true;
                UMShareAPI.get(_context).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.ll_wechat:
                isQQ=false;
                UMShareAPI.get(_context).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.ll_user_agreement:
                Bundle bundle=new Bundle();
                bundle.putString("url","http://www.app.example/protocol/agreement.html");
                IntentUtil.startActivity(_context,WebActivity.class,bundle,"嘿聊用户协议");
                break;
            default:
                break;
        }
    }

    /**
     * Checks that the phone field is non-empty and is a valid mobile number before requesting a
     * code; on either failure it only shows a toast and sends nothing.
     */
    private void setVerifyCodeData() {
        if (StringUtil.isEmpty(et_account.getText().toString())) {
            showToast(ToastMode.SHORT, "请输入手机号");
            return;
        }
        if (!StringUtil.isMobileNO(et_account.getText().toString())) {
            showToast(ToastMode.SHORT, "您输入的手机号有误");
            return;
        }
        Map<String,Object> params=getParams_2();
        params.put("type",1);
        params.put("phone",et_account.getText().toString());
        presenter.getVerifyCode(params);
    }

    /**
     * Only checks that both fields are non-empty; unlike setVerifyCodeData, it does not validate
     * the phone format.
     */
    private void setLoginData() {
        if (StringUtil.isEmpty(et_account.getText().toString())) {
            showToast(ToastMode.SHORT, "请输入手机号");
            return;
        }
        if (StringUtil.isEmpty(et_password.getText().toString())) {
            showToast(ToastMode.SHORT, "请输入验证码");
            return;
        }
        Map<String,Object> params=getParams_2();
        params.put("phone",et_account.getText().toString());
        params.put("verifyCode",et_password.getText().toString());
        presenter.getLogin(params);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getVerifyCodeResult(StringResult result) {
        // TimerUtil gets tv_verify_code, a 60000 ms span and a 1000 ms interval (60 one-second
        // ticks), plus two label strings; the timer is kept so onDestroy can cancel it.
        mTimerUtil = new TimerUtil(LoginActivity.this._context, tv_verify_code, 60000, 1000, "s后获取", "获取验证码");
        mTimerUtil.start();
    }

    @Override
    public void getLoginResult(StringResult result) {
        // The returned data is saved as the token first, because requestUserInfo sends it in the
        // header built by getHeader.
        SPUtils.putToken(result.getData());
        requestUserInfo();
    }

    @Override
    public void requestUserInfo() {
        // Unlike the login and code requests, this call sends getHeader, so it needs a token
        // already saved by getLoginResult or isBindResult.
        Map<String,Object> params=getParams_2();
        params.put("uid","");
        presenter.getUserInfo(getHeader(),params);
    }
    @Override
    public void getUserInfoResult(UserResult result) {
        // The profile is saved before the chat login, which uses the profile's hxId and phone.
        DataUtil.putUserDetail(result.getData());
        HxHelper.getInstance().loginEasemob( result.getData().getHxId(),  result.getData().getPhone(), new EMCallBack() {
            @Override
            public void onSuccess() {
                // A profile with no gender goes to RegisterUserInfoAvtivity; any other goes to
                // MainActivity. Either way this screen finishes and the loading dialog is hidden.
                if(result.getData().getGender()==null){
                    IntentUtil.startActivity(_context, RegisterUserInfoAvtivity.class,null ,_context.getResources().getString(R.string.essential_information));
                }else{
                    new HxLinkmanActivity();
                    IntentUtil.startActivity(_context, MainActivity.class,null ,null);
                }
                LoginActivity.this.finish();
                hideView();
            }
            @Override
            public void onError(int i, String s) {
                // On chat login failure only the dialog is closed; the user stays on this screen,
                // and the token remains saved.
                hideView();
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });

    }
    @Override
    public void requestIsBind() {
        Map<String,Object> params=getParams_2();
        params.put("openId",openId);
        params.put("state",state);
        presenter.isBind(params);
    }

    @Override
    public void isBindResult(StringResult result) {
        // Non-empty data is saved as the token and login continues through requestUserInfo.
        // Otherwise openId and state (as a string, e.g. "2") are passed to AuthActivity, and this
        // screen stays open.
        String data=result.getData();
        if(!StringUtil.isEmpty(data)){
            SPUtils.putToken(data);
            requestUserInfo();
        }else{
            Bundle bundle=new Bundle();
            bundle.putString("openId",openId);
            bundle.putString("state",state+"");
            IntentUtil.startActivity(_context,AuthActivity.class,bundle,null);
        }
    }

    /**
     * Holds the same entries as getParams_2 plus the saved token; in this class only
     * requestUserInfo uses it.
     */
    protected Map<String, Object> getHeader() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", SPUtils.getToken());
        map.put("appId", Constants.APPID);
        map.put("platform", Constants.PLATFORM);
        // When getIMEI returns null, the fixed string is sent, so the imei entry is never null; in
        // the non-null case getIMEI is called a second time.
        map.put("imei", BuildUtil.getIMEI(_context) == null ? "0000000001" : BuildUtil.getIMEI(_context));
        map.put("channel", ChannelUtil.getChannel(_context));
        return map;
    }

    protected Map<String, Object> getParams_2() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", Constants.APPID);
        map.put("platform", Constants.PLATFORM);
        map.put("imei", BuildUtil.getIMEI(_context) == null ? "0000000001" : BuildUtil.getIMEI(_context));
        map.put("channel", ChannelUtil.getChannel(_context));
        return map;
    }
    @Override
    public void loadView() {
        // The dialog is created once, on first use, and reused for later loads.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(_context);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideView() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
    @Override
    public void onBackPressed() {
        // The first press only shows a toast. A second press that EventUtil counts as a double hit
        // closes all activities and kills the app.
        if (EventUtil.isDoubleHit()) {
            MyApplication.closeActivity();
            MyApplication.killApp();
        } else {
            showToast(ToastMode.SHORT, "再按一次退出程序");
        }
    }
    /**
     * Shared by both third-party buttons; the state value comes from isQQ, not from the platform
     * argument.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.d(platform.getName()+"-------开始--------------");
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
             // Only logs the keys of the returned map. Then state is set from isQQ (2 when true, 1
             // otherwise) and openId from the "openid" entry, before requestIsBind sends both.
             for (String key : data.keySet()) {
                 LogUtils.d( "key值是：" + key);
             }
            if(isQQ) {
                state = 2;
            }else{
                state =1;
            }
             openId=data.get("openid");
             requestIsBind();
        }
        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.d(t.getMessage()+"-----------出错了---------");
        }
        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.d( "--------取消--------------");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish the authorization started in onViewClicked,
        // so that authListener gets called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running countdown so it stops updating tv_verify_code once the activity is
        // gone.
        if (mTimerUtil != null) {
            mTimerUtil.cancel();
        }
        super.onDestroy();
    }

}
