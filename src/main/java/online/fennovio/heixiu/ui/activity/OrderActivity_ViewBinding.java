/*
 * Finds the tab strip and the pager under a root view, stores them in OrderActivity's fields and
 * clears them on unbind; this screen binds no click handlers.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andy.fast.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;

import online.fennovio.heixiu.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // The one-argument form looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", TabLayout.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_title = null;
    target.vp_order = null;
  }
}
