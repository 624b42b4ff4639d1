/*
 * Looks up the refresh layout and the RecyclerView by id and stores them in MyGifActivity's
 * fields. unbind nulls both fields and the target, so a second unbind throws.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

/**
 * Binds the refresh layout and the list of MyGifActivity.
 */
public class MyGifActivity_ViewBinding implements Unbinder {
  private MyGifActivity target;

  public MyGifActivity_ViewBinding(MyGifActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyGifActivity_ViewBinding(MyGifActivity target, View source) {
    this.target = target;

    // Throws when the refresh id is missing or is not a SmartRefreshLayout, naming the field
    // 'refresh'.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyGifActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target already null, a repeated unbind fails at the check above.
    this.target = null;

    target.refresh = null;
    target.recyclerView = null;
  }
}
