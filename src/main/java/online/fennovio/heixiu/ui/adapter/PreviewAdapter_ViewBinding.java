/*
 * Finds the pv_image PhotoView in the source view and stores it on the PreviewAdapter itself,
 * because that adapter keeps the view as a field. unbind nulls it, and a second unbind throws
 * IllegalStateException.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.getstream.photoview.PhotoView;

import online.fennovio.heixiu.R;

public class PreviewAdapter_ViewBinding implements Unbinder {
  private PreviewAdapter target;

  public PreviewAdapter_ViewBinding(PreviewAdapter target, View source) {
    this.target = target;

    target.pv_image = Utils.findRequiredViewAsType(source, R.id.pv_image, "field 'pv_image'", PhotoView.class);
  }

  @Override
  public void unbind() {
    PreviewAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv_image = null;
  }
}
