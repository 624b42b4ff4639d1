/*
 * Shows a list of LabelBean tags, each as a text label inside a LinearLayout. The row's background
 * drawable changes with the tag's checked flag, so selection shows in the list. Rows are built by
 * the ViewHolderCreator passed to the constructor, and each bind sets both the name and the
 * background from the current bean.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.LabelBean;

public class EvaluateUserAdapter extends BaseRecyclerViewAdapter<LabelBean> {

    public EvaluateUserAdapter(Context context, List<LabelBean> dataList, ViewHolderCreator viewHolderCreator) {
        super(context, dataList, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<LabelBean> {

        @BindView(R.id.ll_evaluate_item)
        LinearLayout ll_evaluate_item;
        @BindView(R.id.tv_evaluate_item)
        TextView tv_evaluate_item;

        public ViewHolder(Context context, int resLayout, ViewGroup viewGroup, OnItemClickListener<LabelBean> onItemClickListener) {
            super(context, resLayout, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, LabelBean data, int position) {
            super.initData(context, data, position);
            tv_evaluate_item.setText(data.getName());
            // Both branches set a background because holders are recycled. Without the else
            // branch, an unchecked tag could keep the pink background of a checked tag shown
            // earlier in the same row.
            if (data.getIsChecked()) {
                ll_evaluate_item.setBackgroundResource(R.drawable.shape_rectangle_pink_faacba);
            } else {
                ll_evaluate_item.setBackgroundResource(R.drawable.shape_rectangle_25);
            }
        }
    }
}
