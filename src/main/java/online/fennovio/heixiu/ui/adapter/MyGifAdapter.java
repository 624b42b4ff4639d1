/*
 * Shows a list of MyGif records. Each row gives an avatar, nickname, gift name, a gender flag icon
 * next to the age, a total in 元 and a creation time. The adapter only forwards its arguments to
 * the base class. ViewHolder.initData fills all six bound views from one MyGif on each bind, so a
 * reused row keeps nothing from its earlier item.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import online.fennovio.heixiu.bean.MyGif;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;

public class MyGifAdapter extends BaseRecyclerViewAdapter<MyGif> {

    public MyGifAdapter(Context context, List<MyGif> list, ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<MyGif> {

        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_gender_age_city)
        TextView tv_gender_age_city;
        @BindView(R.id.tv_gif_name)
        TextView tv_gif_name;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(Context context, int itemId, ViewGroup parent, OnItemClickListener<MyGif> onItemClickListener) {
            super(context, itemId, parent, onItemClickListener);
        }

        @Override
        protected void initData(Context context, MyGif itemData, int position) {
            super.initData(context, itemData, position);
            ImageUtil.loadHead(context, itemData.getAvatar(), civ_head, ResUtil.getBoolean(itemData.getGender()));
            tv_name.setText(itemData.getNickname());
            tv_gif_name.setText(itemData.getGiftname());
            // A gender equal to 男 picks icon_flag_man, and any other value picks icon_flag_woman.
            // getGender must not be null, since it is also passed to ResUtil.getBoolean just
            // above.
            Drawable drawable = ResUtil.getDrawable(context, itemData.getGender().equals("男") ? R.drawable.icon_flag_man : R.drawable.icon_flag_woman);
            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // to the drawable's minimum size first. Without this step the icon could get empty
            // bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_gender_age_city.setCompoundDrawables(drawable, null, null, null);
            // The flag sits to the left of the text, so an age of 23 shows as the icon followed by
            // " · 23".
            tv_gender_age_city.setText(" · " + itemData.getAge());
            // 元 is appended to the total, so a total of 12.5 shows as 12.5元.
            tv_money.setText(itemData.getTotalMoney() + "元");
            tv_time.setText(itemData.getCreateTime());

        }
    }
}
