/*
 * Assigns the three views of a TopUpVipAdapter.ViewHolder from an item view by id, and clears them
 * on one unbind.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class TopUpVipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopUpVipAdapter.ViewHolder target;

  public TopUpVipAdapter$ViewHolder_ViewBinding(TopUpVipAdapter.ViewHolder target, View source
      ) {
    this.target = target;

    // Same ids as the coin item's views, but no discount badge is looked up, so the VIP layout
    // needs only these three views.
    target.tv_heixiu_money = Utils.findRequiredViewAsType(source, R.id.tv_heixiu_money, "field 'tv_heixiu_money'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.ll_top_up_bg = Utils.findRequiredViewAsType(source, R.id.ll_top_up_bg, "field 'll_top_up_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopUpVipAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_heixiu_money = null;
    target.tv_money = null;
    target.ll_top_up_bg = null;
  }
}
