/*
 * A text view that can be declared in a layout and leaves all of its drawing to GradientTextView.
 */
package online.fennovio.heixiu.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.widget.GradientTextView;

/**
 * 渐变色文字，渐变由 GradientTextView 绘制
 */
public class GradientColorTextView extends GradientTextView {

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
