// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Starts screens with the caller's extras plus the screen title in the "title" extra. */
public final class IntentUtil {

    public static void startActivity(Context context, Class<?> cls, Bundle extras, String title) {
        context.startActivity(intent(context, cls, extras, title));
    }

    public static void startActivityForResult(Context context, Class<?> cls, Bundle extras, String title, int requestCode) {
        ((Activity) context).startActivityForResult(intent(context, cls, extras, title), requestCode);
    }

    private static Intent intent(Context context, Class<?> cls, Bundle extras, String title) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
