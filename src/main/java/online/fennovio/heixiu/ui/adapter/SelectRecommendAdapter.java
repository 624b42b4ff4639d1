/*
 * Shows UserBean cards in a RecyclerView. Each card shows a cover image with rounded corners taken
 * from the user's photo string, then the nickname, the chat coin count with a fixed suffix, and
 * the city. The card background depends on getIsOnClick. The adapter only forwards its arguments
 * to BaseRecyclerViewAdapter, and ViewHolder does all binding in initData.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;
import com.andy.fast.util.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.UserBean;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class SelectRecommendAdapter extends BaseRecyclerViewAdapter<UserBean> {

    public SelectRecommendAdapter(Context context, List<UserBean> list, ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<UserBean> {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_coin)
        TextView tv_coin;
        @BindView(R.id.tv_city)
        TextView tv_city;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        public ViewHolder(Context context, int layoutId, ViewGroup parent, OnItemClickListener<UserBean> onItemClickListener) {
            super(context, layoutId, parent, onItemClickListener);
        }

        @Override
        public void initData(Context context, UserBean msg, int position) {
            super.initData(context, msg, position);
            // Both backgrounds are set explicitly so a reused card drops the rim when getIsOnClick
            // turns false; true gives the rimmed shape, false the plain one.
            if (msg.getIsOnClick()){
                rl_bg.setBackgroundResource(R.drawable.shape_rectangle_with_rim_5);
            } else {
                rl_bg.setBackgroundResource(R.drawable.shape_rectangle_with_5);
            }
            // Only the first entry of the list StringUtil builds from getPhoto with the comma
            // separator is shown; an empty result falls to the else branch.
            List<String> photos = StringUtil.getSListFromString(",", msg.getPhoto());
            if (!StringUtil.isEmpty(photos)) {
                // RoundedCorners(20) rounds the bitmap with a 20 pixel radius. The same default
                // image serves as placeholder and error image, so a slow or failed load shows it
                // too.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(context).load(photos.get(0)).apply(requestOptions)
                        .placeholder(R.mipmap.default_pic_long_circular_bead)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.default_pic_long_circular_bead)
                        .into(iv_image);
            } else {
                // With no photo, the default resource itself is loaded through the same rounded
                // transform, so empty cards match the corner style of loaded ones.
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
                Glide.with(context).load(R.mipmap.default_pic_long_circular_bead).apply(requestOptions)
                        .placeholder(R.mipmap.default_pic_long_circular_bead)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(R.mipmap.default_pic_long_circular_bead)
                        .into(iv_image);
            }
            tv_name.setText(msg.getNickname());
            // The coin count is concatenated with the fixed suffix, so a count of 30 shows as 30
            // followed directly by that suffix, with no space.
            tv_coin.setText(msg.getChatCoin() + "聊币");
            tv_city.setText(msg.getCity());
        }
    }
}
