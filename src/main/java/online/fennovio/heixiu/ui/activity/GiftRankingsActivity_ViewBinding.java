/*
 * Looks up GiftRankingsActivity's top avatar, ranking list and title view by id and assigns them
 * to its fields. It attaches no listeners, so unbind() only clears the three fields.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class GiftRankingsActivity_ViewBinding implements Unbinder {
    private GiftRankingsActivity target;

    public GiftRankingsActivity_ViewBinding(GiftRankingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent from the layout or the view has a different class,
     * naming the field in the message.
     */
    public GiftRankingsActivity_ViewBinding(GiftRankingsActivity target, View source) {
        this.target = target;

        target.mIvFirstOne = Utils.findRequiredViewAsType(source, R.id.iv_first_one, "field 'mIvFirstOne'", CircleImageView.class);
        target.mRvGiftRanking = Utils.findRequiredViewAsType(source, R.id.rv_gift_ranking, "field 'mRvGiftRanking'", RecyclerView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftRankingsActivity target = this.target;
        // Guards against a second unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvFirstOne = null;
        target.mRvGiftRanking = null;
        target.tv_name = null;
    }
}
