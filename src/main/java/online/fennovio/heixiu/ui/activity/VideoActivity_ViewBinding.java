/*
 * Binds a VideoActivity's views into its fields and sends clicks on the top row to its
 * onViewClicked; unbind undoes both. The constructor looks up each view by id in the given root,
 * which is the window's decor view when only the activity is passed, and ButterKnife's required
 * lookups throw if an id is missing from the layout. unbind clears the fields and detaches the
 * listener, and may run only once per binding.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.widget.VerticalViewPager;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  private View llTopView;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", VerticalViewPager.class);
    target.mCirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'mCirHead'", CircleImageView.class);
    target.mIvTrashCan = Utils.findRequiredViewAsType(source, R.id.ll_trash_can, "field 'mIvTrashCan'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    // The top row is bound only for its click, so no activity field holds it; llTopView keeps the
    // reference so unbind can remove the listener.
    View view = Utils.findRequiredView(source, R.id.ll_top, "method 'onViewClicked'");
    llTopView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's dispatch
    // has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mCirHead = null;
    target.mIvTrashCan = null;
    target.tv_name = null;
    target.tv_location = null;

    llTopView.setOnClickListener(null);
    llTopView = null;
  }
}
