/*
 * Binds the goddess-application screen's two text views and two lists to the activity's fields,
 * and sends a debounced tap on the apply button to onViewClicked; unbind undoes both and may run
 * only once.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class WoManDeityApplyForActivity_ViewBinding implements Unbinder {
  private WoManDeityApplyForActivity target;

  private View btnGoddessView;

  public WoManDeityApplyForActivity_ViewBinding(WoManDeityApplyForActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WoManDeityApplyForActivity_ViewBinding(final WoManDeityApplyForActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // error names the field.
    target.mTvGoddessRights = Utils.findRequiredViewAsType(source, R.id.tv_goddess_rights, "field 'mTvGoddessRights'", TextView.class);
    target.mRvGoddessRights = Utils.findRequiredViewAsType(source, R.id.rv_goddess_rights, "field 'mRvGoddessRights'", RecyclerView.class);
    target.mTvGoddessConditions = Utils.findRequiredViewAsType(source, R.id.tv_goddess_conditions, "field 'mTvGoddessConditions'", TextView.class);
    target.mRvGoddessRule = Utils.findRequiredViewAsType(source, R.id.rv_goddess_rule, "field 'mRvGoddessRule'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_goddess, "method 'onViewClicked'");
    btnGoddessView = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WoManDeityApplyForActivity target = this.target;
    // A second unbind hits this check, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoddessRights = null;
    target.mRvGoddessRights = null;
    target.mTvGoddessConditions = null;
    target.mRvGoddessRule = null;

    // Removing the listener drops the view's hold on the anonymous class, which references the
    // activity.
    btnGoddessView.setOnClickListener(null);
    btnGoddessView = null;
  }
}
