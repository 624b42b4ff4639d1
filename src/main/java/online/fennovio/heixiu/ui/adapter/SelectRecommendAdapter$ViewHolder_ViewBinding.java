/*
 * Resolves tv_name, iv_image, tv_coin, tv_city and rl_bg by id in a recommend card's view and
 * stores them in SelectRecommendAdapter.ViewHolder. Construction fails if any id is missing or has
 * another view type. unbind clears the holder reference before nulling the five fields. A repeat
 * call therefore sees null and throws IllegalStateException instead of touching the holder again.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class SelectRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectRecommendAdapter.ViewHolder target;

  public SelectRecommendAdapter$ViewHolder_ViewBinding(SelectRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_image = null;
    target.tv_coin = null;
    target.tv_city = null;
    target.rl_bg = null;
  }
}
