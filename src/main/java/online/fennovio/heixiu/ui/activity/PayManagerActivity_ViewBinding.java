/*
 * Wires PayManagerActivity's two text fields and its row click to views found under a root view,
 * and reverses that on unbind.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class PayManagerActivity_ViewBinding implements Unbinder {
  private PayManagerActivity target;

  /**
   * Kept so that unbind can remove the row's click listener.
   */
  private View rlAlipayView;

  public PayManagerActivity_ViewBinding(PayManagerActivity target) {
    // The one-argument form looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PayManagerActivity_ViewBinding(final PayManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvAlipayLeft = Utils.findRequiredViewAsType(source, R.id.tv_alipay_left, "field 'mTvAlipayLeft'", TextView.class);
    target.tv_zfb_username = Utils.findRequiredViewAsType(source, R.id.tv_zfb_username, "field 'tv_zfb_username'", TextView.class);
    // The row's clicks go through a debounce to onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayManagerActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAlipayLeft = null;
    target.tv_zfb_username = null;

    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
  }
}
