/*
 * Connects an InviteActivity's views to its fields and its click handler through Butterknife. The
 * constructor looks up four text views and attaches debouncing click listeners to three views, all
 * of which forward to the single onViewClicked method. unbind reverses that work. Every lookup is
 * required, so a layout missing any of these ids makes the constructor throw rather than leave a
 * field null. unbind may run at most once per instance.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class InviteActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already released.
     */
    private InviteActivity target;

    /**
     * The three clickable views are kept only so that unbind can detach their listeners.
     */
    private View tvDrawMoneyView;
    private View ibRightView;
    private View btnInviteView;

    public InviteActivity_ViewBinding(InviteActivity target) {
        // The decor view is the search root, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    public InviteActivity_ViewBinding(final InviteActivity target, View source) {
        this.target = target;

        target.mTvHintOne = Utils.findRequiredViewAsType(source, R.id.tv_hint_one, "field 'mTvHintOne'", TextView.class);
        target.mTvHintTwo = Utils.findRequiredViewAsType(source, R.id.tv_hint_two, "field 'mTvHintTwo'", TextView.class);
        // One lookup serves both the field and the click handler, so the description string names
        // both in any error message.
        View view = Utils.findRequiredView(source, R.id.tv_draw_money, "field 'mTvDrawMoney' and method 'onViewClicked'");
        target.mTvDrawMoney = Utils.castView(view, R.id.tv_draw_money, "field 'mTvDrawMoney'", TextView.class);
        tvDrawMoneyView = view;
        // Butterknife's debouncing listener ignores a click that lands before the previous one has
        // been dispatched, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvJackpot = Utils.findRequiredViewAsType(source, R.id.tv_jackpot, "field 'mTvJackpot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ib_right, "method 'onViewClicked'");
        ibRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onViewClicked'");
        btnInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteActivity target = this.target;
        // A second unbind fails fast here instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHintOne = null;
        target.mTvHintTwo = null;
        target.mTvDrawMoney = null;
        target.mTvJackpot = null;

        // The anonymous listeners capture target, so removing them keeps the views from holding
        // the activity after unbind.
        tvDrawMoneyView.setOnClickListener(null);
        tvDrawMoneyView = null;
        ibRightView.setOnClickListener(null);
        ibRightView = null;
        btnInviteView.setOnClickListener(null);
        btnInviteView = null;
    }
}
