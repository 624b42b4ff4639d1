/*
 * Binds InviteDetailsActivity's five text views, its list and its refresh layout to their fields,
 * and clears them again in unbind. There are no click handlers, so the binding keeps no views
 * besides the target. Each lookup is required and type-checked, so a missing id or a view of
 * another class makes the constructor throw.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class InviteDetailsActivity_ViewBinding implements Unbinder {
    private InviteDetailsActivity target;

    public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target) {
        // Searching from the decor view covers the activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    public InviteDetailsActivity_ViewBinding(InviteDetailsActivity target, View source) {
        this.target = target;

        // The description string appears only in the exception raised when the view is missing or
        // has the wrong type.
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvInviteFund = Utils.findRequiredViewAsType(source, R.id.tv_invite_fund, "field 'mTvInviteFund'", TextView.class);
        target.mTvTopUpAward = Utils.findRequiredViewAsType(source, R.id.tv_top_up_award, "field 'mTvTopUpAward'", TextView.class);
        target.mTvIncomeAward = Utils.findRequiredViewAsType(source, R.id.tv_income_award, "field 'mTvIncomeAward'", TextView.class);
        target.mTvGoddessAward = Utils.findRequiredViewAsType(source, R.id.tv_goddess_award, "field 'mTvGoddessAward'", TextView.class);
        target.mRvInviteDetails = Utils.findRequiredViewAsType(source, R.id.rv_invite_details, "field 'mRvInviteDetails'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        InviteDetailsActivity target = this.target;
        // Once target is null, any further unbind throws, so each binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMoney = null;
        target.mTvInviteFund = null;
        target.mTvTopUpAward = null;
        target.mTvIncomeAward = null;
        target.mTvGoddessAward = null;
        target.mRvInviteDetails = null;
        // Clearing the fields means the activity no longer holds its views after the layout is
        // gone.
        target.mRefresh = null;
    }
}
