/*
 * Looks up a CircleImageView and a TextView by id in a pay row's view and stores them in
 * PayAdapter.ViewHolder. unbind nulls the holder link and both fields, and a second call throws
 * IllegalStateException.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class PayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.ViewHolder target;

  public PayAdapter$ViewHolder_ViewBinding(PayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
  }
}
