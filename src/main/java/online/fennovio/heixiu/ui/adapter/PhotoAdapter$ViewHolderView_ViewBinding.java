/*
 * Does the same lookup as the ViewHolderImage binding, but for PhotoAdapter.ViewHolderView: both
 * ids are resolved in the source view and written into the holder, and unbind nulls them. This
 * holder registers no listener on ll_del, so the bound layout is only shown or hidden.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class PhotoAdapter$ViewHolderView_ViewBinding implements Unbinder {
  private PhotoAdapter.ViewHolderView target;

  public PhotoAdapter$ViewHolderView_ViewBinding(PhotoAdapter.ViewHolderView target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'll_del'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoAdapter.ViewHolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.ll_del = null;
  }
}
