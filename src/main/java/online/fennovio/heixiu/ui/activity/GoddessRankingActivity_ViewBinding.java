/*
 * Looks up the eight views GoddessRankingActivity fills from its equity response and assigns them
 * to the activity's fields by id. It attaches no listeners, and unbind() nulls the same eight
 * fields.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class GoddessRankingActivity_ViewBinding implements Unbinder {
    private GoddessRankingActivity target;

    /**
     * Searches the window's decor view, so the content view must already be set or every required
     * lookup throws.
     */
    public GoddessRankingActivity_ViewBinding(GoddessRankingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoddessRankingActivity_ViewBinding(GoddessRankingActivity target, View source) {
        this.target = target;

        // Each lookup checks both presence and class. If the layout lacked iv_goddess_flag, or it
        // were not an ImageView, construction would stop with an error naming mIvGoddessFlag.
        target.mIvGoddessFlag = Utils.findRequiredViewAsType(source, R.id.iv_goddess_flag, "field 'mIvGoddessFlag'", ImageView.class);
        target.mClHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'mClHead'", CircleImageView.class);
        target.mTvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'mTvGradeName'", TextView.class);
        target.mTvRankingCount = Utils.findRequiredViewAsType(source, R.id.tv_ranking_count, "field 'mTvRankingCount'", TextView.class);
        target.mTvCreditPoints = Utils.findRequiredViewAsType(source, R.id.tv_credit_points, "field 'mTvCreditPoints'", TextView.class);
        target.mTvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'mTvProportion'", TextView.class);
        target.mTvCallCompletingRate = Utils.findRequiredViewAsType(source, R.id.tv_call_completing_rate, "field 'mTvCallCompletingRate'", TextView.class);
        target.mTvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'mTvEvaluateNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        GoddessRankingActivity target = this.target;
        // Guards against a second call. After the first, target is null and the activity's view
        // fields are cleared, so it holds no stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvGoddessFlag = null;
        target.mClHead = null;
        target.mTvGradeName = null;
        target.mTvRankingCount = null;
        target.mTvCreditPoints = null;
        target.mTvProportion = null;
        target.mTvCallCompletingRate = null;
        target.mTvEvaluateNumber = null;
    }
}
