/*
 * Connects ImagePreviewActivity's annotated fields to views found under a root view and routes
 * clicks on the bottom bar and the left button to its onViewClicked. All binding happens in the
 * constructor. unbind clears the fields and both listeners, and a second call throws.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andy.fast.widget.MyViewPager;

import online.fennovio.heixiu.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  private View rlBottomView;

  private View llLeftView;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has another
    // type, so the layout must hold all five field ids plus ll_left.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onViewClicked'");
    target.rl_bottom = Utils.castView(view, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    rlBottomView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.cb_selected = Utils.findRequiredViewAsType(source, R.id.cb_selected, "field 'cb_selected'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onViewClicked'");
    // ll_left has no field in the activity; this reference is kept only so unbind can remove its
    // listener.
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.rl_bottom = null;
    target.vp = null;
    target.tv_count = null;
    target.cb_selected = null;

    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
