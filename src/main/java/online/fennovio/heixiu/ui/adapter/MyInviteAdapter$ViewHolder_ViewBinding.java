/*
 * Connects the rank, avatar, money, name, id and time views of a MyInviteAdapter.ViewHolder to
 * views found in a row layout, and clears all six on unbind. The constructor binds every field.
 * Unbind nulls target before the fields, so a repeated call throws IllegalStateException instead
 * of clearing twice.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class MyInviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyInviteAdapter.ViewHolder target;

  public MyInviteAdapter$ViewHolder_ViewBinding(MyInviteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or names a view of another class. The
    // quoted field name appears in that error.
    target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_hxid = Utils.findRequiredViewAsType(source, R.id.tv_hxid, "field 'tv_hxid'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInviteAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_rank = null;
    target.civ_head = null;
    target.tv_money = null;
    target.tv_name = null;
    target.tv_hxid = null;
    target.tv_time = null;
  }
}
