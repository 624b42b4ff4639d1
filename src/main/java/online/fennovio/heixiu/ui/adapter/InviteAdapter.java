/*
 * Renders a ranked list of InviteBean items, where the shown rank comes only from list order.
 * ViewHolder.initData derives the rank from the adapter position, loads the avatar and picks a
 * medal icon for the top three rows. It also writes the money, ID and invite-count text into views
 * filled by InviteAdapter$ViewHolder_ViewBinding. The adapter itself only forwards its arguments
 * to BaseRecyclerViewAdapter.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.InviteBean;
import online.fennovio.heixiu.util.ImageUtil;

public class InviteAdapter extends BaseRecyclerViewAdapter<InviteBean> {


    public InviteAdapter(Context context, List<InviteBean> list, ViewHolderCreator viewHodlerCreator) {
        super(context, list, viewHodlerCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<InviteBean> {

        @BindView(R.id.tv_rank)
        TextView tv_rank;
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.iv_flag)
        ImageView iv_flag;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_hxId)
        TextView tv_hxId;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(Context context, int layoutId, ViewGroup viewGroup, OnItemClickListener<InviteBean> onItemClickListener) {
            super(context, layoutId, viewGroup, onItemClickListener);
        }

        @Override
        protected void initData(Context context, InviteBean object, int position) {
            super.initData(context, object, position);
            // Positions are zero-based, so position 0 shows rank "1". The list must already be in
            // ranking order, since no bean field feeds this number.
            tv_rank.setText("" + (position + 1));
            ImageUtil.loadHead(context, object.getAvatar(), civ_head, true);
            // Only positions 0, 1 and 2 get a medal background. The default branch passes resource
            // 0, which removes the background, so a recycled holder that once showed a medal shows
            // none at position 3 or later.
            switch (position) {
                case 0:
                    iv_flag.setBackgroundResource(R.mipmap.icon_gift_ranking_first);
                    break;
                case 1:
                    iv_flag.setBackgroundResource(R.mipmap.icon_gift_ranking_second);
                    break;
                case 2:
                    iv_flag.setBackgroundResource(R.mipmap.icon_gift_ranking_thirdly);
                    break;
                default:
                    iv_flag.setBackgroundResource(0);
                    break;
            }
            // "¥" is prefixed to getMoney as it is, so 12.5 shows "¥12.5". No rounding or
            // formatting happens here.
            tv_money.setText("¥" + object.getMoney());
            tv_hxId.setText(object.getHxId());
            // The count reads "邀请了N人" (invited N people); number 3 gives "邀请了3人".
            tv_count.setText("邀请了" + object.getNumber() + "人");
        }
    }

}
