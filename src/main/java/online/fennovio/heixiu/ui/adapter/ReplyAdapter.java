/*
 * Lists CommentBean replies. Each row shows an avatar and a nickname, and a cb_praise checkbox
 * with its like state and count. It also shows a gender flag beside age and reply time, and the
 * reply text built as HTML from ResUtil.transferColor pieces. cb_praise gets its click
 * registration on every bind along with the current item and position.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;
import com.andy.fast.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.CommentBean;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;

public class ReplyAdapter extends BaseRecyclerViewAdapter<CommentBean> {

    public ReplyAdapter(Context context, List<CommentBean> list, ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<CommentBean> {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.cb_praise)
        CheckBox cb_praise;
        @BindView(R.id.tv_gender_age_time)
        TextView tv_gender_age_time;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(Context context, int layoutId, ViewGroup parent, OnItemClickListener<CommentBean> onItemClickListener) {
            super(context, layoutId, parent, onItemClickListener);
        }

        @Override
        protected void initData(Context context, CommentBean msg, int position) {
            super.initData(context, msg, position);
            ImageUtil.loadHead(context, msg.getAvatar(), civ_head, ResUtil.getBoolean(msg.getGender()));
            tv_name.setText(msg.getNickname());
            cb_praise.setChecked(msg.isLikeState());
            // Appending an empty string turns the count into text; passing a number straight to
            // setText would make TextView treat it as a string resource id.
            cb_praise.setText(msg.getLikeTotal() + "");
            RegisterClickListener(cb_praise, msg, position);

            // A getGender value equal to 男 picks the man flag; otherwise the woman flag is used.
            Drawable rightimg = ResUtil.getDrawable(context, msg.getGender().equals("男") ? R.drawable.icon_flag_man : R.drawable.icon_flag_woman);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without this the flag would have empty bounds and not appear.
            rightimg.setBounds(0, 0, rightimg.getMinimumWidth(), rightimg.getMinimumHeight());
            tv_gender_age_time.setCompoundDrawables(rightimg, null, null, null);
            // The flag sits left of text such as " · 25 · " followed by DateUtil.time of the reply
            // time, for an age of 25.
            tv_gender_age_time.setText(" · " + msg.getAge() + " · " + DateUtil.time(msg.getReplyTime()));
            String html;
            // A reply to a parent comment has three parts, each wrapped by transferColor with its
            // own color resource: the reply word in color_999999, the parent nickname plus a colon
            // in black, then the content in color_666666; without a parent only the content part
            // is built. User text goes through htmlEncode so a < or & in a name or reply shows as
            // written instead of being read as markup by Html.fromHtml.
            if (!StringUtil.isEmpty(msg.getParentNickname())) {
                // The &nbsp; entities keep the spaces around the reply word, which HTML would
                // otherwise collapse or trim.
                html = ResUtil.transferColor(context, R.color.color_999999, "&nbsp;回复&nbsp;")
                        + ResUtil.transferColor(context, R.color.black, TextUtils.htmlEncode(msg.getParentNickname()) + "：")
                        + ResUtil.transferColor(context, R.color.color_666666, TextUtils.htmlEncode(msg.getReplyContent()));
            } else {
                html = ResUtil.transferColor(context, R.color.color_666666, TextUtils.htmlEncode(msg.getReplyContent()));
            }
            tv_content.setText(Html.fromHtml(html));
        }
    }
}
