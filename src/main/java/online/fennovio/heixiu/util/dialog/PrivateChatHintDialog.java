/*
 * Warns that private messages cost coins, showing the per-message price from the app info, and
 * offers a "don't remind me" toggle. The toggle only flips mIsCheck and its icon. The value is
 * saved through SPUtils only when the confirm button is tapped, right before the caller's listener
 * runs. The cancel area just dismisses.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;

/**
 * 功能描述：私聊付费提示框
 */
public class PrivateChatHintDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private View.OnClickListener mConfirmClickListener;
    /**
     * Boxed flag that starts at false. It is not reset on later shows, so the toggle keeps its
     * last state for as long as this instance lives.
     */
    private Boolean mIsCheck = false;

    public PrivateChatHintDialog(Context context) {
        super(context, R.style.name_alert_dialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_private_chat_dialog_hint);
        TextView tv_private_chat_money = (TextView) findViewById(R.id.tv_private_chat_money);
        // The private_chat_hint string is formatted with the message coin price, read once at
        // creation, so a later price change is not shown.
        tv_private_chat_money.setText(mContext.getResources().getString(R.string.private_chat_hint, DataUtil.getAppInfoData().getMessageCoin()));
        ImageView iv_pitch_on = (ImageView) findViewById(R.id.iv_pitch_on);
        iv_pitch_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and swaps the background icon to match; for example,
                // going from false to true shows the checked icon.
                mIsCheck = !mIsCheck;
                if (mIsCheck){
                    iv_pitch_on.setBackgroundResource(R.mipmap.icon_pitch_on_true);
                }else {
                    iv_pitch_on.setBackgroundResource(R.mipmap.icon_pitch_on_false);
                }

            }
        });
        findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_roger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the tap does nothing and the preference is not saved. The
                // dialog does not dismiss itself here, so the listener must do that if needed.
                if (mConfirmClickListener != null){
                LogUtils.d(String.valueOf(mIsCheck) + "------------------------下次不在提醒");
                    SPUtils.putNotNextTime(mIsCheck);
                    mConfirmClickListener.onClick(view);
                }

            }
        });
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns this for chaining. The confirm button reads the field at tap time, so the listener
     * may be set before or after show().
     */
    public PrivateChatHintDialog setConfirmClickListener(View.OnClickListener confirmClickListener) {
        mConfirmClickListener = confirmClickListener;
        return this;
    }

    private View.OnClickListener getConfirmClickListener() {
        if (mConfirmClickListener == null)
            mConfirmClickListener = this;
        return mConfirmClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_default_cancel:
                dismiss();
                break;

            default:
                break;
        }
    }
}
