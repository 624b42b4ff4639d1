/*
 * Restyles a TabLayout tab's title as a centred TextView whose glyphs are painted with a vertical
 * gradient between the start and end colours, reusing the tab's existing custom view when it has
 * one.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.andy.fast.util.ViewUtil;
import com.google.android.material.tabs.TabLayout;

import online.fennovio.heixiu.R;

public class TabUtil {

    public static void updataTab(Context context, TabLayout.Tab tab) {

        // The cast assumes that any custom view already on the tab is a TextView.
        TextView titleView = (TextView) tab.getCustomView();//取出自定义的view
        if (titleView == null) {
            titleView = new TextView(context);
        }

        // applyDimension with COMPLEX_UNIT_PX returns 19 unchanged, so the text size ends up as
        // 19sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 19,
                        context.getResources().getDisplayMetrics()));

        // The gradient runs from the top of the view down one text-size height, measured after the
        // size was set at the line above; MIRROR reflects it beyond that height.
        Shader shader = new LinearGradient(0, 0, 0, titleView.getPaint().getTextSize(),
                ViewUtil.getColor(context, R.color.start), ViewUtil.getColor(context, R.color.end), Shader.TileMode.MIRROR);
        titleView.getPaint().setShader(shader);
        titleView.setTextColor(ViewUtil.getColor(context, R.color.colorPrimary));
        titleView.setText(tab.getText());
        titleView.setGravity(Gravity.CENTER);

        titleView.invalidate();

        tab.setCustomView(titleView);
    }

}
