/*
 * Withdrawal screen that shows the balance and linked account, validates an entered amount and
 * sends it through WithdrawDepositPresenter. initData takes the balance from the "money" extra or
 * else from the stored user detail. onViewClicked handles the submit, agreement toggle, details
 * and account buttons. setPayGowithdraw receives the presenter's result and lowers the shown
 * balance on success, and the shown balance text is the only balance the checks use.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ToastUtil;

import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.MathUtils;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.view.presenter.WithdrawDepositPresenter;
import online.fennovio.heixiu.view.view.WithdrawDepositVIew;
import online.fennovio.heixiu.widget.GradientColorTextView;

public class WithdrawDepositActivity extends BaseBussActivity<WithdrawDepositVIew, WithdrawDepositPresenter> implements WithdrawDepositVIew {

  @BindView(R.id.tv_money)
  GradientColorTextView mTvMoney;
  @BindView(R.id.zfb_username)
  TextView mZfbUsername;
  @BindView(R.id.et_money_number)
  EditText mEtMoneyNumber;
  @BindView(R.id.iv_pitch_on)
  ImageView mIvPitchOn;
  /**
   * Agreement state, true at start; submit is refused while it is false, and the ll_pitch_on
   * toggle flips it together with its icon.
   */
  private Boolean mIsCheck = true;
  /**
   * Withdrawal type sent with each request; taken from the "type" intent extra, 2 when absent.
   */
  int type = 2;

  @Override
  protected WithdrawDepositPresenter CreatePresenter() {
    return new WithdrawDepositPresenter();
  }


  @Override
  protected void initView() {
    super.initView();
    tv_right.setText(ResUtil.getString(_context, R.string.details_title));
    tv_right.setVisibility(View.VISIBLE);
    tv_right.setTextColor(ResUtil.getColor(_context, R.color.white));
  }

  @Override
  protected void initData() {
    super.initData();
    type = getIntent().getIntExtra("type", 2);
    money = getIntent().getStringExtra("money");
    // An empty or missing "money" extra falls back to the stored user's money, and an empty stored
    // value shows "0".
    if (StringUtil.isEmpty(money)) {
      UserBean bean = DataUtil.getUserDetail();
      mTvMoney.setText(StringUtil.isEmpty(bean.getMoney()) ? "0" : bean.getMoney());
    } else mTvMoney.setText(money);
    mZfbUsername.setText(DataUtil.getUserDetail().getAlipayAccount());

  }

  String money;

  @OnClick({R.id.tv_right, R.id.btn_next, R.id.tv_select_username, R.id.ll_pitch_on})
  @Override
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_next:
        //提现
        String number = mEtMoneyNumber.getText().toString().trim();
        // An empty field is replaced by "0", so the comparisons below never receive an empty
        // string.
        if (TextUtils.isEmpty(number)) {
          number = "0";
        }
        String sum = mTvMoney.getText().toString().trim();
        // Checks run in order: balance via getCompareBigDecimal(number, sum), then the agreement
        // flag, then the 50 minimum via getCompareBigDecimal("50", number); the first failure
        // shows its toast and nothing is sent.
        if (MathUtils.getInstance().getCompareBigDecimal(number, sum)) {
          if (mIsCheck) {
            if (MathUtils.getInstance().getCompareBigDecimal("50", number)) {
              // Request parameters start from getParams_2 and gain the type and the entered amount
              // as a string.
              Map<String, Object> map = getParams_2();
              map.put("type", type);
              map.put("money", number);
              presenter.getPayGowithdraw((getHeader()), map);
            } else {
              ToastUtil.obtain().Short(_context, "每笔提现最低50元");
            }
          } else {
            ToastUtil.obtain().Short(_context, "请同意嘿聊服务协议");
          }
        } else {
          ToastUtil.obtain().Short(_context, "您的提现金额不足");
        }
        break;
      case R.id.ll_pitch_on:
        //同意提现协议
        mIsCheck = !mIsCheck;
        if (mIsCheck) {
          mIvPitchOn.setBackgroundResource(R.mipmap.icon_pitch_on_true);
        } else {
          mIvPitchOn.setBackgroundResource(R.mipmap.icon_pitch_on_false);
        }
        break;
      case R.id.tv_right:
        Bundle bundle = new Bundle();
        bundle.putInt("position", 3);
        IntentUtil.startActivity(_context, OrderActivity.class, bundle,
          "明细");
        break;
      case R.id.tv_select_username:
        //选择账号
        IntentUtil.startActivity(_context, PayManagerActivity.class, null,
          ResUtil.getString(_context, R.string.admin_zfb_title));
        //支付宝账号
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-reads the account each time the screen resumes, so a change made in PayManagerActivity
    // can show on return.
    mZfbUsername.setText(DataUtil.getUserDetail().getAlipayAccount());
  }

  @Override
  public void setPayGowithdraw(BaseResult result) {
    // Code 0 counts as success; both branches toast the server message.
    if (result.getCode() == 0) {
      ToastUtil.obtain().Short(_context, result.getMessage());
      String sum = mTvMoney.getText().toString().trim();
      String number = mEtMoneyNumber.getText().toString().trim();
      // The new balance is computed from the field text read now, so it matches the sent amount
      // only if the field was not edited meanwhile; clearing the field afterwards readies the next
      // entry.
      mTvMoney.setText(MathUtils.getInstance().getSubtractBigDecimal(sum, number));
      mEtMoneyNumber.setText("");
    } else {
      ToastUtil.obtain().Short(_context, result.getMessage());
    }
  }


  @Override
  protected boolean isStatusBarTextColorDark() {
    return false;
  }

  @Override
  protected int getLayout(Bundle bundle) {
    return R.layout.activity_withdraw_deposit;
  }
}
