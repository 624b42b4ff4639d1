/*
 * Shows a RecyclerView list of MediaItem entries using three row holders: a video row with a
 * thumbnail, duration text and delete area; an image row; and a row showing the item's default
 * drawable resource. Each holder's initData shows or hides ll_del from the item's isShow flag and
 * loads its picture through ImageUtil. The video and image holders also pass ll_del to
 * RegisterClickListener with the item and position. The ViewHoldersCreator given to the
 * constructor builds the holders.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHoldersCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.MediaItem;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.ImageUtil;

public class DynamicStateAdapter extends BaseRecyclerAdapter<MediaItem> {

    public DynamicStateAdapter(Context context, List<MediaItem> data, ViewHoldersCreator viewHolderCreator) {
        super(context, data, viewHolderCreator);
    }

    public static class ViewHolderVideo extends BaseRecyclerViewHolder<MediaItem> {
        @BindView(R.id.jz_video)
        ImageView video_player;
        @BindView(R.id.tv_duration)
        TextView tv_duration;
        @BindView(R.id.ll_del)
        LinearLayout ll_del;

        public ViewHolderVideo(Context context, int resLayout, ViewGroup viewGroup, OnItemClickListener<MediaItem> onItemClickListener) {
            super(context, resLayout, viewGroup, onItemClickListener);
        }

        /**
         * Adds no setup of its own; it only delegates to the base class.
         */
        @Override
        protected void initView(View view) {
            super.initView(view);
        }

        @Override
        public void initData(Context context, MediaItem data, int position) {
            super.initData(context, data, position);
            // Both branches set visibility because holders are reused for other items. Setting
            // only one case would let a recycled row keep the previous item's delete area.
            if (data.isShow()) {
                ll_del.setVisibility(View.VISIBLE);
            } else {
                ll_del.setVisibility(View.GONE);
            }
            // Loads the thumbnail through the inherited _context field, while the image holder
            // uses the context parameter.
            ImageUtil.load(_context, data.getPath(), video_player, true);
            long duration = data.getDuration();
            // The duration is read as a long and turned into display text by DateUtil.timeParse.
            tv_duration.setText(DateUtil.timeParse(duration));
            // Runs on every bind, so the registration is renewed with the item and position the
            // row now shows.
            RegisterClickListener(ll_del, data, position);
        }
    }

    public static class ViewHolderImage extends BaseRecyclerViewHolder<MediaItem> {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.ll_del)
        LinearLayout ll_del;
        public ViewHolderImage(Context context, int resLayout, ViewGroup viewGroup, OnItemClickListener<MediaItem> onItemClickListener) {
            super(context, resLayout, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, MediaItem data, int position) {
            super.initData(context, data, position);
            if (data.isShow()) {
                ll_del.setVisibility(View.VISIBLE);
            } else {
                ll_del.setVisibility(View.GONE);
            }
            // Here the listener is registered before the image is loaded, the reverse of the video
            // holder's order.
            RegisterClickListener(ll_del, data, position);
            ImageUtil.load(context, data.getPath(), iv_image, true);
        }
    }


    public static class ViewHolderView extends BaseRecyclerViewHolder<MediaItem> {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.ll_del)
        LinearLayout ll_del;
        public ViewHolderView(Context context, int resLayout, ViewGroup viewGroup, OnItemClickListener<MediaItem> onItemClickListener) {
            super(context, resLayout, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, MediaItem data, int position) {
            // This holder sets visibility before calling super.initData, unlike the other two. Its
            // image comes from getDefaultResId instead of a path, and it calls no
            // RegisterClickListener.
            if (data.isShow()) {
                ll_del.setVisibility(View.VISIBLE);
            } else {
                ll_del.setVisibility(View.GONE);
            }
            super.initData(context, data, position);
            ImageUtil.load(context, data.getDefaultResId(), iv_image, true);
        }
    }
}
