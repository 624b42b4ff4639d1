/*
 * Draws the text with a vertical linear gradient, from the start color at the top of the view to
 * the end color at the bottom. The shader is rebuilt in onLayout whenever the bounds change.
 */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.R;

public class GradientTextView extends TextView {

    public GradientTextView(Context context) {

        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient runs from y = 0 to getHeight(), so it is rebuilt only when layout reports
        // new bounds. MIRROR tiling reflects the colors for any text drawn past that span.
        if (changed) {
            Shader shader = new LinearGradient(0, 0, 0, this.getHeight(), getContext().getResources().getColor(R.color.start), getContext().getResources().getColor(R.color.end), Shader.TileMode.MIRROR);
            this.getPaint().setShader(shader);
        }
    }
}
