/*
 * Wires a GoddessGradleAdapter.ViewHolder to its row views. The constructor looks up the role and
 * price TextViews by id under the given root view and stores them in the holder's fields. unbind
 * later clears them.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class GoddessGradleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoddessGradleAdapter.ViewHolder target;

    public GoddessGradleAdapter$ViewHolder_ViewBinding(GoddessGradleAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing from the layout or
        // the view is not a TextView. The quoted field name is used in that failure message.
        target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    }

    @Override
    public void unbind() {
        GoddessGradleAdapter.ViewHolder target = this.target;
        // The first unbind call nulls target, so a second call throws here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_role = null;
        target.tv_price = null;
    }
}
