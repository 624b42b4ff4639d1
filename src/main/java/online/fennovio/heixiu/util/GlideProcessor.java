/*
 * Implements the image-loading callback with Glide. load turns a String, Integer resource id, File
 * or Uri into a request with placeholder and error images, and pause and resume stop and restart
 * the requests tied to a context.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.andy.fast.util.image.ImageCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片加载处理者,使用Glide框架
 */

public class GlideProcessor implements ImageCallback {
    @Override
    public void load(Context context, Object data, ImageView imageView, int defaultResId, int errorResId) {
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .placeholder(defaultResId)
                .error(errorResId);

        // Any other data type matches no branch, so nothing is requested and the ImageView keeps
        // its current content.
        if (data instanceof String) {
            Glide.with(context).load(((String) data)).apply(options).into(imageView);
        } else if (data instanceof Integer) {
            Glide.with(context).load(((Integer) data)).apply(options).into(imageView);
        } else if (data instanceof File) {
            Glide.with(context).load(((File) data)).apply(options).into(imageView);
        } else if (data instanceof Uri) {
            Glide.with(context).load(((Uri) data)).apply(options).into(imageView);
        }
    }


    @Override
    public void pause(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resume(Context context) {
        Glide.with(context).resumeRequests();
    }
}
