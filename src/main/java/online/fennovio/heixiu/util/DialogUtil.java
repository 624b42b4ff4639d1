/*
 * Builds non-cancelable MaterialDialog popups from custom layouts. showMessage shows a message
 * whose confirm button sends the user back to login, and getDialog hands the inflated view of any
 * layout to a caller callback.
 */
package online.fennovio.heixiu.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.andy.fast.util.IntentUtil;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.ui.activity.LoginActivity;

public class DialogUtil {
    public interface DialogListener {
        void showMsg(String msg);

        void getText(String msg);
    }

    public interface UploadListener {
        void initView(View view);
    }

    public static MaterialDialog showMessage(Context context, String message) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_message, false)
                .cancelable(false)
                .show();
        View view = dialog.getCustomView();
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        view.findViewById(R.id.btn_sure).setOnClickListener(v -> {
            // Clearing the stored token before opening LoginActivity logs the user out; the dialog
            // is dismissed last.
            SPUtils.putToken(null);
            IntentUtil.startActivity(context, LoginActivity.class, null, null);
            dialog.dismiss();
        });
        return dialog;
    }

    public static MaterialDialog getDialog(Context context, int resId, UploadListener uploadListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(resId, false)
                .cancelable(false)
                .show();
        // show() runs first so getCustomView returns the inflated layout for the listener to bind.
        uploadListener.initView(dialog.getCustomView());
        return dialog;
    }
}
