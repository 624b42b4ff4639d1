// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Short toasts, shown on the main thread whichever thread asks. */
public final class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();

    public static ToastUtil obtain() {
        return INSTANCE;
    }

    public void Short(Context context, String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
