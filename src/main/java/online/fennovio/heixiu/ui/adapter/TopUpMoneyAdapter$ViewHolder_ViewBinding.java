/*
 * Fills the four view fields of a TopUpMoneyAdapter.ViewHolder from an item view by id, and nulls
 * them again on a single unbind.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class TopUpMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopUpMoneyAdapter.ViewHolder target;

  public TopUpMoneyAdapter$ViewHolder_ViewBinding(TopUpMoneyAdapter.ViewHolder target, View source
      ) {
    this.target = target;

    // Each lookup finds the view by id and checks its type; the quoted text names the field in the
    // error raised when the view is absent.
    target.tv_heixiu_money = Utils.findRequiredViewAsType(source, R.id.tv_heixiu_money, "field 'tv_heixiu_money'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_top_up_discounts = Utils.findRequiredViewAsType(source, R.id.iv_top_up_discounts, "field 'iv_top_up_discounts'", ImageView.class);
    target.ll_top_up_bg = Utils.findRequiredViewAsType(source, R.id.ll_top_up_bg, "field 'll_top_up_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopUpMoneyAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is cleared first, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the holder from keeping the item's views.
    target.tv_heixiu_money = null;
    target.tv_money = null;
    target.iv_top_up_discounts = null;
    target.ll_top_up_bg = null;
  }
}
