/*
 * Builds and sends UMeng ShareAction requests for plain text, generated QR images, up to nine
 * images, a video or a web link. Every request reports to one shared listener, which toasts on
 * success and turns error code 2008 into a "not installed" toast for five platforms. The QR image
 * paths are asynchronous. Glide first loads the user's avatar, then QRUtils.createCode builds a
 * code from bitmap_url and that avatar. The code is either merged onto a second, background image
 * or merged with the avatar alone, and only then shared. The hosting Activity must forward its
 * onActivityResult here so the SDK can deliver the platform's result to the listener.
 */
package online.fennovio.heixiu.util.umeng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.andy.fast.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.WriterException;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.QRUtils;
import online.fennovio.heixiu.util.SPUtils;

public class UmengShare {

    /**
     * One static listener serves every share in this class, so all platforms get the same toasts
     * and logging.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogUtils.d(platform.getName() + "----分享的平台");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtil.obtain().Short(MyApplication.getContext(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.d(t.getMessage() + "--" + t.getLocalizedMessage() + "----" + t.getCause() + "---");
            //用正则表达式提取字符串中的数字
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(t.getMessage());
            String number = m.replaceAll("").trim();
            // Only these five platforms have a toast, and only for code 2008. Other platforms and
            // other codes fail without any message to the user.
            switch (platform) {
                case QQ:
                    if (number.equals("2008"))
                        ToastUtil.obtain().Short(MyApplication.getContext(), "分享失败：没有安装QQ");
                    break;
                case QZONE:
                    if (number.equals("2008"))
                        ToastUtil.obtain().Short(MyApplication.getContext(), "分享失败：没有安装QQ");
                    break;
                case WEIXIN:
                    if (number.equals("2008"))
                        ToastUtil.obtain().Short(MyApplication.getContext(), "分享失败：没有安装微信");
                    break;
                case WEIXIN_CIRCLE:
                    if (number.equals("2008"))
                        ToastUtil.obtain().Short(MyApplication.getContext(), "分享失败：没有安装微信");
                    break;
                case SINA:
                    if (number.equals("2008"))
                        ToastUtil.obtain().Short(MyApplication.getContext(), "分享失败：没有安装新浪微博");
                    break;

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.d("取消" + "   了");
        }
    };

    /**
     * Must be called from the hosting Activity's onActivityResult, or the SDK never sees the
     * platform's reply and the listener is not called.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(MyApplication.getContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 只分享文字
     *
     * @param activity
     * @param platform
     * @param content
     */
    public static void shareWithText(Activity activity, SHARE_MEDIA platform, String content, String bitmap_url) {
        // Errors while building or sending are caught and logged. The outcome of a share that
        // starts is reported only through shareListener.
        try {
            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText(content)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("UmengShare  " + e.getMessage());
        }
    }

    /**
     * 分享图片文字
     *
     * @param activity
     * @param platform
     * @param content
     * @param bitmap_url
     * @param bg         背景图片
     */
    public static void shareBitmapAndText(Activity activity, SHARE_MEDIA platform, String content, String bitmap_url, String bg) {

        // When the stored flag is true, the code is merged onto the background image bg. When it
        // is false, the avatar alone is used as the base and bg is not loaded.
        if (SPUtils.getVideoVisibilityBoolean()){
            addHeadBitMapData(activity,platform,content,bitmap_url,bg);
        }else{
            addVideoHeadBitMapData(activity,platform,content,bitmap_url,bg);
        }
    }


    /**
     * 向背景图中添加二维码 图标
     *
     * @param activity
     * @param platform
     * @param content
     * @param bitmap_url
     * @param bg
     */
    private static void addQrData(Activity activity, SHARE_MEDIA platform, String content, String bitmap_url, String bg) {

        QRUtils qrUtils = new QRUtils();
        final Bitmap qrbitmap = qrUtils.enCode(bitmap_url);
        final Bitmap finalBitmap = qrbitmap;


        Glide.with(MyApplication.getContext())
                .asBitmap().load(bg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (finalBitmap == null) {
                            return;
                        }
                        Bitmap bitmap = QRUtils.compoundBitmap(resource, finalBitmap);
                        if (bitmap != null) {
                            UMImage compress = bitmap_url != null && !bitmap_url.equals("") ? getUMImage(bitmap) :
                                    getUMImage(bitmap);

                            try {
                                new ShareAction(activity)
                                        .setPlatform(platform)
                                        .withText(content)
                                        .withMedia(compress)
                                        .setCallback(shareListener)
                                        .share();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.d("UmengShare  " + e.getMessage());
                            }
                        }

                    }
                });
    }

    /**
     * Uses two nested Glide loads, avatar first and then the background, so the share starts only
     * after both bitmaps are ready. Glide.with(activity) ties both loads to the Activity's
     * lifecycle, so a load that has not finished when the Activity is destroyed may never call
     * back, and then nothing is shared.
     */
    private static void addHeadBitMapData(Activity activity, SHARE_MEDIA platform, String content, String bitmap_url, String bg) {
        Glide.with(activity)
                .asBitmap().load(DataUtil.getUserDetail().getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        final Bitmap finalBitmap;
                        QRUtils qrUtils = new QRUtils();
                        Bitmap bitmap = null;
                        // If encoding throws WriterException, bitmap stays null. The background
                        // callback then skips the share without telling the user.
                        try {
                            bitmap = qrUtils.createCode(bitmap_url, resource);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        finalBitmap = bitmap;

                        Glide.with(activity)
                                .asBitmap().load(bg)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        //二维码生成失败时 finalBitmap 为空 这里要判断一下
                                        if (finalBitmap != null) {
                                            // compoundBitmap is given the background first and the
                                            // code second. A null result ends the flow without
                                            // sharing.
                                            Bitmap bitmap = QRUtils.compoundBitmap(resource, finalBitmap);
                                            if (bitmap != null) {
                                                // Both branches wrap the same merged bitmap, so an
                                                // empty or null bitmap_url does not change the
                                                // shared image here.
                                                UMImage compress = bitmap_url != null && !bitmap_url.equals("") ? getUMImage(bitmap) :
                                                        getUMImage(bitmap);

                                                try {
                                                    new ShareAction(activity)
                                                            .setPlatform(platform)
                                                            .withText(content)
                                                            .withMedia(compress)
                                                            .setCallback(shareListener)
                                                            .share();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    LogUtils.d("UmengShare  " + e.getMessage());
                                                }
                                            }
                                        }
                                    }
                                });

                    }
                });
    }


    /**
     * Loads only the avatar. The same avatar bitmap is both the base for compoundBitmap and the
     * image handed to createCode.
     */
    private static void addVideoHeadBitMapData(Activity activity, SHARE_MEDIA platform, String content, String bitmap_url, String bg) {
        Glide.with(activity)
                .asBitmap().load(DataUtil.getUserDetail().getAvatar())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        final Bitmap finalBitmap;
                        QRUtils qrUtils = new QRUtils();
                        Bitmap bitmap = null;
                        try {
                            bitmap = qrUtils.createCode(bitmap_url, resource);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }
                        finalBitmap = bitmap;

                        // If encoding failed, finalBitmap is null here. A null merged result skips
                        // the share.
                        Bitmap bitmap1 = QRUtils.compoundBitmap(resource, finalBitmap);
                        if (bitmap1 != null) {
                            UMImage compress = bitmap_url != null && !bitmap_url.equals("") ? getUMImage(bitmap1) :
                                    getUMImage(bitmap1);
                            try {
                                new ShareAction(activity)
                                        .setPlatform(platform)
                                        .withText(content)
                                        .withMedia(compress)
                                        .setCallback(shareListener)
                                        .share();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LogUtils.d("UmengShare  " + e.getMessage());
                            }
                        }

                    }
                });
    }


    /**
     * @param url 主要支持 http连接和本地路径
     * @return
     */
    private static UMImage getUMImage(String url) {
        // The application context is used, so the image does not hold a reference to the Activity
        // that started the share.
        UMImage umImage = new UMImage(MyApplication.getContext(), url);
        return umImage;
    }

    private static UMImage getUMImage(Bitmap bitmap) {
        UMImage umImage = new UMImage(MyApplication.getContext(), bitmap);
        return umImage;
    }

    /**
     * Takes a drawable resource id; shareWeb uses it to fall back to a bundled thumbnail.
     */
    private static UMImage getUMImage(int drawableBitmap) {
        UMImage umImage = new UMImage(MyApplication.getContext(), drawableBitmap);
        return umImage;
    }

    /**
     * 分享多张图 最多9张图
     *
     * @param activity
     * @param platform
     * @param content
     * @param list
     */
    public static void shareMoreBitmap(Activity activity, SHARE_MEDIA platform, String content, List<String> list) {
        // Each slot starts as an empty-URL image, so every array element is non-null before the
        // list fills it.
        UMImage image_one = getUMImage("");
        UMImage image_two = getUMImage("");
        UMImage image_three = getUMImage("");
        UMImage image_four = getUMImage("");
        UMImage image_five = getUMImage("");
        UMImage image_six = getUMImage("");
        UMImage image_seven = getUMImage("");
        UMImage image_eight = getUMImage("");
        UMImage image_nine = getUMImage("");

        // Entries past the ninth are ignored because the switch has no case for 9 or more. With 3
        // URLs, slots 4 to 9 keep their empty-URL images, and only the filled slots are passed to
        // the share. A null list throws here, outside the try.
        for (int i = 0; i < list.size(); i++) {
            switch (i) {
                case 0:
                    image_one = getUMImage(list.get(i));
                    break;
                case 1:
                    image_two = getUMImage(list.get(i));
                    break;
                case 2:
                    image_three = getUMImage(list.get(i));
                    break;
                case 3:
                    image_four = getUMImage(list.get(i));
                    break;
                case 4:
                    image_five = getUMImage(list.get(i));
                    break;
                case 5:
                    image_six = getUMImage(list.get(i));
                    break;
                case 6:
                    image_seven = getUMImage(list.get(i));
                    break;
                case 7:
                    image_eight = getUMImage(list.get(i));
                    break;
                case 8:
                    image_nine = getUMImage(list.get(i));
                    break;
            }
        }

        // Array order follows list order, so the first URL is always the first image shared.
        UMImage[] images = {image_one,
                image_two,
                image_three,
                image_four,
                image_five,
                image_six,
                image_seven,
                image_eight,
                image_nine};
        // With 12 URLs, count is min(12, 9) = 9, so only the first nine images are shared. An
        // empty list gives 0 and shares text alone.
        int count = Math.min(list.size(), images.length);

        try {
            new ShareAction(activity)
                    .withMedias(Arrays.copyOf(images, count))
                    .setPlatform(platform)
                    .withText(content)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("UmengShare  " + e.getMessage());
        }

    }


    /**
     * 分享视频
     *
     * @param activity
     * @param platform
     * @param title
     * @param imgUrl
     * @param description
     * @param videoUrl
     */
    public static void shareVideo(Activity activity, SHARE_MEDIA platform, String title, String imgUrl, String description, String videoUrl) {

        // Both branches build the thumbnail from imgUrl itself, so a null or empty value is passed
        // to UMImage unchanged.
        UMImage thumb = imgUrl != null && !imgUrl.equals("") ? getUMImage(imgUrl) :
                getUMImage(imgUrl);

        // The title is used both as the video's title and as the share text.
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);
        video.setThumb(thumb);
        video.setDescription(description);
        try {
            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText(title)
                    .setCallback(shareListener)
                    .withMedia(video)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("UmengShare  " + e.getMessage());
        }
    }

    /**
     * @param activity
     * @param platform
     * @param url
     * @param thumbUrl 图片缩略图 如果不需要可以不传 传空字符串
     * @param title
     * @param content
     */
    public static void shareWeb(Activity activity, SHARE_MEDIA platform, String url, String thumbUrl, String title, String content) {
        UMWeb umWeb = new UMWeb(url);

        UMImage image = thumbUrl != null && !thumbUrl.equals("") ? getUMImage(thumbUrl) :
                getUMImage(R.mipmap.icon_share_bg);

        umWeb.setThumb(image);

        umWeb.setTitle(title);
        umWeb.setDescription(content);

        try {
            // No separate text is attached. The title and description travel inside the UMWeb
            // card.
            new ShareAction(activity)
                    .setPlatform(platform)
                    .withMedia(umWeb)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("UmengShare  " + e.getMessage());
        }
    }

}
