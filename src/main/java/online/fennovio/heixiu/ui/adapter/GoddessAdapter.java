/*
 * Shows a list of plain strings, each as the text of a single TextView row. Each bind writes the
 * row's string into tv_item, and clicks go through the listener passed to the base holder. Rows
 * come from the ViewHolderCreator given to the constructor.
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

public class GoddessAdapter extends BaseRecyclerViewAdapter<String> {

    public GoddessAdapter(Context context, List<String> dataList, ViewHolderCreator viewHolderCreator) {
        super(context, dataList, viewHolderCreator);
    }
    public static class ViewHolder extends BaseRecyclerViewHolder<String> {
        @BindView(R.id.tv_item)
        TextView tv_item;
        public ViewHolder(Context context, int resLayout, ViewGroup viewGroup, OnItemClickListener<String> onItemClickListener) {
            super(context, resLayout, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, String data, int position) {
            super.initData(context, data, position);
            // The string is shown unchanged, with no formatting or fallback for an empty value.
            tv_item.setText(data);
        }
    }
}
