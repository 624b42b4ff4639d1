/*
 * Binds an AuthActivity to its layout. et_account and et_password are filled by type,
 * tv_verify_code is both filled and made clickable, and btn_bind only gets a click handler. Both
 * clicks go to onViewClicked, which chooses by view id. unbind nulls the three fields and detaches
 * both listeners, and it throws IllegalStateException if called a second time.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class AuthActivity_ViewBinding implements Unbinder {
  private AuthActivity target;

  private View view2131297272;

  private View view2131296374;

  public AuthActivity_ViewBinding(AuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthActivity_ViewBinding(final AuthActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // tv_verify_code is found once and then cast, so one view serves as both the field and the
    // click source; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_verify_code, "field 'tv_verify_code' and method 'onViewClicked'");
    target.tv_verify_code = Utils.castView(view, R.id.tv_verify_code, "field 'tv_verify_code'", TextView.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_bind is kept in view2131296374 only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_bind, "method 'onViewClicked'");
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_password = null;
    target.tv_verify_code = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks, which capture target.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
  }
}
