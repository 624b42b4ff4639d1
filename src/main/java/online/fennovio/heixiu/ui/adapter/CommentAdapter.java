/*
 * Shows comments with author, like toggle, gender and age, text and time, plus up to two replies
 * in a nested list. Each bind fills the author and like views, then splits the replies: the first
 * two go into a fresh ReplyAdapter and the rest only decide whether the more link shows. Taps on
 * the like box, the more link and the reply list go to the row's item listener. Taps on a single
 * reply go to a second listener, along with the reply adapter and the comment's position.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.CommentBean;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;

public class CommentAdapter extends BaseRecyclerViewAdapter<CommentBean> {
    public CommentAdapter(Context context, List<CommentBean> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<CommentBean> {
        @BindView(R.id.cb_praise)
        CheckBox cb_praise;
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        /**
         * Replaced on every bind that has replies; the reply click lambda reads this field, so it
         * refers to the adapter made for the latest bind.
         */
        ReplyAdapter replyAdapter;
        @BindView(R.id.rv_reply)
        RecyclerView rv_reply;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_gender_age)
        TextView tv_gender_age;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time_city)
        TextView tv_time_city;
        /**
         * Receives clicks on individual replies, separate from the listener for the comment row
         * itself.
         */
        OnItemClickListener<CommentBean> subOnItemClickListener;

        public ViewHolder(Context context, int model, ViewGroup viewGroup, OnItemClickListener<CommentBean> listener, OnItemClickListener<CommentBean> subOnItemClickListener) {
            super(context, model, viewGroup, listener);
            this.subOnItemClickListener = subOnItemClickListener;
        }

        @Override
        protected void initData(Context context, CommentBean data, int position) {
            super.initData(context, data, position);
            ImageUtil.loadHead(context, data.getAvatar(), civ_head, ResUtil.getBoolean(data.getGender()));
            tv_name.setText(data.getNickname());
            cb_praise.setChecked(data.isLikeState());
            // The like count is shown as the checkbox text, next to the checked state taken from
            // the item.
            cb_praise.setText(data.getLikeTotal()+"");
            RegisterClickListener(cb_praise, data, position);
            Drawable drawable = ResUtil.getDrawable(context, data.getGender().equals("男") ? R.drawable.icon_flag_man : R.drawable.icon_flag_woman);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_gender_age.setCompoundDrawables(drawable, null, null, null);
            // The age follows a ' · ' separator after the gender icon set just above.
            tv_gender_age.setText(" · " + data.getAge());
            tv_content.setText(data.getReplyContent());
            tv_time_city.setText(DateUtil.time(data.getReplyTime()));
            List<CommentBean> allReplyResult = data.getAllReplyResult();
            // With no replies, the more link is hidden and the reply list is cleared.
            if (StringUtil.isEmpty(allReplyResult)) {
                tv_more.setVisibility(View.GONE);
                rv_reply.setAdapter(null);
                return;
            }
            // data1 holds the replies that are shown, and data2 collects the remaining ones.
            List<CommentBean> data1 = new ArrayList<>();
            List<CommentBean> data2 = new ArrayList<>();
            for (int i = 0; i < allReplyResult.size(); i++) {
                // More than two replies shows the more link. For example, five replies put two in
                // the list and show the link with the more text.
                if (allReplyResult.size() <= 2) {
                    tv_more.setVisibility(View.GONE);
                } else {
                    tv_more.setVisibility(View.VISIBLE);
                }
                if (i < 2) {
                    data1.add(allReplyResult.get(i));
                    RegisterClickListener(tv_more, data, position);
                } else {
                    data2.add(allReplyResult.get(i));
                    tv_more.setText("查看更多回复");
                }
            }
            // The reply list's layout is set up on each bind before the new adapter is attached.
            ViewUtil.initList(_context, rv_reply, ViewUtil.Model.VERTICAL, 0, 0, R.color.transparent);
            // The reply holder's click passes the tapped reply, its position, the reply adapter
            // and the outer comment position to the second listener.
            replyAdapter=new ReplyAdapter(context, data1, group -> new ReplyAdapter.ViewHolder(context,R.layout.adapter_dynamic_comment_reply_item,group,(view, reply, position1, adapter) -> {
                subOnItemClickListener.onItemClick(view,reply,position1,replyAdapter,position);
            }));
            rv_reply.setAdapter(replyAdapter);

            // The reply list area as a whole also reports the comment itself to the row listener.
            RegisterClickListener(rv_reply,data,position);
        }
    }
}
