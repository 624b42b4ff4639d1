/*
 * Connects the views of a CommentActivity layout to that activity's fields, and sends clicks on
 * the praise checkbox, the send button and the root layout to target.onViewClicked. The
 * constructor looks up each view under the source view and fails if a required view is missing or
 * has the wrong type. unbind then clears those fields and detaches the listeners, and it may be
 * called only once.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class CommentActivity_ViewBinding implements Unbinder {
    private CommentActivity target;

    /**
     * view7f0900a0, view7f090090 and view7f0901de keep the clickable views so unbind can remove
     * their listeners. All three are null after unbind.
     */
    private View view7f0900a0;

    private View view7f090090;

    private View view7f0901de;

    public CommentActivity_ViewBinding(CommentActivity target) {
        // Searches the whole window through its decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        this.target = target;

        View view;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // cb_praise is looked up once as a plain View and then cast, because the same view is both
        // a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.cb_praise, "field 'cb_praise' and method 'onViewClicked'");
        target.cb_praise = Utils.castView(view, R.id.cb_praise, "field 'cb_praise'", CheckBox.class);
        view7f0900a0 = view;
        // Every click goes to the single onViewClicked method, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_gender_age = Utils.findRequiredViewAsType(source, R.id.tv_gender_age, "field 'tv_gender_age'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_time_city = Utils.findRequiredViewAsType(source, R.id.tv_time_city, "field 'tv_time_city'", TextView.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.rv_reply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rv_reply'", RecyclerView.class);
        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        // btn_send and ll_root have no field on the activity. Only their click listeners are
        // wired, and this binding keeps the view references.
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_root, "method 'onViewClicked'");
        view7f0901de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.recyclerView = null;
        target.civ_head = null;
        target.tv_name = null;
        target.cb_praise = null;
        target.tv_gender_age = null;
        target.tv_content = null;
        target.tv_time_city = null;
        target.tv_more = null;
        target.rv_reply = null;
        target.et_comment = null;

        // Detaching the listeners drops the views' hold on the anonymous listeners, which capture
        // target.
        view7f0900a0.setOnClickListener(null);
        view7f0900a0 = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;
        view7f0901de.setOnClickListener(null);
        view7f0901de = null;
    }
}
