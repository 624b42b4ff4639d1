/*
 * Pages through a list of image strings, each page built from the adapter_image_pageview_item
 * layout with a PhotoView in it. The tap and single-fling listeners given to the constructor are
 * stored and attached to the page image in each initData call, after ImageUtil.load has filled it
 * with the item.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;

import butterknife.BindView;

import io.getstream.photoview.OnPhotoTapListener;
import io.getstream.photoview.OnSingleFlingListener;
import io.getstream.photoview.PhotoView;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.util.ImageUtil;

public class PreviewAdapter extends com.andy.fast.ui.adapter.base.ViewPagerAdapter<String> {

    /**
     * This is one field for the whole adapter, not one per page. initData writes to whichever
     * PhotoView it last held, so it must be bound to the current page's view first.
     */
    @BindView(R.id.pv_image)
    PhotoView pv_image;
    OnPhotoTapListener onPhotoTapListener;
    OnSingleFlingListener onSingleFlingListener;

    public PreviewAdapter(Context context, List<String> list, OnPhotoTapListener onPhotoTapListener, OnSingleFlingListener onSingleFlingListener) {
        super(context, list, null);
        this.onPhotoTapListener = onPhotoTapListener;
        this.onSingleFlingListener = onSingleFlingListener;
    }

    @Override
    protected void initData(Context context, String item, int position) {
        ImageUtil.load(context, item, pv_image, true);
        pv_image.setOnPhotoTapListener(onPhotoTapListener);
        pv_image.setOnSingleFlingListener(onSingleFlingListener);
    }

    @Override
    protected int getLayout() {
        return R.layout.adapter_image_pageview_item;
    }
}
