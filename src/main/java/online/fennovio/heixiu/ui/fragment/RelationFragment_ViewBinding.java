/*
 * Binds a RelationFragment's SlidingTabLayout and MyViewPager to views found by id under the given
 * root and clears both references in unbind. The root must contain both ids. Unbind works once: it
 * nulls target, so a second call throws IllegalStateException.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andy.fast.widget.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import online.fennovio.heixiu.R;

public class RelationFragment_ViewBinding implements Unbinder {
  private RelationFragment target;

  public RelationFragment_ViewBinding(RelationFragment target, View source) {
    this.target = target;

    target.mTabCareFor = Utils.findRequiredViewAsType(source, R.id.tab_care_for, "field 'mTabCareFor'", SlidingTabLayout.class);
    target.mVpCareFor = Utils.findRequiredViewAsType(source, R.id.vp_care_for, "field 'mVpCareFor'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    RelationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabCareFor = null;
    target.mVpCareFor = null;
  }
}
