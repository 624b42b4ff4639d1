/*
 * Connects the activity's three view fields and its send-button click to the layout, and
 * disconnects them on unbind. Each view is looked up as required, so a missing id fails while
 * binding. Taps on tv_right reach onViewClicked through a debouncing listener. unbind nulls the
 * fields and the listener, and a second call throws.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class PublishDynamicStateActivity_ViewBinding implements Unbinder {
  private PublishDynamicStateActivity target;

  private View tvRightView;

  @UiThread
  public PublishDynamicStateActivity_ViewBinding(PublishDynamicStateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicStateActivity_ViewBinding(final PublishDynamicStateActivity target,
      View source) {
    this.target = target;

    target.mEtIdea = Utils.findRequiredViewAsType(source, R.id.et_idea, "field 'mEtIdea'", EditText.class);
    target.mRvAddStatePhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_state_photo, "field 'mRvAddStatePhoto'", RecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts a single
    // send.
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
    PublishDynamicStateActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind again fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIdea = null;
    target.mRvAddStatePhoto = null;
    target.mTvLocation = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
