/*
 * Connects InviteMoneyActivity's layout to its fields and to its one click handler. The
 * constructor looks up three views for fields, then attaches a debouncing listener to each of
 * seven clickable views, and each listener forwards the tapped view to onViewClicked. Each
 * clickable view is also kept in its own field, so unbind can detach its listener and drop the
 * reference. All lookups are required, so every one of these ids must exist in the layout or
 * construction throws.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class InviteMoneyActivity_ViewBinding implements Unbinder {
    /**
     * This holds the activity from construction until unbind, which sets it to null and uses that
     * null value to detect a second call.
     */
    private InviteMoneyActivity target;

    /**
     * There is one field per clickable view, and these fields are used only by unbind.
     */
    private View tvInviteRulesView;
    private View tvRightView;
    private View tvDrawMoneyView;
    private View tvInviteTheDetailView;
    private View tvWithdrawDepositView;
    private View tvConversionView;
    private View btnLogininView;

    public InviteMoneyActivity_ViewBinding(InviteMoneyActivity target) {
        // Using the decor view as the root lets lookups reach any view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public InviteMoneyActivity_ViewBinding(final InviteMoneyActivity target, View source) {
        this.target = target;

        target.mTvJackpot = Utils.findRequiredViewAsType(source, R.id.tv_jackpot, "field 'mTvJackpot'", TextView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mRvInvite = Utils.findRequiredViewAsType(source, R.id.rv_invite, "field 'mRvInvite'", RecyclerView.class);
        // Views that are only clicked are found with findRequiredView and not cast, since
        // attaching a listener needs nothing beyond View.
        View view = Utils.findRequiredView(source, R.id.tv_invite_rules, "method 'onViewClicked'");
        tvInviteRulesView = view;
        // All seven listeners call the same method, and onViewClicked tells them apart by view id.
        // An id bound here has an effect only if that method has a case for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_right is looked up from the same root as the content views, so it must lie inside
        // this window's view tree.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_draw_money, "method 'onViewClicked'");
        tvDrawMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Invite_the_detail, "method 'onViewClicked'");
        tvInviteTheDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit, "method 'onViewClicked'");
        tvWithdrawDepositView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_conversion, "method 'onViewClicked'");
        tvConversionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The login button gets the last listener attached. If any earlier lookup throws, none of
        // the later listeners are set.
        view = Utils.findRequiredView(source, R.id.btn_loginin, "method 'onViewClicked'");
        btnLogininView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InviteMoneyActivity target = this.target;
        // This guard makes a second unbind throw instead of touching a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views after its layout is gone.
        target.mTvJackpot = null;
        target.mTvDetail = null;
        target.mRvInvite = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so leaving them in place would keep the activity reachable from its
        // views.
        tvInviteRulesView.setOnClickListener(null);
        tvInviteRulesView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvDrawMoneyView.setOnClickListener(null);
        tvDrawMoneyView = null;
        tvInviteTheDetailView.setOnClickListener(null);
        tvInviteTheDetailView = null;
        tvWithdrawDepositView.setOnClickListener(null);
        tvWithdrawDepositView = null;
        tvConversionView.setOnClickListener(null);
        tvConversionView = null;
        btnLogininView.setOnClickListener(null);
        btnLogininView = null;
    }
}
