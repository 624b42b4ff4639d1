/*
 * Binds GifReceiverAdapter's holder fields iv_gif and tv_count to views found by id, and nulls
 * them in unbind. A missing id or wrong view type makes findRequiredViewAsType throw when the
 * holder is created.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class GifReceiverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GifReceiverAdapter.ViewHolder target;

  public GifReceiverAdapter$ViewHolder_ViewBinding(GifReceiverAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_gif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'iv_gif'", ImageView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    GifReceiverAdapter.ViewHolder target = this.target;
    // Once target has been cleared, unbinding again is an error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_gif = null;
    target.tv_count = null;
  }
}
