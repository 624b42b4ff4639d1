/*
 * Binds VideoPlayActivity's player, avatar, praise checkbox and text views into its fields. It
 * also sends clicks on the praise checkbox, the comment count, the finish row and the inform text
 * to onViewClicked. Each view is found by id in the given root, which is the window's decor view
 * by default, and ButterKnife's required lookups throw if an id is missing. unbind clears every
 * field and detaches all four click listeners, and it may run only once.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.widget.JZVDVideoView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * Views that carry a click listener are kept here so unbind can detach them, including the two
   * that have no activity field.
   */
  private View cbPraiseView;

  private View tvCommentView;

  private View llFinshView;

  private View tvInformView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mJzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mJzVideo'", JZVDVideoView.class);
    target.mCirHead = Utils.findRequiredViewAsType(source, R.id.cir_head, "field 'mCirHead'", CircleImageView.class);
    // cb_praise and tv_comment are both fields and click targets, so each is looked up once, cast
    // to its field type, and then given the listener.
    view = Utils.findRequiredView(source, R.id.cb_praise, "field 'cb_praise' and method 'onViewClicked'");
    target.cb_praise = Utils.castView(view, R.id.cb_praise, "field 'cb_praise'", CheckBox.class);
    cbPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish row and the inform text only forward clicks and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_finsh, "method 'onViewClicked'");
    llFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inform, "method 'onViewClicked'");
    tvInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJzVideo = null;
    target.mCirHead = null;
    target.cb_praise = null;
    target.tv_location = null;
    target.tv_name = null;
    target.tv_comment = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the released activity.
    cbPraiseView.setOnClickListener(null);
    cbPraiseView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    llFinshView.setOnClickListener(null);
    llFinshView = null;
    tvInformView.setOnClickListener(null);
    tvInformView = null;
  }
}
