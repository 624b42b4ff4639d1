/*
 * Binds EvaluateUserAdapter's holder fields ll_evaluate_item and tv_evaluate_item to views found
 * by id, and clears them in unbind. findRequiredViewAsType throws if an id is missing or the view
 * is not the expected type, so the row layout must contain both.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class EvaluateUserAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvaluateUserAdapter.ViewHolder target;

  public EvaluateUserAdapter$ViewHolder_ViewBinding(EvaluateUserAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll_evaluate_item = Utils.findRequiredViewAsType(source, R.id.ll_evaluate_item, "field 'll_evaluate_item'", LinearLayout.class);
    target.tv_evaluate_item = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_item, "field 'tv_evaluate_item'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateUserAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: target is nulled on the first call, and the next call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_evaluate_item = null;
    target.tv_evaluate_item = null;
  }
}
