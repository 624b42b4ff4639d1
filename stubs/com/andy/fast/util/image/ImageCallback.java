// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util.image;

import android.content.Context;
import android.widget.ImageView;

/** The image loader that Image delegates to. */
public interface ImageCallback {
    void load(Context context, Object data, ImageView imageView, int defaultResId, int errorResId);

    void pause(Context context);

    void resume(Context context);
}
