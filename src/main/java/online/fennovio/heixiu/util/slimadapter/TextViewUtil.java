/*
 * Helpers that set a TextView to joined strings with a foreground colour span over part of the
 * text. Every overload turns an empty, null or literal "null" middle string into an empty one
 * before joining. The overloads differ in whether the fixed parts come from string resources or
 * plain strings, and in where the coloured span ends.
 */
package online.fennovio.heixiu.util.slimadapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

//给TextView末尾申请颜色
public class TextViewUtil {
    //结尾变色//没含变色
    public static void setTextEndColor(Context context, TextView textview, int res_str1, String str2, int res_color_id) {
        // Resolves the resource string, then behaves exactly as the String overload.
        setTextEndColor(context,textview,context.getResources().getText(res_str1).toString(),str2,res_color_id);
    }

    //结尾变色//没含变色
    public static void setTextEndColor(Context context, TextView textview, String str1, String str2, int res_color_id) {
        if (TextUtils.isEmpty(str2) || "null".equals(str2)) {
            str2 = "";
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(res_color_id));
        SpannableString ss = new SpannableString(str1 + str2);
        // Colours from the end of str1 to the end of the text; e.g. "Age: " plus "18" colours
        // indices 5 to 7, which is the "18".
        ss.setSpan(colorSpan, str1.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(ss);
    }

    //结尾变色//包含变色
    public static void setTextEndColor(Context context, TextView textview, int res_str1, String str2, int res_str3, int res_color_id) {
        if (TextUtils.isEmpty(str2) || "null".equals(str2)) {
            str2 = "";
        }
        String str1 = context.getResources().getText(res_str1).toString();
        String str3 = context.getResources().getText(res_str3).toString();
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(res_color_id));
        SpannableString ss = new SpannableString(str1 + str2 + str3);
        // The span ends two characters before the end, so it covers exactly str2 only when str3
        // has two characters; e.g. lengths 3, 2 and 2 give 7 characters and colour indices 3 to 5.
        ss.setSpan(colorSpan, str1.length(), ss.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(ss);
    }

    //中间个变量/结尾个变量//变色
    public static void setTextEndColor(Context context, TextView textview, String str1, String str2, String str3, int res_color_id) {
        if (TextUtils.isEmpty(str2) || "null".equals(str2)) {
            str2 = "";
        }
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(res_color_id));
        SpannableString ss = new SpannableString(str1 + str2 + str3);
        // Colours exactly str2 and leaves str3 uncoloured; when str2 is empty the span has zero
        // length.
        ss.setSpan(colorSpan, str1.length(), str1.length() + str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(ss);
    }
}
