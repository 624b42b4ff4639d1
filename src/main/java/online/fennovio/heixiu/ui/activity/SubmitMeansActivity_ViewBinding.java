/*
 * Connects SubmitMeansActivity to its layout. The constructor finds each required view under the
 * given root, assigns the activity's fields, and attaches debouncing click listeners that send all
 * five clickable views to onViewClicked. unbind reverses this: it clears the fields and detaches
 * every listener, and it may run only once per binding.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class SubmitMeansActivity_ViewBinding implements Unbinder {
  private SubmitMeansActivity target;

  /**
   * Views that hold listeners are kept here so unbind can detach them; three of them have no
   * matching field on the activity.
   */
  private View btnSubmitView;
  private View btnNewSelfitAuthenticationView;
  private View rlInformReasonView;
  private View rlInformPhotoView;
  private View rlInformPhotosView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  public SubmitMeansActivity_ViewBinding(SubmitMeansActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubmitMeansActivity_ViewBinding(final SubmitMeansActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type, so layout
    // and fields must stay in step.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tv_auth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tv_auth'", TextView.class);
    target.mLlCertificationNo = Utils.findRequiredViewAsType(source, R.id.ll_certification_no, "field 'mLlCertificationNo'", LinearLayout.class);
    target.mLlAudit = Utils.findRequiredViewAsType(source, R.id.ll_audit, "field 'mLlAudit'", LinearLayout.class);
    target.mLlSubmiApplyFor = Utils.findRequiredViewAsType(source, R.id.ll_submit_apply_for, "field 'mLlSubmiApplyFor'", LinearLayout.class);
    // The submit button is both a field and a click target, so a single lookup serves the field
    // assignment and the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    btnSubmitView = view;
    // Butter Knife's debouncing listener drops a tap that arrives while an earlier bound click is
    // still being handled, which cuts down on accidental double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_selfit_authentication_, "method 'onViewClicked'");
    btnNewSelfitAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inform_reason, "method 'onViewClicked'");
    rlInformReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inform_photo, "method 'onViewClicked'");
    rlInformPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inform_photos, "method 'onViewClicked'");
    rlInformPhotosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitMeansActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
    target.tv_photo = null;
    target.tv_auth = null;
    target.mLlCertificationNo = null;
    target.mLlAudit = null;
    target.mLlSubmiApplyFor = null;
    target.mBtnSubmit = null;

    // Listeners are removed because each anonymous listener holds the activity as target, and a
    // view that outlives the activity would otherwise keep it alive.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnNewSelfitAuthenticationView.setOnClickListener(null);
    btnNewSelfitAuthenticationView = null;
    rlInformReasonView.setOnClickListener(null);
    rlInformReasonView = null;
    rlInformPhotoView.setOnClickListener(null);
    rlInformPhotoView = null;
    rlInformPhotosView.setOnClickListener(null);
    rlInformPhotosView = null;
  }
}
