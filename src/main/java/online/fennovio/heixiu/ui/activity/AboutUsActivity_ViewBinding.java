/*
 * Looks up the version TextView and the two service TextViews by id in a source view and stores
 * them in the activity's fields. unbind clears those fields and drops the activity, so it can be
 * called only once.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

/**
 * Binds the version and the two service rows of AboutUsActivity.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // The window's decor view holds the activity's whole view tree, so every id can be found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type. The quoted field
    // name appears in that error.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_service_tel, "field 'mTvServiceTel'", TextView.class);
    target.mTvServiceQq = Utils.findRequiredViewAsType(source, R.id.tv_service_qq, "field 'mTvServiceQq'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mTvServiceTel = null;
    target.mTvServiceQq = null;
  }
}
