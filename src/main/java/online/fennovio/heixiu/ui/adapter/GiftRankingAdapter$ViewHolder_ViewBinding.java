/*
 * Binds GiftRankingAdapter's holder fields for the rank text, avatar, nested gift list and rank
 * flag to views found by id, and clears all four on unbind. The avatar must be a CircleImageView
 * and rv_gift a RecyclerView, or findRequiredViewAsType throws when the holder is created.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class GiftRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GiftRankingAdapter.ViewHolder target;

  public GiftRankingAdapter$ViewHolder_ViewBinding(GiftRankingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_user_ranking = Utils.findRequiredViewAsType(source, R.id.tv_user_ranking, "field 'tv_user_ranking'", TextView.class);
    target.civ_user_head = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civ_user_head'", CircleImageView.class);
    target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rv_gift'", RecyclerView.class);
    target.iv_ranking_flag = Utils.findRequiredViewAsType(source, R.id.iv_ranking_flag, "field 'iv_ranking_flag'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftRankingAdapter.ViewHolder target = this.target;
    // target is nulled by the first unbind, so calling unbind again ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_user_ranking = null;
    target.civ_user_head = null;
    target.rv_gift = null;
    target.iv_ranking_flag = null;
  }
}
