/*
 * Wires InviteRankOneActivity's refresh and recyclerView fields to views looked up by id in the
 * given root, and nulls them on unbind.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class InviteRankOneActivity_ViewBinding implements Unbinder {
  private InviteRankOneActivity target;

  @UiThread
  public InviteRankOneActivity_ViewBinding(InviteRankOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRankOneActivity_ViewBinding(InviteRankOneActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails at bind time rather than later.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteRankOneActivity target = this.target;
    // Unbinding twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
  }
}
