/*
 * Connects EditDataActivity to its layout with ButterKnife. The constructor looks up two
 * RecyclerViews and the circular head image by id and stores them in the activity's fields. It
 * then wires three clickable views to the activity's single onViewClicked(View) handler. unbind()
 * reverses this and may run only once; afterwards the activity holds no view references and the
 * views no longer call back into it.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class EditDataActivity_ViewBinding implements Unbinder {
    private EditDataActivity target;

    private View rbAddButton;

    private View rbPublishDynamicState;

    private View rlHeadPortrait;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    public EditDataActivity_ViewBinding(EditDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
        this.target = target;

        target.mRvEditDataPhoto = Utils.findRequiredViewAsType(source, R.id.rv_edit_data_photo, "field 'mRvEditDataPhoto'", RecyclerView.class);
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
        target.mRvDataMessage = Utils.findRequiredViewAsType(source, R.id.rv_data_message, "field 'mRvDataMessage'", RecyclerView.class);
        // Each clickable view is kept in a field only so unbind() can detach its listener. All
        // three forward to the same method, which must tell them apart by the view it is passed.
        rbAddButton = Utils.findRequiredView(source, R.id.rb_add_button, "method 'onViewClicked'");
        rbAddButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rbPublishDynamicState = Utils.findRequiredView(source, R.id.rb_publish_dynamic_state, "method 'onViewClicked'");
        rbPublishDynamicState.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        rlHeadPortrait = Utils.findRequiredView(source, R.id.rl_head_portrait, "method 'onViewClicked'");
        rlHeadPortrait.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditDataActivity target = this.target;
        // A second unbind() fails here instead of dereferencing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvEditDataPhoto = null;
        target.civ_head = null;
        target.mRvDataMessage = null;

        rbAddButton.setOnClickListener(null);
        rbAddButton = null;
        rbPublishDynamicState.setOnClickListener(null);
        rbPublishDynamicState = null;
        rlHeadPortrait.setOnClickListener(null);
        rlHeadPortrait = null;
    }
}
