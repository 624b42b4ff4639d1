/*
 * Wires InviteRankActivity's tab_title and vp_order fields to views looked up by id, and clears
 * them again on unbind.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andy.fast.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;

import online.fennovio.heixiu.R;

public class InviteRankActivity_ViewBinding implements Unbinder {
  private InviteRankActivity target;

  @UiThread
  public InviteRankActivity_ViewBinding(InviteRankActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRankActivity_ViewBinding(InviteRankActivity target, View source) {
    this.target = target;

    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", TabLayout.class);
    target.vp_order = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vp_order'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRankActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_title = null;
    target.vp_order = null;
  }
}
