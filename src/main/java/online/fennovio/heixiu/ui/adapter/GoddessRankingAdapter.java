/*
 * Lists GoddessRakingBean entries, each row showing a background image plus the grade name, credit
 * points and proportion text. The adapter forwards its arguments to BaseRecyclerViewAdapter. All
 * per-row work happens in ViewHolder.initData, which reads four getters from the bean and writes
 * them into the views bound by GoddessRankingAdapter$ViewHolder_ViewBinding.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.GoddessRakingBean;
import online.fennovio.heixiu.util.ImageUtil;

public class GoddessRankingAdapter extends BaseRecyclerViewAdapter<GoddessRakingBean> {

    public GoddessRankingAdapter(Context context, List<GoddessRakingBean> list, ViewHolderCreator viewHodlerCreator) {
        super(context, list, viewHodlerCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<GoddessRakingBean> {

        @BindView(R.id.tv_ranking_bg)
        ImageView tv_ranking_bg;
        @BindView(R.id.tv_grade)
        TextView tv_grade;
        @BindView(R.id.tv_credit_points)
        TextView tv_credit_points;
        @BindView(R.id.tv_proportion)
        TextView tv_proportion;

        public ViewHolder(Context context, int layoutId, ViewGroup viewGroup, OnItemClickListener<GoddessRakingBean> onItemClickListener) {
            super(context, layoutId, viewGroup, onItemClickListener);
        }


        @Override
        public void initData(Context context, GoddessRakingBean object, int position) {
            super.initData(context, object, position);
            // The image comes from the bean's getDrawable value, handed to ImageUtil.load with the
            // same final flag true that ImageAdapter passes.
            ImageUtil.load(context,object.getDrawable(),tv_ranking_bg,true);
            // All three text views are overwritten on every bind, so a recycled holder keeps no
            // text from the row it showed before.
            tv_grade.setText(object.getGradename());
            tv_credit_points.setText(object.getCreditpoints());
            tv_proportion.setText(object.getProportion());
        }
    }
}
