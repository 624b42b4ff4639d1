/*
 * Shows DynamicBean items as cards using two holder types that share the card, image and
 * like-count views. ImageViewHolder builds a list from a comma-separated address string and loads
 * only its first picture, adding a badge when more exist. VideoViewHolder loads a single preview
 * photo. The adapter only forwards its arguments to BaseRecyclerViewAdapter and holds no code
 * choosing between the two holders.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;
import com.andy.fast.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.util.ImageUtil;

public class InfoDetailsDynamicAdapter extends BaseRecyclerViewAdapter<DynamicBean> {

    public InfoDetailsDynamicAdapter(Context context, List<DynamicBean> list, ViewHolderCreator viewHodlerCreator) {
        super(context, list, viewHodlerCreator);
    }

    public static class ImageViewHolder extends BaseRecyclerViewHolder<DynamicBean> {


        @BindView(R.id.cv_dynamic_bg)
        CardView mCardViewBg;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.tv_praise)
        TextView tv_praise;

        public ImageViewHolder(Context context, int layoutId, ViewGroup viewGroup, OnItemClickListener<DynamicBean> onItemClickListener) {
            super(context, layoutId, viewGroup, onItemClickListener);
        }


        @Override
        public void initData(Context context, DynamicBean object, int position) {
            super.initData(context, object, position);
            // images is the list StringUtil builds from getImagesUrl with "," as the separator.
            // Everything below reads only its size and its first entry.
            ArrayList<String> images = StringUtil.getSListFromString(",", object.getImagesUrl());
            // An empty list skips the image load, clears the old picture and hides iv_more.
            if (!StringUtil.isEmpty(images)) {
                // With two or more entries iv_more becomes visible; with exactly one it is GONE.
                // Only images.get(0) is ever loaded, so with three addresses the card still shows
                // just the first.
                iv_more.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);
                ImageUtil.load(context, images.get(0), iv_image, false);
            } else {
                iv_more.setVisibility(View.GONE);
                iv_image.setImageDrawable(null);
            }
            // Concatenating with an empty string turns whatever getLikeCount returns into text, so
            // 12 becomes "12". A numeric count is therefore never taken by setText as a string
            // resource id.
            tv_praise.setText("" + object.getLikeCount());
        }
    }

    public static class VideoViewHolder extends BaseRecyclerViewHolder<DynamicBean> {

        @BindView(R.id.cv_dynamic_bg)
        CardView mCardViewBg;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_praise)
        TextView tv_praise;

        public VideoViewHolder(Context context, int layoutId, ViewGroup viewGroup, OnItemClickListener<DynamicBean> onItemClickListener) {
            super(context, layoutId, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, DynamicBean object, int position) {
            super.initData(context, object, position);
            // A video row loads only the getBreviaryPhoto address and has no multi-image badge.
            // The false flag matches the image holder's load call.
            ImageUtil.load(context, object.getBreviaryPhoto(), iv_image, false);
            // The like count is converted to text the same way as in ImageViewHolder, so 0 shows
            // "0".
            tv_praise.setText("" + object.getLikeCount());
        }
    }
}
