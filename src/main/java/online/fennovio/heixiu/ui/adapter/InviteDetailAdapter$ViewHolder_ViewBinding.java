/*
 * Binds the content, time and detail TextViews of an InviteDetailAdapter.ViewHolder by id under
 * the row root and stores them in the holder. unbind clears the three fields. It nulls target
 * first, so a second unbind call throws IllegalStateException instead of passing silently.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class InviteDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InviteDetailAdapter.ViewHolder target;

    public InviteDetailAdapter$ViewHolder_ViewBinding(InviteDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_time = null;
        target.tv_detail = null;
    }
}
