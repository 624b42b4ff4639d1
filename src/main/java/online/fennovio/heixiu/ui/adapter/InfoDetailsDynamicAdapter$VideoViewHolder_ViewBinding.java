/*
 * Binds the card, thumbnail image and like-count text of an
 * InfoDetailsDynamicAdapter.VideoViewHolder by id under the row root. Unlike the image holder it
 * has no iv_more lookup, so a video row layout need not contain that id. unbind clears all three
 * fields and throws on a repeat call.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class InfoDetailsDynamicAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private InfoDetailsDynamicAdapter.VideoViewHolder target;

    public InfoDetailsDynamicAdapter$VideoViewHolder_ViewBinding(InfoDetailsDynamicAdapter.VideoViewHolder target,
                                                                 View source) {
        this.target = target;

        target.mCardViewBg = Utils.findRequiredViewAsType(source, R.id.cv_dynamic_bg, "field 'mCardViewBg'", CardView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_praise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tv_praise'", TextView.class);
    }

    @Override
    public void unbind() {
        InfoDetailsDynamicAdapter.VideoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardViewBg = null;
        target.iv_image = null;
        target.tv_praise = null;
    }
}
