/*
 * Extends JzvdStd so callers reach its poster view as thumbImageView and stop playback through
 * release(), which calls reset().
 */
package online.fennovio.heixiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * 视频播放控件；静态方法 setVideoImageDisplayType、goOnPlayOnResume、goOnPlayOnPause 来自 Jzvd
 */
public class JZVDVideoView extends JzvdStd {
    /**
     * 封面图
     */
    public ImageView thumbImageView;

    public JZVDVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same object as posterImageView, taken after super so that the parent has already
        // built it.
        thumbImageView = posterImageView;
    }

    /**
     * 停止播放并释放播放器
     */
    public void release() {
        reset();
    }
}
