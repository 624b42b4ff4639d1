/*
 * Connects LoginActivity's four view fields to views found by id, and routes taps on five views to
 * its onViewClicked. Each tapped view is also kept in its own field so that unbind can reach it,
 * detach its listener and clear every reference.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These fields hold the tapped views only so that unbind can detach their listeners; each is set
   * once, in the constructor.
   */
  private View view2131297272;

  private View view2131296749;

  private View view2131296387;

  private View view2131296732;

  private View view2131296753;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    View view;
    // tv_verify_code is both a field and a click target, so it is found once with
    // findRequiredView, cast into the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tv_verify_code' and method 'onViewClicked'");
    target.tv_verify_code = Utils.castView(view, R.id.tv_verify_code, "field 'tv_verify_code'", TextView.class);
    view2131297272 = view;
    // DebouncingOnClickListener filters out repeat clicks that come in quick succession; doClick
    // forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_user_agreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
    // ll_user_agreement, btn_loginin, ll_qq and ll_wechat only have click handlers, so they are
    // found without a cast and never stored on the target.
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "method 'onViewClicked'");
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loginin, "method 'onViewClicked'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_password = null;
    target.tv_verify_code = null;
    target.tv_user_agreement = null;

    // Listeners are detached before the fields are nulled, so the views no longer hold a reference
    // back to target.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
