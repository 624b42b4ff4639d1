/*
 * Wires views from a DynamicDetailActivity layout into the activity's fields and sends clicks on
 * three of them to its onViewClicked. The constructor finds each required view under source and
 * casts it to the field's type. For the praise checkbox, the comment text and the send button, it
 * also keeps the view in a private field so unbind can detach the listener. unbind may run only
 * once: it nulls target, clears every bound field on the activity and removes the three listeners.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Once it is null, a second unbind call throws.
   */
  private DynamicDetailActivity target;

  /**
   * Send button, kept only so unbind can remove its click listener; the activity has no field for
   * it.
   */
  private View view7f090090;

  private View view7f0900a0;

  private View view7f09035b;

  /**
   * Searches the activity's whole window decor view, so it works only after the activity has set
   * its content view.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist under source with the given type. The quoted text
    // only labels the error raised when it doesn't.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_gender_age = Utils.findRequiredViewAsType(source, R.id.tv_gender_age, "field 'tv_gender_age'", TextView.class);
    target.tv_time_city = Utils.findRequiredViewAsType(source, R.id.tv_time_city, "field 'tv_time_city'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // cb_praise is both a field and a click target. It is found once as a plain View, then cast
    // for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.cb_praise, "field 'cb_praise' and method 'onViewClicked'");
    target.cb_praise = Utils.castView(view, R.id.cb_praise, "field 'cb_praise'", CheckBox.class);
    view7f0900a0 = view;
    // DebouncingOnClickListener ignores clicks that arrive while another debounced click is being
    // handled, so rapid taps reach onViewClicked once. All three click targets share that one
    // method, so it must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onViewClicked'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tv_comment_list'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.rv_images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rv_images'", RecyclerView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.mLlTrashCan = Utils.findRequiredViewAsType(source, R.id.ll_trash_can, "field 'mLlTrashCan'", LinearLayout.class);
    // btn_send has no activity field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_gender_age = null;
    target.tv_time_city = null;
    target.tv_content = null;
    target.cb_praise = null;
    target.tv_comment = null;
    target.tv_comment_list = null;
    target.iv_more = null;
    target.rv_images = null;
    target.iv_image = null;
    target.recyclerView = null;
    target.et_comment = null;
    target.mLlTrashCan = null;

    // Listeners are removed so these views no longer keep anonymous listeners that reference the
    // old target.
    view7f0900a0.setOnClickListener(null);
    view7f0900a0 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
