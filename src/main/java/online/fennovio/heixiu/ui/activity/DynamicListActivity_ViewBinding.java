/*
 * Finds the recyclerView and refresh views in a DynamicListActivity layout and assigns them to its
 * fields, then nulls both fields on unbind.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class DynamicListActivity_ViewBinding implements Unbinder {
  private DynamicListActivity target;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public DynamicListActivity_ViewBinding(DynamicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicListActivity_ViewBinding(DynamicListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicListActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
  }
}
