/*
 * Lists PayBean items in a RecyclerView, each row showing a round head image and a name. The
 * adapter only forwards its arguments to BaseRecyclerViewAdapter. ViewHolder does the per-row
 * work: it loads the image through ImageUtil.loadHead and sets the name text. Its two view fields
 * are filled by PayAdapter$ViewHolder_ViewBinding.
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
import online.fennovio.heixiu.bean.PayBean;
import online.fennovio.heixiu.util.ImageUtil;

public class PayAdapter extends BaseRecyclerViewAdapter<PayBean> {

    public PayAdapter(Context context, List<PayBean> list, ViewHolderCreator viewHolderCreator) {
        super(context, list, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<PayBean> {
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(Context context, int layoutId, ViewGroup parent, OnItemClickListener<PayBean> onItemClickListener) {
            super(context, layoutId, parent, onItemClickListener);
        }

        @Override
        protected void initData(Context context, PayBean msg, int position) {
            super.initData(context, msg, position);
            // The image source is getRedId, and the last argument is the constant true, so every
            // pay row passes the same flag whatever the bean holds.
            ImageUtil.loadHead(context, msg.getRedId(), civ_head, true);
            tv_name.setText(msg.getName());
        }
    }
}
