/*
 * Wires an AccountNumberActivity to its layout. The constructor finds the tv_qq, tv_wx and
 * rl_unregister views, stores the two text views in the activity's fields, and sends clicks on all
 * three to the activity's onViewClicked. unbind undoes this. The view fields keep the clicked
 * views so unbind can detach their listeners, and a second unbind call throws
 * IllegalStateException.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class AccountNumberActivity_ViewBinding implements Unbinder {
  private AccountNumberActivity target;

  private View view2131297233;

  private View view2131297280;

  private View view2131296922;

  public AccountNumberActivity_ViewBinding(AccountNumberActivity target) {
    // Binding against the window's decor view searches the whole activity layout, and
    // findRequiredView throws if a view is absent, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountNumberActivity_ViewBinding(final AccountNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_qq, "field 'mTvQq' and method 'onViewClicked'");
    target.mTvQq = Utils.castView(view, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    view2131297233 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'mTvWx' and method 'onViewClicked'");
    target.mTvWx = Utils.castView(view, R.id.tv_wx, "field 'mTvWx'", TextView.class);
    view2131297280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_unregister has no field on the activity, only a click handler; it is kept in
    // view2131296922 solely so unbind can remove that handler.
    view = Utils.findRequiredView(source, R.id.rl_unregister, "method 'onViewClicked'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountNumberActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind fail at once instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQq = null;
    target.mTvWx = null;

    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297280.setOnClickListener(null);
    view2131297280 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
