/*
 * Shows a list of friends, each as a round avatar and a name label. An item named 邀请 is styled
 * differently from the rest. ViewHolder.initData chooses the avatar source from the bean's url and
 * the label style from its name. The adapter itself only forwards its arguments to the base class.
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
import online.fennovio.heixiu.bean.InviteFriendsBean;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;

public class InviteFriendsAdapter extends BaseRecyclerViewAdapter<InviteFriendsBean> {

    public InviteFriendsAdapter(Context context, List<InviteFriendsBean> list, ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<InviteFriendsBean> {
        @BindView(R.id.cir_friend_head)
        CircleImageView cir_friend_head;
        @BindView(R.id.tv_friend_name)
        TextView tv_friend_name;

        public ViewHolder(Context context, int itemId, ViewGroup parent, OnItemClickListener<InviteFriendsBean> onItemClickListener) {
            super(context, itemId, parent, onItemClickListener);
        }

        @Override
        public void initData(Context context, InviteFriendsBean itemData, int position) {
            super.initData(context, itemData, position);
            // No avatar url means this is the "invite" placeholder item
            if (itemData.getUrl() == null) {
                // Without a url, the fixed icon_add_friend mipmap is loaded, with true as the last
                // loadHead argument. With a url, that argument comes from the bean's gender
                // through ResUtil.getBoolean.
                ImageUtil.loadHead(context, R.mipmap.icon_add_friend, cir_friend_head, true);
            } else {
                ImageUtil.loadHead(context, itemData.getUrl(), cir_friend_head, ResUtil.getBoolean(itemData.getGender()));
            }
            // The label style depends on the name, not on the url. The name 邀请 gets color_333333
            // text on the gray rounded shape, and every other name gets white text on the blue
            // one. Both branches set the color and the background, so a reused row never keeps the
            // other style. getName must not be null here.
            if (itemData.getName().equals("邀请")) {
                tv_friend_name.setTextColor(context.getResources().getColor(R.color.color_333333));
                tv_friend_name.setBackgroundResource(R.drawable.shape_gray_rectangle_9);
            } else {
                tv_friend_name.setTextColor(context.getResources().getColor(R.color.white));
                tv_friend_name.setBackgroundResource(R.drawable.shape_blue_rectangle_9);
            }
            tv_friend_name.setText(itemData.getName());
        }

    }


}
