/*
 * Assigns the player, the like checkbox and three text views of a VideoAdapter.VideoHolder from a
 * page view by id. It nulls them again on one unbind.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.widget.JZVDVideoView;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoHolder target;

  public VideoAdapter$VideoHolder_ViewBinding(VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    // The layout must hold a JZVDVideoView under this id, since the lookup checks the view's type
    // as well as finding it.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", JZVDVideoView.class);
    target.cb_praise = Utils.findRequiredViewAsType(source, R.id.cb_praise, "field 'cb_praise'", CheckBox.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.tv_inform = Utils.findRequiredViewAsType(source, R.id.tv_inform, "field 'tv_inform'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.VideoHolder target = this.target;
    // Unbind works once; target is nulled before the fields, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the player reference lets the holder release the page's views.
    target.videoView = null;
    target.cb_praise = null;
    target.tv_comment = null;
    target.tv_inform = null;
    target.tv_content = null;
  }
}
