/*
 * Shows OrderBean records in a RecyclerView through BaseRecyclerViewAdapter, which receives the
 * context, list and ViewHolderCreator unchanged. ViewHolder fills one row's three text views from
 * one bean. OrderAdapter$ViewHolder_ViewBinding sets those text views from the row view. The
 * holder's initData reads them, so they must be bound before any item is shown.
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
import online.fennovio.heixiu.bean.OrderBean;

public class OrderAdapter extends BaseRecyclerViewAdapter<OrderBean> {
    public OrderAdapter(Context context, List<OrderBean> list, ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<OrderBean> {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        public ViewHolder(Context context, int layoutId, ViewGroup parent, OnItemClickListener<OrderBean> onItemClickListener) {
            super(context, layoutId, parent, onItemClickListener);
        }

        @Override
        public void initData(Context context, OrderBean msg, int position) {
            super.initData(context, msg, position);
            tv_content.setText(msg.getCoinDatil());
            tv_time.setText(msg.getCreateTime());
            tv_detail.setText(msg.getPrecedingDatil());
        }
    }
}
