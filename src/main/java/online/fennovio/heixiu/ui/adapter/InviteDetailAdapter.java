/*
 * Lists InviteOneDetailsBean records as rows of content, time and a money amount. The adapter
 * forwards its arguments to BaseRecyclerViewAdapter. ViewHolder.initData copies three getters into
 * the TextViews bound by InviteDetailAdapter$ViewHolder_ViewBinding, overwriting each on every
 * bind.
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
import online.fennovio.heixiu.bean.InviteOneDetailsBean;

public class InviteDetailAdapter extends BaseRecyclerViewAdapter<InviteOneDetailsBean> {


    public InviteDetailAdapter(Context context, List<InviteOneDetailsBean> list, ViewHolderCreator viewHodlerCreator) {
        super(context, list, viewHodlerCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<InviteOneDetailsBean> {

        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_detail)
        TextView tv_detail;

        public ViewHolder(Context context, int layoutId, ViewGroup viewGroup, OnItemClickListener<InviteOneDetailsBean> onItemClickListener) {
            super(context, layoutId, viewGroup, onItemClickListener);
        }


        @Override
        public void initData(Context context, InviteOneDetailsBean object, int position) {
            super.initData(context, object, position);
            tv_content.setText(object.getContent());
            tv_time.setText(object.getTime());
            // The amount always gets a leading "+", so 5 shows "+5". Building a string here also
            // keeps a numeric amount from being read as a resource id. Content and time go to
            // setText unchanged.
            tv_detail.setText("+"+object.getMoney());
        }
    }
}
