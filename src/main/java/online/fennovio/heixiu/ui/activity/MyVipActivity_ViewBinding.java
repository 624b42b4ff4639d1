/*
 * Wires MyVipActivity's annotated fields and its click handler to views found under a root view,
 * and reverses that on unbind. Both clickable views send their clicks to the same onViewClicked,
 * which tells them apart by view id.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null here means the bindings were already cleared.
   */
  private MyVipActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvRightView;

  private View btnTopUpVipView;

  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // The one-argument form looks up views under the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the id is missing or the view is not of the requested type.
    target.mRvTopUpVip = Utils.findRequiredViewAsType(source, R.id.rv_top_up_vip, "field 'mRvTopUpVip'", RecyclerView.class);
    target.mRvVipEquities = Utils.findRequiredViewAsType(source, R.id.rv_vip_equities, "field 'mRvVipEquities'", RecyclerView.class);
    target.tv_finish_time = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tv_finish_time'", TextView.class);
    target.mTvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'mTvMemberName'", TextView.class);
    target.mTvVipHint = Utils.findRequiredViewAsType(source, R.id.tv_vip_hint, "field 'mTvVipHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on either button is
    // handled as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_up_vip, "method 'onViewClicked'");
    btnTopUpVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyVipActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTopUpVip = null;
    target.mRvVipEquities = null;
    target.tv_finish_time = null;
    target.mTvMemberName = null;
    target.mTvVipHint = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnTopUpVipView.setOnClickListener(null);
    btnTopUpVipView = null;
  }
}
