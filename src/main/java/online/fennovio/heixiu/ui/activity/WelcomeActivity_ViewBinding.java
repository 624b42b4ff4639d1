/*
 * Looks up WelcomeActivity's logo image and channel label from the decor view or a supplied root,
 * failing on a missing id, and nulls both on unbind; a second unbind throws because the target is
 * already cleared.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The default root is the window's decor view, so both ids are searched across the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    this.target = target;

    target.mIvWeiComeLogo = Utils.findRequiredViewAsType(source, R.id.iv_wei_come_logo, "field 'mIvWeiComeLogo'", ImageView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'mTvChannel'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWeiComeLogo = null;
    target.mTvChannel = null;
  }
}
