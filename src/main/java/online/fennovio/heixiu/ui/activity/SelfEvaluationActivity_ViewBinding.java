/*
 * Attaches SelfEvaluationActivity's mRvSelfEvaluation to the rv_self_evaluation view and sets it
 * back to null on unbind. The lookup starts from the activity's decor view unless another root is
 * given. Only one unbind is allowed; a second call throws IllegalStateException.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class SelfEvaluationActivity_ViewBinding implements Unbinder {
  private SelfEvaluationActivity target;

  public SelfEvaluationActivity_ViewBinding(SelfEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfEvaluationActivity_ViewBinding(SelfEvaluationActivity target, View source) {
    this.target = target;

    target.mRvSelfEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_self_evaluation, "field 'mRvSelfEvaluation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelfEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSelfEvaluation = null;
  }
}
