/*
 * Connects TopUpActivity to its layout. The constructor finds the balance view and the grid under
 * the given root, assigns them to the activity, and sends debounced clicks on the details link and
 * the top-up button to onViewClicked. unbind clears those fields, removes both listeners, and
 * throws if it is called twice.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.widget.GradientColorTextView;

public class TopUpActivity_ViewBinding implements Unbinder {
  private TopUpActivity target;

  private View tvRightView;
  private View btnTopUpView;

  /**
   * The decor view is the search root, so binding must happen after the content view is set.
   */
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", GradientColorTextView.class);
    target.mRvTopUp = Utils.findRequiredViewAsType(source, R.id.rv_top_up, "field 'mRvTopUp'", RecyclerView.class);
    // tv_right is looked up only to attach a listener; the activity's own reference to it comes
    // from its base class.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_up, "method 'onViewClicked'");
    btnTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail.
    this.target = null;

    target.mTvMoney = null;
    target.mRvTopUp = null;

    // Detaching the listeners releases their captured reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnTopUpView.setOnClickListener(null);
    btnTopUpView = null;
  }
}
