/*
 * Shows MediaItem entries in a RecyclerView with two holder kinds that share the iv_image and
 * ll_del ids. Which kind a row gets is left to the ViewHoldersCreator that is passed to
 * BaseRecyclerAdapter. ViewHolderView loads an image from a resource id. ViewHolderImage loads one
 * from a path and also registers a click on ll_del. On every bind, both kinds show or hide ll_del
 * from the item's isShow flag.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHoldersCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.MediaItem;
import online.fennovio.heixiu.util.ImageUtil;

public class PhotoAdapter extends BaseRecyclerAdapter<MediaItem> {

    public PhotoAdapter(Context context, List<MediaItem> list, ViewHoldersCreator viewHoldersCreator) {
        super(context, list, viewHoldersCreator);
    }

    public static class ViewHolderView extends BaseRecyclerViewHolder<MediaItem> {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.ll_del)
        LinearLayout ll_del;

        public ViewHolderView(Context context, int layoutId, ViewGroup parent, OnItemClickListener<MediaItem> onItemClickListener) {
            super(context, layoutId, parent, onItemClickListener);
        }

        @Override
        public void initData(Context context, MediaItem msg, int position) {
            super.initData(context, msg, position);
            // Both branches set visibility because RecyclerView reuses holders; setting only
            // VISIBLE would leave a reused row showing ll_del for an item whose isShow is false.
            // GONE also removes its layout space.
            if (msg.isShow()) {
                ll_del.setVisibility(View.VISIBLE);
            } else {
                ll_del.setVisibility(View.GONE);
            }
            // Loads getDefaultResId with flag true, while ViewHolderImage loads getPath with
            // false; no listener is registered on ll_del here, unlike ViewHolderImage.
            ImageUtil.load(context, msg.getDefaultResId(), iv_image, true);
        }
    }

    public static class ViewHolderImage extends BaseRecyclerViewHolder<MediaItem> {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.ll_del)
        LinearLayout ll_del;

        public ViewHolderImage(Context context, int layoutId, ViewGroup parent, OnItemClickListener<MediaItem> onItemClickListener) {
            super(context, layoutId, parent, onItemClickListener);
        }

        @Override
        public void initData(Context context, MediaItem msg, int position) {
            super.initData(context, msg, position);
            if (msg.isShow()) {
                ll_del.setVisibility(View.VISIBLE);
            } else {
                ll_del.setVisibility(View.GONE);
            }
            ImageUtil.load(context, msg.getPath(), iv_image, false);
            // Called on every bind with the current msg and position, so the registration follows
            // whichever item this reused holder now shows.
            RegisterClickListener(ll_del, msg, position);
        }
    }
}
