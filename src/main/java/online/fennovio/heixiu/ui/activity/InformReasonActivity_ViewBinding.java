/*
 * Wires InformReasonActivity's view fields and both click handlers to the views found under a
 * layout root, and clears them on unbind.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

/**
 * 举报原因
 */

public class InformReasonActivity_ViewBinding implements Unbinder {
  private InformReasonActivity target;

  private View view2131296910;

  private View view2131297239;

  public InformReasonActivity_ViewBinding(InformReasonActivity target) {
    // The single-argument form binds against the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InformReasonActivity_ViewBinding(final InformReasonActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type fails here instead of leaving a
    // null field.
    target.mEtInformReason = Utils.findRequiredViewAsType(source, R.id.et_inform_reason, "field 'mEtInformReason'", EditText.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvSrcNumber = Utils.findRequiredViewAsType(source, R.id.tv_src_number, "field 'mTvSrcNumber'", TextView.class);
    target.mRvInformSrc = Utils.findRequiredViewAsType(source, R.id.rv_inform_src, "field 'mRvInformSrc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131297239 = view;
    // Both clickable views route to onViewClicked, which tells them apart by id; the debouncing
    // listener ignores a repeat tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inform_reason, "method 'onViewClicked'");
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformReasonActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInformReason = null;
    target.mTvNumber = null;
    target.mTvSrcNumber = null;
    target.mRvInformSrc = null;

    // Removing the listeners drops their references to the activity.
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
  }
}
