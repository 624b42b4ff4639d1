/*
 * Shows one dot image per page in a row and highlights one of them. setIndicatorsSize rebuilds the
 * dots and selects the first, and setSelectIndex swaps the drawables.
 */
package online.fennovio.heixiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import online.fennovio.heixiu.R;

/**
 * 轮播图指示器：一排圆点，选中的一个高亮
 */
public class IndictorView extends LinearLayout {

    public IndictorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorsSize(int size) {
        removeAllViews();
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getContext());
            // Padding is in raw pixels, 6 on each side, so neighbouring dots sit 12 px apart.
            dot.setPadding(6, 0, 6, 0);
            addView(dot);
        }
        setSelectIndex(0);
    }

    public void setSelectIndex(int index) {
        // An index outside 0..count-1 leaves every dot on the normal drawable.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == index ? R.drawable.dot_focus : R.drawable.dot_normal);
        }
    }
}
