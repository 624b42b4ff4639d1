/*
 * Binds NeighbouringFragment's RecyclerView and SmartRefreshLayout fields from a layout root, and
 * throws IllegalStateException if either id is missing or holds another class. unbind nulls both
 * fields and throws if it is called a second time.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class NeighbouringFragment_ViewBinding implements Unbinder {
  private NeighbouringFragment target;

  public NeighbouringFragment_ViewBinding(NeighbouringFragment target, View source) {
    this.target = target;

    target.mRvNeighbouring = Utils.findRequiredViewAsType(source, R.id.rv_neighbouring, "field 'mRvNeighbouring'", RecyclerView.class);
    target.mSrlNeighbouring = Utils.findRequiredViewAsType(source, R.id.srl_neighbouring, "field 'mSrlNeighbouring'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NeighbouringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the null check catches a repeat call.
    this.target = null;

    target.mRvNeighbouring = null;
    target.mSrlNeighbouring = null;
  }
}
