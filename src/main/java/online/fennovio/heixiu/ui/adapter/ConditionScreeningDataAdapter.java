/*
 * Shows selectable labels as tags in a RecyclerView, with each bind writing the label name and
 * choosing a background from the label's checked flag. The adapter adds nothing to the shared base
 * beyond its holder.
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
import online.fennovio.heixiu.bean.LabelBean;

public class ConditionScreeningDataAdapter extends BaseRecyclerViewAdapter<LabelBean> {
    public ConditionScreeningDataAdapter(Context context, List<LabelBean> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<LabelBean> {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public ViewHolder(Context context, int model, ViewGroup viewGroup, OnItemClickListener<LabelBean> listener) {
            super(context, model, viewGroup, listener);
        }

        @Override
        public void initData(Context context, LabelBean data, int position) {
            super.initData(context, data, position);

            tv_tag.setText(data.getName());
            // Both branches set a background, so a recycled holder never keeps the look of a label
            // bound earlier; changing the flag and rebinding the row updates it.
            if (data.getIsChecked()){
                tv_tag.setBackgroundResource(R.drawable.shape_comment_bg);
            }else {
                tv_tag.setBackgroundResource(R.drawable.shape_rectangle_25);
            }
        }
    }
}
