/*
 * Binds InviteOneDetailActivity's refresh layout and list to their fields and clears them in
 * unbind; there are no click handlers. Both lookups are required and type-checked, so a missing id
 * or a view of the wrong class makes the constructor throw.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class InviteOneDetailActivity_ViewBinding implements Unbinder {
    private InviteOneDetailActivity target;

    public InviteOneDetailActivity_ViewBinding(InviteOneDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InviteOneDetailActivity_ViewBinding(InviteOneDetailActivity target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InviteOneDetailActivity target = this.target;
        // A second unbind throws here, because the first one has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.recyclerView = null;
    }
}
