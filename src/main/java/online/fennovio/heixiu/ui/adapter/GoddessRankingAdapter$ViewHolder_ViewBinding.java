/*
 * Looks up one ImageView and three TextViews for a GoddessRankingAdapter.ViewHolder under the
 * row's root view and stores them in its fields. unbind releases them by nulling each field.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class GoddessRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoddessRankingAdapter.ViewHolder target;

    public GoddessRankingAdapter$ViewHolder_ViewBinding(GoddessRankingAdapter.ViewHolder target, View source) {
        this.target = target;

        // tv_ranking_bg is requested as an ImageView despite its tv_ prefix, so the layout's view
        // with this id must be an ImageView or the lookup fails.
        target.tv_ranking_bg = Utils.findRequiredViewAsType(source, R.id.tv_ranking_bg, "field 'tv_ranking_bg'", ImageView.class);
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_credit_points = Utils.findRequiredViewAsType(source, R.id.tv_credit_points, "field 'tv_credit_points'", TextView.class);
        target.tv_proportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tv_proportion'", TextView.class);
    }

    @Override
    public void unbind() {
        GoddessRankingAdapter.ViewHolder target = this.target;
        // Guards against a double unbind: the first call nulls target, and any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_ranking_bg = null;
        target.tv_grade = null;
        target.tv_credit_points = null;
        target.tv_proportion = null;
    }
}
