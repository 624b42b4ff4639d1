/*
 * Binds the signature input and counter views into the activity and sends clicks on tv_right to
 * onViewClicked through a debouncing listener. unbind clears both fields and detaches the
 * listener, and it throws if called twice.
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

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  private View mTvRightView;

  @UiThread
  public SignatureActivity_ViewBinding(SignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureActivity_ViewBinding(final SignatureActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInputSignature = Utils.findRequiredViewAsType(source, R.id.et_input_signature, "field 'mEtInputSignature'", EditText.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    // tv_right has no field on the activity; only its click is bound, so the view is kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    mTvRightView = view;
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
    SignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInputSignature = null;
    target.mTvNumber = null;

    // Removing the listener drops its reference to the activity.
    mTvRightView.setOnClickListener(null);
    mTvRightView = null;
  }
}
