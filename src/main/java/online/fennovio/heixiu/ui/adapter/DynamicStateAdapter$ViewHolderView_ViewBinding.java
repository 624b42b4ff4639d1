/*
 * Binds the default-picture row holder's iv_image and ll_del fields to the views with those ids in
 * the row layout, and clears both again in unbind. The lookup helper throws if an id is absent or
 * the view's type does not match.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class DynamicStateAdapter$ViewHolderView_ViewBinding implements Unbinder {
  private DynamicStateAdapter.ViewHolderView target;

  public DynamicStateAdapter$ViewHolderView_ViewBinding(
      DynamicStateAdapter.ViewHolderView target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'll_del'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicStateAdapter.ViewHolderView target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.ll_del = null;
  }
}
