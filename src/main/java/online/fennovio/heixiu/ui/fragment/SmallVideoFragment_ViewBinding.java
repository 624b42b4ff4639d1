/*
 * Binds SmallVideoFragment's grid and tv_more views and routes tv_more clicks to onViewClicked.
 * unbind nulls both fields, detaches the click listener and throws if it is called a second time.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class SmallVideoFragment_ViewBinding implements Unbinder {
  private SmallVideoFragment target;

  /**
   * Kept so unbind can remove the click listener after target.tv_more has been cleared.
   */
  private View tvMoreView;

  public SmallVideoFragment_ViewBinding(final SmallVideoFragment target, View source) {
    this.target = target;

    target.mRvDynamicState = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_state, "field 'mRvDynamicState'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmallVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDynamicState = null;
    target.tv_more = null;

    // Detaching the listener drops the listener's reference to the fragment captured in the
    // constructor.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
