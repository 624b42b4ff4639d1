/*
 * Connects RuleDescriptionActivity's mTvContent to the tv_content view and clears it on unbind.
 * The one-argument constructor searches from the activity window's decor view. unbind throws if it
 * is called twice, because target is set to null on the first call.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class RuleDescriptionActivity_ViewBinding implements Unbinder {
  private RuleDescriptionActivity target;

  public RuleDescriptionActivity_ViewBinding(RuleDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuleDescriptionActivity_ViewBinding(RuleDescriptionActivity target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RuleDescriptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
