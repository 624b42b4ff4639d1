/*
 * Makes ViewPager page vertically. Touches reach ViewPager with x and y swapped and scaled, and
 * each page is moved back across and down so that the swipe shows as vertical.
 */
package online.fennovio.heixiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 竖直翻页的 ViewPager：页面位移由横向改为纵向，触摸事件的 x、y 互换
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setPageTransformer(true, (page, position) -> {
            // Cancels ViewPager's own sideways shift and shifts by the page height instead;
            // position -1 puts a page one height above.
            page.setTranslationX(-position * page.getWidth());
            page.setTranslationY(position * page.getHeight());
        });
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Scales y into the width range and x into the height range; on 1080 x 1920, y = 960
        // becomes x = 540 and x = 540 becomes y = 960.
        ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // A second swap is the exact inverse, so the event reaches the children with its real
        // coordinates.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(swapXY(ev));
    }
}
