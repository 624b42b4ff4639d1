// Stand-in for the call SDK's VideoView: a SurfaceView for call video. In-process calls carry no
// media, so no frame is drawn into it.
package com.superrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoView extends SurfaceView {
    public enum EMCallViewScaleMode { EMCallViewScaleModeAspectFit, EMCallViewScaleModeAspectFill }

    private final Renderer renderer = new Renderer();

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No frames arrive, so there is nothing to scale. */
    public void setScaleMode(EMCallViewScaleMode mode) {
    }

    public Renderer getRenderer() {
        return renderer;
    }

    public static class Renderer {
        /** Holds no video resources, so there is nothing to free. */
        public void dispose() {
        }
    }
}
