/*
 * Shows call records in a RecyclerView, one row per AnswerRecordListBean. On each bind the nested
 * ViewHolder fills in the avatar, nickname, time and a status line. setContent picks the status
 * text from the record's state and from whether the current user is the receiving side (toUid),
 * and may put an icon to the right of the name and recolour it. formatTimeS turns a call length in
 * seconds into a clock string for finished calls.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.AnswerRecordListBean;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.SPUtils;

public class VideoRecordAdapter extends BaseRecyclerViewAdapter<AnswerRecordListBean> {
    /**
     * Builds "HH:MM:SS" when time is at least an hour and "MM:SS" otherwise, padding each part
     * below 10 with a zero; hours of 100 or more print all their digits. Example: 3725 gives hours
     * 1, minutes 125/60=2 and seconds 5, so "01:02:05"; 75 gives "01:15".
     */
    public static String formatTimeS(int time) {
        StringBuffer sb = new StringBuffer();
        if (time >= 3600) {
            int hours = time / 3600;
            if (hours < 10) {
                sb.append("0");
            }
            sb.append(hours + ":");
            changeSeconds(time, time % 3600 / 60, sb);
        } else {
            changeSeconds(time, time % 3600 / 60, sb);
        }
        return sb.toString();
    }

    /**
     * Appends the minutes passed in as mm and the seconds taken from time, each padded to two
     * digits; seconds use time % 3600 % 60, so they come out the same whether or not an hour part
     * was written first.
     */
    private static void changeSeconds(long time, int mm, StringBuffer sb) {
        if (mm < 10) {
            sb.append("0");
        } else {
            sb.append("");
        }
        sb.append(mm + ":");
        int ss = (int) (time % 3600 % 60);
        if (ss < 10) {
            sb.append("0");
        } else {
            sb.append("");
        }
        sb.append(ss);
    }

    public VideoRecordAdapter(final Context context, final List<AnswerRecordListBean> list, final ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<AnswerRecordListBean> {
        /**
         * Optional; when it is null, initData attaches no long-click handler.
         */
        private OnItemLongClickListener onItemLongClickListener;

        public interface OnItemLongClickListener {
            void onItemLongClick(View view, int position);
        }

        public ViewHolder(Context context, int layoutResId, ViewGroup parent, OnItemClickListener<AnswerRecordListBean> listener) {
            super(context, layoutResId, parent, listener);
        }

        @Override
        public void initData(final Context context, final AnswerRecordListBean bean, final int position) {
            super.initData(context, bean, position);
            // Holders are reused, so the name colour and icon are reset here before setContent may
            // change them for this row.
            tv_video_name.setTextColor(context.getResources().getColor(R.color.black));
            tv_video_name.setCompoundDrawables(null, null, null, null);
            ImageUtil.loadHead(context, bean.getAvatar(), cir_video_head, true);
            tv_video_name.setText(bean.getNickname());
            tv_times.setText(DateUtil.time(String.valueOf(bean.getCreateTime())));
            RegisterClickListener(content, bean, position);

            String chatContent = setContent(context, bean);
            tv_chat_record.setText(chatContent);
            // The handler is attached only during a bind, so a listener set later first works on
            // the next bind; the callback reads the field when the press happens and reports the
            // position captured at bind time.
            if (onItemLongClickListener != null) {
                content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemLongClickListener.onItemLongClick(v, position);
                        return false;
                    }
                });
            }
        }

        public ViewHolder setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
            this.onItemLongClickListener = onItemLongClickListener;
            return this;
        }

        @BindView(R.id.cir_video_head)
        CircleImageView cir_video_head;
        @BindView(R.id.tv_video_name)
        TextView tv_video_name;
        @BindView(R.id.tv_chat_record)
        TextView tv_chat_record;
        @BindView(R.id.tv_times)
        TextView tv_times;
        @BindView(R.id.content)
        RelativeLayout content;

        /**
         * Returns the status line for bean.getState() and, for every state except 4 and unknown
         * values, sets the name's icon and colour. When the current user's uid equals toUid, the
         * row gets the red icon and a red name; otherwise it gets the other icon and a black name.
         * SPUtils.getUid() is dereferenced, so it must not be null here.
         */
        private String setContent(Context context, AnswerRecordListBean bean) {
            String chatContent;
            switch (bean.getState()) {
                case 1:
                    if (SPUtils.getUid().equals(bean.getToUid())) {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_answer_no_red, R.color.red);
                        chatContent = "已拒绝";
                    } else {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_ring_up_false, R.color.black);
                        chatContent = "对方已拒绝";
                    }
                    break;
                case 2:
                    if (SPUtils.getUid().equals(bean.getToUid())) {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_answer_no_red, R.color.red);
                        chatContent = "自己通话中，无法接听";
                    } else {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_ring_up_false, R.color.black);
                        chatContent = "正在通话中，请稍后再试";
                    }
                    break;
                case 3:
                    if (SPUtils.getUid().equals(bean.getToUid())) {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_answer_no_red, R.color.red);
                        chatContent = "未接听";
                    } else {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_ring_up_false, R.color.black);
                        chatContent = "对方未接听";
                    }
                    break;
                // State 4 leaves the name black with no icon, as reset in initData.
                case 4:
                    chatContent = "连接成功，无状态";
                    break;
                case 5:
                    if (SPUtils.getUid().equals(bean.getToUid())) {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_answer_no_red, R.color.red);
                        chatContent = "自己不在线";
                    } else {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_ring_up_false, R.color.black);
                        chatContent = "对方不在线";
                    }
                    break;
                // For the receiver, a zero duration gets the red icon and a nonzero one gets the
                // answered icon; the caller always gets the other icon. A zero duration also
                // selects the cancelled text on both sides; otherwise, for example, 75 seconds
                // shows the duration as "01:15".
                case 6:
                    if (SPUtils.getUid().equals(bean.getToUid())) {
                        if (bean.getDuration() == 0) {
                            setTextNameColorAndDrawable(context, R.mipmap.icon_video_answer_no_red, R.color.red);
                        } else {
                            setTextNameColorAndDrawable(context, R.mipmap.icon_video_answer_the_phone, R.color.black);
                        }
                    } else {
                        setTextNameColorAndDrawable(context, R.mipmap.icon_video_ring_up_false, R.color.black);
                    }
                    if (bean.getDuration() == 0) {
                        chatContent = "已取消通话";
                    } else {
                        chatContent = "通话时长  " + formatTimeS(bean.getDuration());
                    }
                    break;
                default:
                    chatContent = "未知";
                    break;
            }
            return chatContent;
        }

        /**
         * Puts the drawable at the right of the name and sets the name colour. setBounds is needed
         * because setCompoundDrawables uses the drawable's own bounds, and without them the icon
         * would have zero size.
         */
        private void setTextNameColorAndDrawable(Context context, int mipmap, int color) {
            Drawable drawable = ResUtil.getDrawable(context, mipmap);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_video_name.setCompoundDrawables(null, null, drawable, null);
            tv_video_name.setTextColor(context.getResources().getColor(color));
        }
    }
}
