/*
 * Shows a list of image addresses held as plain Strings, one ImageView per row. The adapter only
 * forwards its arguments to BaseRecyclerViewAdapter. ViewHolder.initData hands each String
 * straight to ImageUtil.load together with the iv_image view that
 * ImageAdapter$ViewHolder_ViewBinding binds.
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

public class ImageAdapter extends BaseRecyclerViewAdapter<String> {

    public ImageAdapter(Context context, List<String> list, ViewHolderCreator viewHodlerCreator) {
        super(context, list, viewHodlerCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<String> {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        public ViewHolder(Context context, int layoutId, ViewGroup viewGroup, OnItemClickListener<String> onItemClickListener) {
            super(context, layoutId, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, String object, int position) {
            super.initData(context, object, position);
            // The list item itself is the address. No check is made here, so how an empty or null
            // entry looks depends entirely on ImageUtil.load.
            ImageUtil.load(context, object, iv_image,true);
        }
    }
}
