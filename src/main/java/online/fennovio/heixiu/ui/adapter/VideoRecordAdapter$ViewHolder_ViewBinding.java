/*
 * Binds the five views of a VideoRecordAdapter.ViewHolder row by id from the inflated row view,
 * and clears them again on unbind. The constructor must run before the holder uses its fields, and
 * unbind may be called only once.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class VideoRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoRecordAdapter.ViewHolder target;

  public VideoRecordAdapter$ViewHolder_ViewBinding(VideoRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the layout or its view is not of
    // the stated class, so the holder never gets a null field from this constructor.
    target.cir_video_head = Utils.findRequiredViewAsType(source, R.id.cir_video_head, "field 'cir_video_head'", CircleImageView.class);
    target.tv_video_name = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tv_video_name'", TextView.class);
    target.tv_chat_record = Utils.findRequiredViewAsType(source, R.id.tv_chat_record, "field 'tv_chat_record'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cir_video_head = null;
    target.tv_video_name = null;
    target.tv_chat_record = null;
    target.tv_times = null;
    target.content = null;
  }
}
