/*
 * Loads images into ImageView widgets and picks the default pictures for each use. Most public
 * overloads choose a placeholder from a flag and forward to the private load. That method passes
 * the model (URL string, resource id, File or Uri) to the loader returned by Image.obtain(). The
 * two loadLeastImage methods call Glide directly instead, so they can force a small fixed decode
 * size. pause and resume forward to the same loader for the given context.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.andy.fast.util.ViewUtil;
import com.andy.fast.util.image.Image;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;

import online.fennovio.heixiu.R;

/**
 * 有关图片加载的工具类
 *
 *
 */
public class ImageUtil {

    /**
     * A true flag gives the default_pic placeholder and false gives default_pic_long; the error
     * picture passed on is 0.
     */
    public static void load(Context context, String url, ImageView image, boolean bool) {
        load(context, url, image, bool ? R.mipmap.default_pic : R.mipmap.default_pic_long, 0);
    }

    /**
     * Decodes at 39dp square, converted to pixels for the device, so a large source is not loaded
     * at full size. DiskCacheStrategy.RESOURCE keeps the decoded, resized result on disk, and
     * default_pic shows both while loading and on failure.
     */
    public static void loadLeastImage(Context context, String url, ImageView image) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.default_pic)
                .error(R.mipmap.default_pic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(ViewUtil.dip2px(context, 39), ViewUtil.dip2px(context, 39))
                .into(image);
    }

    /**
     * Uses the same fixed 39dp square decode and caching as the URL version, but for a drawable
     * resource id.
     */
    public static void loadLeastImage(Context context, int resource, ImageView image) {
        Glide.with(context)
                .load(resource)
                .placeholder(R.mipmap.default_pic)
                .error(R.mipmap.default_pic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(ViewUtil.dip2px(context, 39), ViewUtil.dip2px(context, 39))
                .into(image);
    }

    /**
     * A null url is replaced by the gender's default long picture as a resource id. For example,
     * (null, gender true) loads default_male_long itself and also uses it as the placeholder.
     */
    public static void loadLong(Context context, String url, ImageView image, boolean gender) {
        load(context, null == url ? (gender ? R.mipmap.default_male_long : R.mipmap.default_female_long) : url,
                image, gender ? R.mipmap.default_male_long : R.mipmap.default_female_long, 0);
    }

    /**
     * Handles null the same way as loadLong, with the square head defaults: true picks
     * default_male and false picks default_female.
     */
    public static void loadHead(Context context, String url, ImageView image, boolean gender) {
        load(context, null == url ? (gender ? R.mipmap.default_male : R.mipmap.default_female) : url,
                image, gender ? R.mipmap.default_male : R.mipmap.default_female, 0);
    }

    /**
     * When is is false the placeholder is 0, so nothing shows while res loads.
     */
    public static void loadHead(Context context, Integer res, ImageView image, boolean is) {
        load(context, res, image, is ? R.mipmap.icon_add_friend : 0, 0);
    }

    public static void load(Context context, Integer res, ImageView image, boolean bool) {
        load(context, res, image, bool ? R.mipmap.default_pic : R.mipmap.default_pic_long, 0);
    }

    public static void load(Context context, File url, ImageView image, boolean bool) {
        load(context, url, image, bool ? R.mipmap.default_pic : R.mipmap.default_pic_long, 0);
    }

    public static void load(Context context, Uri uri, ImageView image, boolean bool) {
        load(context, uri, image, bool ? R.mipmap.default_pic : R.mipmap.default_pic_long, 0);
    }

    /**
     * Every overload that reaches this method passes error as 0.
     */
    private static void load(Context context, Object object, ImageView image, int placeholder, int error) {
        Image.obtain().load(context, object, image, placeholder, error);
    }

    public static void pause(Context context) {
        Image.obtain().pause(context);
    }

    public static void resume(Context context) {
        Image.obtain().resume(context);
    }

}
