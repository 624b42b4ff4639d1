/*
 * Binds InformActivity's mRvInform field to the rv_inform view, found in the window's decor view
 * or in a given root, and clears it on unbind.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class InformActivity_ViewBinding implements Unbinder {
  private InformActivity target;

  @UiThread
  public InformActivity_ViewBinding(InformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformActivity_ViewBinding(InformActivity target, View source) {
    this.target = target;

    target.mRvInform = Utils.findRequiredViewAsType(source, R.id.rv_inform, "field 'mRvInform'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvInform = null;
  }
}
