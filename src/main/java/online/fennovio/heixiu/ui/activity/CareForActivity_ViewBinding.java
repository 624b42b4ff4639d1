/*
 * Assigns the activity's tab layout and view pager from its layout by id, and sets them back to
 * null in unbind. There are no click handlers, so there are no listeners to clear. The
 * one-argument constructor binds against the window's decor view.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andy.fast.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;

import online.fennovio.heixiu.R;

public class CareForActivity_ViewBinding implements Unbinder {
  private CareForActivity target;

  public CareForActivity_ViewBinding(CareForActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CareForActivity_ViewBinding(CareForActivity target, View source) {
    this.target = target;

    target.mTabCareFor = Utils.findRequiredViewAsType(source, R.id.tab_care_for, "field 'mTabCareFor'", TabLayout.class);
    target.mVpCareFor = Utils.findRequiredViewAsType(source, R.id.vp_care_for, "field 'mVpCareFor'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    CareForActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabCareFor = null;
    target.mVpCareFor = null;
  }
}
