/*
 * Binds RelationshipFragment's RecyclerView and SmartRefreshLayout to the views with ids
 * rv_care_for and refresh, and nulls them in unbind. A missing id fails in the constructor through
 * findRequiredViewAsType. Unbind can run only once, because it clears target and a second call
 * throws.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class RelationshipFragment_ViewBinding implements Unbinder {
  private RelationshipFragment target;

  public RelationshipFragment_ViewBinding(RelationshipFragment target, View source) {
    this.target = target;

    target.mRvCareFor = Utils.findRequiredViewAsType(source, R.id.rv_care_for, "field 'mRvCareFor'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RelationshipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCareFor = null;
    target.refresh = null;
  }
}
