/*
 * Shows a list of GoddessGradeBean items, one row per grade, each with a role name and a price
 * line. The adapter only forwards its arguments to BaseRecyclerViewAdapter. ViewHolder.initData
 * fills the two @BindView fields, which GoddessGradleAdapter$ViewHolder_ViewBinding looks up.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.GoddessGradeBean;

public class GoddessGradleAdapter extends BaseRecyclerViewAdapter<GoddessGradeBean> {

    public GoddessGradleAdapter(Context context, List<GoddessGradeBean> list, ViewHolderCreator viewHodlerCreator) {
        super(context, list, viewHodlerCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<GoddessGradeBean> {

        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_role)
        TextView tv_role;

        public ViewHolder(Context context, int layoutId, ViewGroup viewGroup, OnItemClickListener<GoddessGradeBean> onItemClickListener) {
            super(context, layoutId, viewGroup, onItemClickListener);
        }


        @Override
        public void initData(Context context, GoddessGradeBean object, int position) {
            super.initData(context, object, position);
            // Row 0 puts the bean's content text in the price slot instead of a coin bound. Every
            // later row shows highCoin after a "≤" sign, so highCoin 500 gives "≤500". Both
            // branches set the role name, so a recycled holder never keeps an old role.
            if (position == 0) {
                tv_price.setText(object.getContent());
                tv_role.setText(object.getRoleName());
            } else {
                tv_price.setText("≤" + object.getHighCoin());
                tv_role.setText(object.getRoleName());
            }
        }
    }
}
