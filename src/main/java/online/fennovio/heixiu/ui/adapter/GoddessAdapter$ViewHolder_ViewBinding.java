/*
 * Binds GoddessAdapter's tv_item field to the TextView with that id, and clears it on unbind. A
 * missing id or non-TextView makes the lookup throw when the holder is built.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class GoddessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoddessAdapter.ViewHolder target;

  public GoddessAdapter$ViewHolder_ViewBinding(GoddessAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
  }

  @Override
  public void unbind() {
    GoddessAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item = null;
  }
}
