/*
 * Splash screen that shows the logo and channel, waits two seconds, secures runtime permissions,
 * then routes to the introduction, login or main screen. The delayed runnable posted in initData
 * either calls startView directly or requests permissions, and in that case
 * onRequestPermissionsResult calls startView. startView reads stored flags through SPUtils and,
 * for a user with a token, logs into chat through HxHelper before choosing MainActivity or
 * LoginActivity. onDestroy drops the pending runnable so routing never starts after the screen is
 * gone.
 */
package online.fennovio.heixiu.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.andy.fast.ui.activity.base.BaseActivity;
import com.andy.fast.util.IntentUtil;
import com.hyphenate.EMCallBack;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.AppConfig;
import online.fennovio.heixiu.hxchat.HxHelper;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.umeng.UMengUtils;
import online.fennovio.heixiu.view.presenter.WelcomePresenter;
import online.fennovio.heixiu.view.view.WelcomeView;

public class WelcomeActivity extends BaseActivity<WelcomeView, WelcomePresenter> implements WelcomeView {

  @BindView(R.id.iv_wei_come_logo)
  ImageView mIvWeiComeLogo;
  @BindView(R.id.tv_channel)
  TextView mTvChannel;

  /**
   * Created on the thread that builds the activity, so the delayed startup runnable runs on that
   * thread's looper.
   */
  private final Handler mHandler = new Handler();

  @Override
  public Context getContext() {
    // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT the activity finishes itself
    // here, yet it still returns itself as the context.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
      finish();
    }
    return this;
  }

  @Override
  protected WelcomePresenter CreatePresenter() {
    return new WelcomePresenter();
  }

  @Override
  protected void initData() {
    ImageUtil.load(_context, R.mipmap.icon_wei_come_heiliao, mIvWeiComeLogo, false);
    TextView textView = (TextView) findViewById(R.id.tv_channel);
    textView.setText(UMengUtils.getChannelValue(_context));
    if (SPUtils.getToken() != null) {
      UserInfoActivity userInfoActivity = new UserInfoActivity();
    }

    // Fires 2000 ms after initData; both the permission check and the routing wait for this delay.
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // 大于23，运行时权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // The system dialog is skipped only when all nine checked permissions are granted; a
          // single missing one sends the whole request list below.
          if (ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.ADD_VOICEMAIL) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.USE_SIP) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(WelcomeActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // 已经获取了相关权限，直接启动
            startView();
          } else {
            // The request list holds fourteen entries, a superset of the nine checked above.
            String[] mPermissionList = new String[]{
              Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
              Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
              Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.CAMERA, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
              Manifest.permission.RECORD_AUDIO, Manifest.permission.SET_DEBUG_APP,
              Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
              Manifest.permission.WRITE_APN_SETTINGS};
            // Request code 123 is the value onRequestPermissionsResult tests, so the two must
            // change together.
            ActivityCompat.requestPermissions(WelcomeActivity.this, mPermissionList, 123);
          }
        } else {
          //低于23 直接启动
          startView();
        }
      }
    }, 2000);
  }

  /**
   * Both status-bar and screen-capture flags come from AppConfig, so this screen follows that
   * shared configuration.
   */
  @Override
  protected boolean isStatusBarBackgroundTran() {
    return AppConfig.isTran();
  }

  @Override
  protected boolean isNotCanCutAndRecordScreen() {
    return AppConfig.isNotCan();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Continues to startView whenever the 123 request returns; grantResults are not consulted, so
    // routing proceeds on grant or denial alike.
    if (requestCode == 123) {
      startView();
    }

  }

  private void startView() {
    // A missing chat id clears the stored token first, so a returning user with a saved token but
    // no hx id is sent to LoginActivity by the token check below, unless the introduction branch
    // is taken.
    if (SPUtils.getHxId() == null) {
      SPUtils.putToken(null);
      LogUtils.d("环信的id空了");
    }
    // getIsOne returning 0 routes to IntroductionActivity before any token check.
    if (SPUtils.getIsOne() == 0) {
      IntentUtil.startActivity(this, IntroductionActivity.class, null, "");
      this.finish();
    } else {
      if (SPUtils.getToken() == null) {
        startActivity(new Intent(_context, LoginActivity.class));
        this.finish();
      } else {

        // Login uses the hx id and phone from DataUtil.getUserDetail; the next screen is chosen
        // only in the callback, so the splash stays until chat login answers.
        HxHelper.getInstance().loginEasemob(DataUtil.getUserDetail().getHxId(),
          DataUtil.getUserDetail().getPhone(), new EMCallBack() {
            @Override
            public void onSuccess() {
              HxLinkmanActivity hxLinkmanActivity = new HxLinkmanActivity();
              // A null stored gender clears the token and reopens LoginActivity with the
              // essential_information title, so a user without that value cannot reach
              // MainActivity.
              if (SPUtils.getGenderBoolean() == null) {
                SPUtils.putToken(null);
                IntentUtil.startActivity(_context, LoginActivity.class, null,
                  _context.getResources().getString(R.string.essential_information));
                WelcomeActivity.this.finish();
              } else {
                Intent intent = new Intent(_context, MainActivity.class);
                startActivity(intent);
                WelcomeActivity.this.finish();
              }
            }

            @Override
            public void onError(int i, String s) {
              // On any chat login error the user goes to LoginActivity with the same title and
              // this screen closes; the stored token is left as it is.
              IntentUtil.startActivity(_context, LoginActivity.class, null,
                _context.getResources().getString(R.string.essential_information));
              WelcomeActivity.this.hideView();
              WelcomeActivity.this.finish();
              LogUtils.d("网络异常，请重新启动嘿聊" + s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
          });

      }
    }


  }

  @Override
  protected boolean isStatusBarTextColorDark() {
    return false;
  }

  @Override
  public void loadView() {

  }

  @Override
  public void hideView() {

  }


  @Override
  public void onViewClicked(View view) {
  }


  @Override
  protected int getLayout(Bundle bundle) {
    return R.layout.activity_welcome;
  }

  @Override
  protected void onResume() {
    super.onResume();
    UMengUtils.onResumeActivity(this, this.getPackageName());
  }

  @Override
  protected void onPause() {
    super.onPause();
    UMengUtils.onPauseActivity(this, this.getPackageName());
  }

  @Override
  protected void onDestroy() {
    // Removes the pending startup runnable before teardown, so a splash closed within two seconds
    // launches nothing.
    mHandler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }
}
