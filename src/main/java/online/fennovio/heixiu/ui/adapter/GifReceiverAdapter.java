/*
 * Lists GifBean entries as rows with a picture and a count. Each bind loads the bean's picture
 * into iv_gif through ImageUtil and writes the count with an X prefix. Holders are built by the
 * ViewHolderCreator given to the constructor, and the click listener is passed to the base holder.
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

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.GifBean;
import online.fennovio.heixiu.util.ImageUtil;

public class GifReceiverAdapter extends BaseRecyclerViewAdapter<GifBean> {

    public GifReceiverAdapter(Context context, List<GifBean> dataList, ViewHolderCreator viewHolderCreator) {
        super(context, dataList, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<GifBean> {
        @BindView(R.id.iv_gif)
        ImageView iv_gif;
        @BindView(R.id.tv_count)
        TextView tv_count;

        public ViewHolder(Context context, int resLayout, ViewGroup viewGroup, OnItemClickListener<GifBean> onItemClickListener) {
            super(context, resLayout, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, GifBean data, int position) {
            super.initData(context, data, position);
            // Uses the inherited _context field, not the context parameter, to load the picture.
            ImageUtil.load(_context, data.getPicture(), iv_gif, true);
            // The count is appended to a literal X through string concatenation, so a count of 3
            // shows as X3.
            tv_count.setText("X" + data.getCount());
        }
    }
}
