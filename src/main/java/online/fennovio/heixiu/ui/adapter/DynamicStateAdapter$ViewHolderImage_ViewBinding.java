/*
 * Binds the image row holder's iv_image and ll_del fields to the views with those ids in the row
 * layout, and clears them on unbind. Butter Knife's findRequiredViewAsType throws if a view is
 * missing or has another type, so a layout change fails when the holder is created.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class DynamicStateAdapter$ViewHolderImage_ViewBinding implements Unbinder {
  private DynamicStateAdapter.ViewHolderImage target;

  public DynamicStateAdapter$ViewHolderImage_ViewBinding(
      DynamicStateAdapter.ViewHolderImage target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'll_del'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicStateAdapter.ViewHolderImage target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.ll_del = null;
  }
}
