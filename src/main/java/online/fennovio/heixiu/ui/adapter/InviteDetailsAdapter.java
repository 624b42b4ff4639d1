/*
 * Shows a list of InviteDetailsBean rows, each with a title, a times value and a money value. The
 * adapter only passes its context, list and holder creator to the base class. ViewHolder copies
 * the three bean fields into its bound views each time the base holder calls initData for a row.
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
import online.fennovio.heixiu.bean.InviteDetailsBean;

public class InviteDetailsAdapter extends BaseRecyclerViewAdapter<InviteDetailsBean> {


    public InviteDetailsAdapter(Context context, List<InviteDetailsBean> list, ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<InviteDetailsBean> {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_times)
        TextView tv_times;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public ViewHolder(Context context, int itemId, ViewGroup parent, OnItemClickListener<InviteDetailsBean> onItemClickListener) {
            super(context, itemId, parent, onItemClickListener);
        }

        @Override
        public void initData(Context context, InviteDetailsBean itemData, int position) {
            // The base initData runs before any view is written. All three views are then
            // overwritten on every bind, so a reused row keeps no text from the item it showed
            // before.
            super.initData(context, itemData, position);

            tv_money.setText(itemData.getMoney());
            tv_times.setText(itemData.getTimes());
            tv_title.setText(itemData.getTitle());

        }
    }
}
