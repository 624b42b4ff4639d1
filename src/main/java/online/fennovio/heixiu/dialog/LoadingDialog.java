/*
 * Shows a loading spinner in a transparent window; onCreate builds it and starts the rotation, and
 * show() restarts the rotation each time the dialog appears.
 */
package online.fennovio.heixiu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import online.fennovio.heixiu.R;

public class LoadingDialog extends Dialog {

    private View mView;
    private Context mContext;
    private Animation mAnimation;

    public LoadingDialog(Context context) {
        super(context, R.style.alert_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_loading_dialog);
        setCanceledOnTouchOutside(true);
        //是否返回键取消在此设置
        setCancelable(false);
        mView = findViewById(R.id.iv_loading);

        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
        mView.startAnimation(mAnimation);
        // Replaces the default window background, so only the layout's own content is visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void show() {
        // super.show() must run first, because on the first display it triggers onCreate, which
        // assigns mView and mAnimation.
        super.show();
        mView.startAnimation(mAnimation);
    }
}
