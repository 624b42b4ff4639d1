/*
 * Fills the four view fields of an InfoDetailsDynamicAdapter.ImageViewHolder: the card container,
 * the main image, the iv_more badge and the like-count text, each looked up by id under the row
 * root. unbind nulls the same four fields and throws if called a second time.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class InfoDetailsDynamicAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private InfoDetailsDynamicAdapter.ImageViewHolder target;

    public InfoDetailsDynamicAdapter$ImageViewHolder_ViewBinding(InfoDetailsDynamicAdapter.ImageViewHolder target,
                                                                 View source) {
        this.target = target;

        // The field name mCardViewBg differs from the id cv_dynamic_bg. The message string names
        // the field, so a lookup failure points at the Java field rather than the layout id.
        target.mCardViewBg = Utils.findRequiredViewAsType(source, R.id.cv_dynamic_bg, "field 'mCardViewBg'", CardView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
        target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoDetailsDynamicAdapter.ImageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardViewBg = null;
        target.iv_image = null;
        target.iv_more = null;
        target.tv_praise = null;
    }
}
