// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util.image;

import android.content.Context;
import android.widget.ImageView;

/** Forwards to the ImageCallback given to init. */
public final class Image {
    private static final Image INSTANCE = new Image();
    private static ImageCallback callback;

    public static void init(ImageCallback cb) {
        callback = cb;
    }

    public static Image obtain() {
        return INSTANCE;
    }

    public void load(Context context, Object data, ImageView imageView, int defaultResId, int errorResId) {
        callback.load(context, data, imageView, defaultResId, errorResId);
    }

    public void pause(Context context) {
        callback.pause(context);
    }

    public void resume(Context context) {
        callback.resume(context);
    }
}
