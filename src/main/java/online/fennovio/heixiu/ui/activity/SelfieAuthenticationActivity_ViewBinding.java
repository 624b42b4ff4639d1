/*
 * Binds the selfie-authentication screen's views into the activity's fields and routes clicks from
 * three buttons to the activity's onViewClicked, then undoes both in unbind. The constructor looks
 * up each view by id in the source tree and fails if a required view is absent or of the wrong
 * type. It keeps its own references to the clickable views so unbind can detach their listeners.
 * unbind may run once; a second call throws.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class SelfieAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private SelfieAuthenticationActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity's own button field is cleared
   * separately.
   */
  private View mBtnImmediatelyTakePicturesView;

  private View mBtnConfirmSubmitView;

  private View mBtnNewSelfitAuthenticationView;

  @UiThread
  public SelfieAuthenticationActivity_ViewBinding(SelfieAuthenticationActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfieAuthenticationActivity_ViewBinding(final SelfieAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is not in the tree, and the quoted text names the
    // field in that error.
    target.mLlSelfieAuthentication = Utils.findRequiredViewAsType(source, R.id.ll_selfie_authentication, "field 'mLlSelfieAuthentication'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_immediately_take_pictures, "field 'mBtnImmediatelyTakePictures' and method 'onViewClicked'");
    target.mBtnImmediatelyTakePictures = Utils.castView(view, R.id.btn_immediately_take_pictures, "field 'mBtnImmediatelyTakePictures'", Button.class);
    mBtnImmediatelyTakePicturesView = view;
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit' and method 'onViewClicked'");
    target.mBtnConfirmSubmit = Utils.castView(view, R.id.btn_confirm_submit, "field 'mBtnConfirmSubmit'", Button.class);
    mBtnConfirmSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSrc = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'mIvSrc'", ImageView.class);
    target.mLlCertificationBy = Utils.findRequiredViewAsType(source, R.id.ll_certification_by, "field 'mLlCertificationBy'", LinearLayout.class);
    target.mLlCertificationNo = Utils.findRequiredViewAsType(source, R.id.ll_certification_no, "field 'mLlCertificationNo'", LinearLayout.class);
    target.mLlAudit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'mLlAudit'", LinearLayout.class);
    // This button has no field on the activity; it is bound only for its click, so unbind just
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.btn_new_selfit_authentication_, "method 'onViewClicked'");
    mBtnNewSelfitAuthenticationView = view;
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
    SelfieAuthenticationActivity target = this.target;
    // target is cleared right after this check, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSelfieAuthentication = null;
    target.mBtnImmediatelyTakePictures = null;
    target.mBtnConfirmSubmit = null;
    target.mIvSrc = null;
    target.mLlCertificationBy = null;
    target.mLlCertificationNo = null;
    target.mLlAudit = null;

    // Each anonymous listener holds the activity, so the listeners are removed before the view
    // references are dropped.
    mBtnImmediatelyTakePicturesView.setOnClickListener(null);
    mBtnImmediatelyTakePicturesView = null;
    mBtnConfirmSubmitView.setOnClickListener(null);
    mBtnConfirmSubmitView = null;
    mBtnNewSelfitAuthenticationView.setOnClickListener(null);
    mBtnNewSelfitAuthenticationView = null;
  }
}
