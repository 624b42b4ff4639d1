/*
 * Binds the video row holder's video_player, tv_duration and ll_del fields to views found by id in
 * the row layout, and sets them back to null on unbind. Any missing id or wrong view type throws
 * at bind time.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class DynamicStateAdapter$ViewHolderVideo_ViewBinding implements Unbinder {
  private DynamicStateAdapter.ViewHolderVideo target;

  public DynamicStateAdapter$ViewHolderVideo_ViewBinding(
      DynamicStateAdapter.ViewHolderVideo target, View source) {
    this.target = target;

    // The field is named video_player, but it is looked up under R.id.jz_video and typed as
    // ImageView. The view with that id must be an ImageView or a subclass, or the lookup throws.
    target.video_player = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'video_player'", ImageView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'll_del'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicStateAdapter.ViewHolderVideo target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_player = null;
    target.tv_duration = null;
    target.ll_del = null;
  }
}
