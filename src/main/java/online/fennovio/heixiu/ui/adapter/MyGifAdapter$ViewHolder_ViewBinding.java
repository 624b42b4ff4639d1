/*
 * Connects six views of a MyGifAdapter.ViewHolder, one avatar and five text views, to views found
 * in a row layout, and clears them on unbind. The constructor assigns every field before the
 * holder fills them in initData. Unbind nulls target before clearing the fields, so calling it
 * twice throws IllegalStateException instead of clearing twice.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class MyGifAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGifAdapter.ViewHolder target;

  public MyGifAdapter$ViewHolder_ViewBinding(MyGifAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every view here is required. A missing id or wrong view class makes the lookup throw, with
    // the quoted field name in the error message.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_gender_age_city = Utils.findRequiredViewAsType(source, R.id.tv_gender_age_city, "field 'tv_gender_age_city'", TextView.class);
    target.tv_gif_name = Utils.findRequiredViewAsType(source, R.id.tv_gif_name, "field 'tv_gif_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGifAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_gender_age_city = null;
    target.tv_gif_name = null;
    target.tv_time = null;
  }
}
