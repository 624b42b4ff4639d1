/*
 * Supplies PictureSelector's image loading through Glide: one shared engine with no size, or a new
 * engine per call whose grid thumbnails are resized. Every loading method ends in
 * Glide.with(context).load(url).into(imageView). Only the grid path can add an override, and the
 * long-image view and completion callback are not used.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image loader PictureSelector asks for before it opens (its forResult needs one).
 */
public class GlideEngine implements ImageEngine {
    /**
     * Returned by createGlideEngine(); its 0 x 0 size makes loadGridImage skip the override.
     */
    private static final GlideEngine INSTANCE = new GlideEngine(0, 0);
    private final int width, height;

    private GlideEngine(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    /** An engine that loads the picker's grid thumbnails at the given size. */
    public static GlideEngine createGlideEngine(int width, int height) {
        return new GlideEngine(width, height);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Both sides must be positive; createGlideEngine(100, 0) loads at full size, like the
        // shared engine.
        if (width > 0 && height > 0) {
            Glide.with(context).load(url).override(width, height).into(imageView);
        } else {
            loadImage(context, url, imageView);
        }
    }
}
