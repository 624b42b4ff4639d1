/*
 * Shows a ranked list of invited users with a rank number, avatar, money, nickname, an id and a
 * time. ViewHolder.initData takes the rank from the row's adapter position and fills every other
 * view from one MyInviteBean. The adapter only forwards its arguments to the base class.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.MyInviteBean;
import online.fennovio.heixiu.util.ImageUtil;

public class MyInviteAdapter extends BaseRecyclerViewAdapter<MyInviteBean> {

    public MyInviteAdapter(Context context, List<MyInviteBean> list, ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<MyInviteBean> {
        @BindView(R.id.tv_rank)
        TextView tv_rank;
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_hxid)
        TextView tv_hxid;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(Context context, int itemId, ViewGroup parent, OnItemClickListener<MyInviteBean> onItemClickListener) {
            super(context, itemId, parent, onItemClickListener);
        }

        @Override
        protected void initData(Context context, MyInviteBean itemData, int position) {
            super.initData(context, itemData, position);
            // The avatar view is passed to the base holder's RegisterClickListener on every bind,
            // with the current item and position. This way the values given for a reused row
            // always match what it now shows.
            RegisterClickListener(civ_head,itemData,position);
            // The rank counts from one: position 0 shows 1, and position 9 shows 10. Joining the
            // number to an empty string turns it into text, so setText does not treat the int as a
            // string resource id.
            tv_rank.setText("" + (position + 1));
            // Unlike the other lists, this one passes true as the last loadHead argument for every
            // row, whatever the invited user is.
            ImageUtil.loadHead(context, itemData.getAvatar(), civ_head, true);
            // The money is shown after a ¥ sign, so a value of 5 shows as ¥5.
            tv_money.setText("¥" + itemData.getMoney());
            tv_name.setText(itemData.getNickname());
            tv_time.setText(itemData.getTime());
            tv_hxid.setText(itemData.getHxId());
        }
    }
}
