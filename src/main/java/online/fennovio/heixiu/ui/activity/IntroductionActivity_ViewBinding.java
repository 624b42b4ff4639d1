/*
 * Binds IntroductionActivity's banner field to the cb_introduction view under a layout root and
 * clears it on unbind. The lookup fails at once if the view is missing or is not a
 * ConvenientBanner.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;

import online.fennovio.heixiu.R;

/**
 * 引导页
 */

public class IntroductionActivity_ViewBinding implements Unbinder {
  private IntroductionActivity target;

  public IntroductionActivity_ViewBinding(IntroductionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroductionActivity_ViewBinding(IntroductionActivity target, View source) {
    this.target = target;

    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.cb_introduction, "field 'convenientBanner'", ConvenientBanner.class);
  }

  @Override
  public void unbind() {
    IntroductionActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.convenientBanner = null;
  }
}
