/*
 * Binds the single iv_image ImageView of an ImageAdapter.ViewHolder from the row's root view, and
 * unbind nulls it again. A second unbind throws IllegalStateException because target is already
 * null.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImageAdapter.ViewHolder target;

    public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image = null;
    }
}
