/*
 * Binds the payment screen's close icon, title, top bar and list to the activity's fields.
 * Debounced taps on the close icon and the backdrop go to onViewClicked with the tapped view,
 * which the activity switches on by id.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class ZfPayActivity_ViewBinding implements Unbinder {
  private ZfPayActivity target;

  private View ivCloseView;

  private View rlBgView;

  public ZfPayActivity_ViewBinding(ZfPayActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ZfPayActivity_ViewBinding(final ZfPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    // The close icon is both a field and a click target, so the view is found once, cast for the
    // field and also kept for unbinding.
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The backdrop has no field. It is kept here only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_bg, "method 'onViewClicked'");
    rlBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZfPayActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvTitle = null;
    target.mRlTop = null;
    target.mRecyclerView = null;

    // Clearing both listeners drops the views' references to the activity held by the anonymous
    // classes.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlBgView.setOnClickListener(null);
    rlBgView = null;
  }
}
