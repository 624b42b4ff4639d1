/*
 * Connects the three text views of an InviteDetailsAdapter.ViewHolder to views found in a row
 * layout, and clears them on unbind. The constructor fills the holder's fields at once. A second
 * unbind throws IllegalStateException, because target is set to null by the first.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class InviteDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteDetailsAdapter.ViewHolder target;

  public InviteDetailsAdapter$ViewHolder_ViewBinding(InviteDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView. The
    // quoted field name is used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_times = null;
    target.tv_money = null;
  }
}
