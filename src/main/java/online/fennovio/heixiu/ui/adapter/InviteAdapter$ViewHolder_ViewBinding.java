/*
 * Looks up six views for an InviteAdapter.ViewHolder under the row root: rank text, round avatar,
 * medal flag, and the money, ID and count texts. Each is checked against its expected class.
 * unbind nulls all six and refuses a second call by throwing IllegalStateException.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class InviteAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InviteAdapter.ViewHolder target;

    public InviteAdapter$ViewHolder_ViewBinding(InviteAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
        // civ_head must be a CircleImageView in the layout, not a plain ImageView, or the typed
        // lookup fails.
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        target.iv_flag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'iv_flag'", ImageView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_hxId = Utils.findRequiredViewAsType(source, R.id.tv_hxId, "field 'tv_hxId'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_rank = null;
        target.civ_head = null;
        target.iv_flag = null;
        target.tv_money = null;
        target.tv_hxId = null;
        target.tv_count = null;
    }
}
