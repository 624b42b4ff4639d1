/*
 * Connects the avatar and name views of an InviteFriendsAdapter.ViewHolder to views found in a row
 * layout, and clears them again. The constructor binds both fields. Unbind nulls target first, so
 * a second call throws IllegalStateException.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class InviteFriendsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteFriendsAdapter.ViewHolder target;

  public InviteFriendsAdapter$ViewHolder_ViewBinding(InviteFriendsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView in source, and the name view must be a TextView.
    // Otherwise the lookup throws, naming the field in quotes.
    target.cir_friend_head = Utils.findRequiredViewAsType(source, R.id.cir_friend_head, "field 'cir_friend_head'", CircleImageView.class);
    target.tv_friend_name = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tv_friend_name'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cir_friend_head = null;
    target.tv_friend_name = null;
  }
}
