/*
 * Shows a modal loading indicator. onCreate inflates the layout, starts a rotation animation on
 * the spinner view, and shows the message text only when one was given. Later calls to show()
 * restart that animation each time the dialog is displayed.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.andy.fast.util.StringUtil;

import online.fennovio.heixiu.R;

/**
 * 功能描述：加载框
 */
public class LoadingDialog extends Dialog {
    private Context mContext;
    private View mView;
    private Animation mAnimation;
    private TextView tv_message;
    /**
     * Optional text. When it is null or empty, the message view is hidden.
     */
    private String message;

    public LoadingDialog(Context context) {
        super(context, R.style.alert_dialog);
        mContext = context;
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.alert_dialog);
        mContext = context;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_loading_dialog);
        setCanceledOnTouchOutside(true);
        // With cancel turned off, the back key does not close this dialog, so code must call
        // dismiss().
        setCancelable(false);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        mView = findViewById(R.id.iv_loading);
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        mView.startAnimation(mAnimation);
        tv_message = (TextView) findViewById(R.id.tv_message);
        if (!StringUtil.isEmpty(message)) {
            tv_message.setText(message);
            tv_message.setVisibility(View.VISIBLE);
        } else {
            tv_message.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show() because mView is only assigned in onCreate, which the first
        // show() triggers. The animation is then restarted on every display.
        mView.startAnimation(mAnimation);
    }
}
