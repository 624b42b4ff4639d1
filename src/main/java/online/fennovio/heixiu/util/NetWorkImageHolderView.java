/*
 * Shows one banner picture in a ConvenientBanner page. initView finds the ImageView in the page
 * layout, and updateUI loads the BannerBean picture into it through ImageUtil.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.BannerBean;

/**
 * 加载轮播图网络图片的Holder
 *
 *
 */
public class NetWorkImageHolderView extends Holder<BannerBean> {

    private Context mContext;
    private ImageView ivImage;

    public NetWorkImageHolderView(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        ivImage = (ImageView) itemView.findViewById(R.id.imageView);
    }

    @Override
    public void updateUI(BannerBean data) {
        // The false flag makes default_pic_long the placeholder.
        ImageUtil.load(mContext, data.getPicture(), ivImage, false);
    }
}
