/*
 * Lists followed users with avatar, name, city, age and a follow button whose text depends on the
 * follow state. Each bind loads the avatar, sets the texts and wires the button to the item click
 * listener. It then styles the age badge by gender: an icon and a colored background, or, for no
 * gender, the layout background saved when the holder was made.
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
import online.fennovio.heixiu.bean.ProfessionAttentionUserBean;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;

public class CareForAdapter extends BaseRecyclerViewAdapter<ProfessionAttentionUserBean> {

    public CareForAdapter(Context context, List<ProfessionAttentionUserBean> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<ProfessionAttentionUserBean> {
        @BindView(R.id.cl_head)
        CircleImageView cl_head;
        @BindView(R.id.tv_care_for)
        TextView tv_care_for;
        @BindView(R.id.tv_care_for_address)
        TextView tv_care_for_address;
        @BindView(R.id.tv_care_for_age)
        TextView tv_care_for_age;
        @BindView(R.id.tv_care_for_name)
        TextView tv_care_for_name;

        /** The layout's own background of the age badge, put back for a user with no gender. */
        private final Drawable ageBackground;

        public ViewHolder(Context context, int model, ViewGroup viewGroup, OnItemClickListener<ProfessionAttentionUserBean> listener) {
            super(context, model, viewGroup, listener);
            // Captured once at construction, before any bind replaces the badge background, so it
            // can be restored later.
            ageBackground = tv_care_for_age.getBackground();
        }

        @Override
        protected void initData(Context context, ProfessionAttentionUserBean data, int position) {
            super.initData(context, data, position);
            // A null item leaves the row as it was.
            if (data == null) {
                return;
            }
            ImageUtil.loadHead(context, data.getAvatar(), cl_head, ResUtil.getBoolean(data.getGender()));
            tv_care_for_address.setText(data.getCity());
            tv_care_for_age.setText(String.valueOf(data.getAge()));
            tv_care_for_name.setText(data.getNickname());
            // State 1 shows the first label text and state 2 the second; any other state keeps
            // whatever text the button already had.
            if (data.getState() == 1) {
                tv_care_for.setText("取消关注");
            } else if (data.getState() == 2) {
                tv_care_for.setText("关注");
            }
            // Hands the button's taps to the holder's item click listener with this item and
            // position.
            RegisterClickListener(tv_care_for, data, position);
            // With a null gender, the age badge has no icon and its original background.
            if (data.getGender() == null) {
                tv_care_for_age.setCompoundDrawables(null, null, null, null);
                tv_care_for_age.setBackground(ageBackground);
                return;
            }
            // Any gender value other than '男' takes the second icon here and the second background
            // below.
            Drawable drawable = ResUtil.getDrawable(context, data.getGender().equals("男") ? R.mipmap.icon_care_for_man : R.mipmap.icon_care_for_woman);
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_care_for_age.setCompoundDrawables(drawable, null, null, null);
            if (data.getGender().equals("男")) {
                tv_care_for_age.setBackgroundResource(R.drawable.shape_blue_rectangle_9);
            } else {
                tv_care_for_age.setBackgroundResource(R.drawable.shape_pink_rectangle_9);
            }
        }
    }
}
