package online.fennovio.heixiu.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 资源与状态值的转换
 */
public class ResUtil {

    /**
     * Gender: true for "男" (the male images), false for anything else, null included.
     */
    public static boolean getBoolean(String gender) {
        return "男".equals(gender);
    }

    /**
     * Server flags use 1 for on/yes; null and other values give false.
     */
    public static boolean getBoolean(Integer state) {
        return state != null && state == 1;
    }

    public static boolean getBoolean(int state) {
        return state == 1;
    }

    /**
     * The reverse of getBoolean: 1 when checked, otherwise the given "off" value.
     */
    public static int getInteger(boolean checked, int off) {
        return checked ? 1 : off;
    }

    /**
     * Line state 1 (online) and 2 (in a call) count as online; 3 (resting) and null do not.
     */
    public static boolean getLinState(Integer lineState) {
        return lineState != null && lineState != 3;
    }

    public static String getString(Context context, int res) {
        return context.getString(res);
    }

    public static int getColor(Context context, int res) {
        return ContextCompat.getColor(context, res);
    }

    public static Drawable getDrawable(Context context, int res) {
        return ContextCompat.getDrawable(context, res);
    }

    /**
     * Puts the drawable at the start of the text, replacing the other compound drawables.
     */
    public static void setDrawableSrart(Context context, TextView textView, int res) {
        Drawable drawable = getDrawable(context, res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    /**
     * Wraps text in an HTML font tag of the colour, for Html.fromHtml.
     */
    public static String transferColor(Context context, int colorRes, String text) {
        return String.format("<font color=\"#%06X\">%s</font>", 0xFFFFFF & getColor(context, colorRes), text);
    }
}
