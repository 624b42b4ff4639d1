/*
 * Looks up the three views of a BaseItemAdapter row by their IDs, stores them in the holder's
 * fields, and clears those fields again on unbind. Each lookup requires the view to be present in
 * the row layout as the stated type.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import online.fennovio.heixiu.R;

public class BaseItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseItemAdapter.ViewHolder target;

  public BaseItemAdapter$ViewHolder_ViewBinding(BaseItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tf_label = Utils.findRequiredViewAsType(source, R.id.tf_label, "field 'tf_label'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    BaseItemAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_message = null;
    target.tf_label = null;
  }
}
