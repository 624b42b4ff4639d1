// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object o) {
        return o == null;
    }

    public static String isEmptyToString(String s, String def) {
        return isEmpty(s) ? def : s;
    }

    /** Splits src on sep, dropping empty entries; never null. */
    public static ArrayList<String> getSListFromString(String sep, String src) {
        ArrayList<String> list = new ArrayList<>();
        if (!isEmpty(src)) {
            for (String s : src.split(Pattern.quote(sep))) {
                if (!s.isEmpty()) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    public static String getStringFromSList(String sep, List<String> list) {
        return list == null ? "" : TextUtils.join(sep, list);
    }

    public static String intListToString(List<Integer> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static String strListToString(List<String> list) {
        return getStringFromSList(",", list);
    }

    /** Mainland China mobile number: 11 digits starting 13-19. */
    public static boolean isMobileNO(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }
}
