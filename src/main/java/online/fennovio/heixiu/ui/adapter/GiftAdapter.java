/*
 * Shows a list of image sources given as plain strings, one ImageView per row. Each bind passes
 * the row's string to ImageUtil.load, so the data list is just the sources to display.
 * GiftRankingAdapter builds one of these for each ranking row's horizontal gift strip.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.util.ImageUtil;

public class GiftAdapter extends BaseRecyclerViewAdapter<String> {

    public GiftAdapter(Context context, List<String> dataList, ViewHolderCreator viewHolderCreator) {
        super(context, dataList, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<String> {
        @BindView(R.id.iv_gift)
        ImageView iv_gift;
        public ViewHolder(Context context, int resLayout, ViewGroup viewGroup, OnItemClickListener<String> onItemClickListener) {
            super(context, resLayout, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, String data, int position) {
            super.initData(context, data, position);
            // The string itself is handed to ImageUtil.load as the image source, with the same
            // trailing true flag the other adapters pass.
            ImageUtil.load(_context, data, iv_gift, true);
        }
    }
}
