/*
 * Looks up the single tag text view of a ConditionScreeningDataAdapter row by ID and stores it in
 * the holder. unbind clears it and throws if called a second time, since target is set to null on
 * the first call.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class ConditionScreeningDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConditionScreeningDataAdapter.ViewHolder target;

  public ConditionScreeningDataAdapter$ViewHolder_ViewBinding(ConditionScreeningDataAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ConditionScreeningDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
