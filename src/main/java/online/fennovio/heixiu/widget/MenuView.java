/*
 * A popup that inflates the layout, lets the caller set up its items and then shows itself below
 * the anchor, all in the constructor, so creating one shows it at once.
 */
package online.fennovio.heixiu.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 下拉菜单：在 anchor 下方弹出 layoutRes，弹出前交给 MeunInitialization 设置菜单项
 */
public class MenuView extends PopupWindow {

    public MenuView(Context context, View anchor, int layoutRes, MeunInitialization initialization) {
        super(LayoutInflater.from(context).inflate(layoutRes, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Colour 0 makes the background fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Runs before showAsDropDown, so the items are already set up when the menu appears.
        initialization.Initialization(getContentView());
        showAsDropDown(anchor);
    }

    public interface MeunInitialization {
        void Initialization(View menuLayout);
    }
}
