/*
 * Wires WithdrawDepositActivity's balance, account, amount and agreement views from the decor view
 * or a given root, and routes clicks on four ids to onViewClicked through debouncing listeners.
 * Each clickable view is kept in its own field so its listener can be removed later. unbind nulls
 * all bound fields, detaches the four listeners, and throws if called a second time.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.widget.GradientColorTextView;

public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  /**
   * Holds the btn_next view so unbind can clear its listener; the three fields below do the same
   * for ll_pitch_on, tv_right and tv_select_username.
   */
  private View view2131296391;

  private View view2131296730;

  private View view2131297239;

  private View view2131297246;

  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", GradientColorTextView.class);
    target.mZfbUsername = Utils.findRequiredViewAsType(source, R.id.zfb_username, "field 'mZfbUsername'", TextView.class);
    target.mEtMoneyNumber = Utils.findRequiredViewAsType(source, R.id.et_money_number, "field 'mEtMoneyNumber'", EditText.class);
    target.mIvPitchOn = Utils.findRequiredViewAsType(source, R.id.iv_pitch_on, "field 'mIvPitchOn'", ImageView.class);
    // All four listeners pass the clicked view itself, so onViewClicked tells the buttons apart by
    // view id, while DebouncingOnClickListener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_username, "method 'onViewClicked'");
    view2131297246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pitch_on, "method 'onViewClicked'");
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails at the check above instead
    // of touching the views again.
    this.target = null;

    target.mTvMoney = null;
    target.mZfbUsername = null;
    target.mEtMoneyNumber = null;
    target.mIvPitchOn = null;

    // Detaching the listeners means the views no longer reference the activity through their click
    // callbacks.
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131297246.setOnClickListener(null);
    view2131297246 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
  }
}
