/*
 * Shows a yes/no confirmation whose message is chosen by the type given at construction. Types
 * 1–5, 8 and 9 show one line, and types 6 and 7 show two fixed lines. Any other type, including
 * the 0 left by the one-argument constructor, shows both lines with whatever text the layout
 * holds. Types 5, 7, 8 and 9 cannot be closed by touching outside. The confirm and cancel buttons
 * get their listeners in onCreate, falling back to the dialog's own onClick, which only dismisses
 * for the cancel button.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import online.fennovio.heixiu.R;

public class HintAlertDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private EditText mContentTextView;
    private TextView mTvHintDataOne, mTvHintDataTwo;
    private Button mBtnCancel, mBtnConfirm;
    private View.OnClickListener mCancelClickListener;
    private View.OnClickListener mConfirmClickListener;
    private View view_line;
    /**
     * Left at 0 by the one-argument constructor, which selects the else branch in onCreate.
     */
    private int type;

    public HintAlertDialog(Context context) {
        super(context, R.style.name_alert_dialog);
        this.mContext = context;
    }

    public HintAlertDialog(Context context, int type) {
        super(context, R.style.name_alert_dialog);
        this.mContext = context;
        this.type = type;
    }

    /**
     * Returns the trimmed input and clears the field; blank input gives "" and the field is left
     * as it is. The hint layout holds no input field, so this gives "".
     */
    public String getTextData(){
        if (mContentTextView == null) return "";
        String entContent = mContentTextView.getText().toString().trim();
        if(!TextUtils.isEmpty(entContent)){
            mContentTextView.setText("");
            return entContent;
        }else {
            return "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_dialog_hint);

        mBtnCancel = (Button) findViewById(R.id.btn_dialog_default_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_dialog_default_confirm);
        view_line = (View) findViewById(R.id.view_line);
        mTvHintDataOne = (TextView) findViewById(R.id.tv_hint_data_one);
        mTvHintDataTwo = (TextView) findViewById(R.id.tv_hint_data_two);


        // Each type sets the message text and decides whether the second line is visible.
        if(type == 1){
            seContentHintData("是否清除聊天记录？");
        }else if(type == 2){
            seContentHintData("是否清理缓存？");
        }else if(type == 3){
            seContentHintData("确认是否删除该条动态");
        }else if(type == 4){
            seContentHintData("是否解除绑定？");
        }else if(type == 5){
            // Outside-touch cancel is turned off for types 5, 7, 8 and 9, so only the buttons
            // close these dialogs.
            setCanceledOnTouchOutside(false);
            seContentHintData("是否打开应用通知？");
        }else if(type == 6){
            mTvHintDataOne.setVisibility(View.VISIBLE);
            mTvHintDataTwo.setVisibility(View.VISIBLE);
            mTvHintDataOne.setText("确定解绑支付宝？");
            mTvHintDataTwo.setText("解绑后要重新绑定才能进行提现");
        }else if(type == 7){
            setCanceledOnTouchOutside(false);
            mTvHintDataOne.setVisibility(View.VISIBLE);
            mTvHintDataTwo.setVisibility(View.VISIBLE);
            mTvHintDataOne.setText("自拍照已上传，请您耐心");
            mTvHintDataTwo.setText("等待审核");
        }else if(type == 8){
            setCanceledOnTouchOutside(false);
            seContentHintData("是否退出登录？");
        }else if(type == 9){
            setCanceledOnTouchOutside(false);
            seContentHintData("注销后将会删除个人信息且无法恢复，是否注销当前账号？");
        }else {
            // Unknown types show both lines without setting any text.
            mTvHintDataOne.setVisibility(View.VISIBLE);
            mTvHintDataTwo.setVisibility(View.VISIBLE);
        }

        mBtnCancel.setOnClickListener(this);
        // The default cancel listener is this dialog, whose onClick dismisses. A listener set
        // through setCancelClickListener replaces it, so that listener must dismiss the dialog
        // itself.
        mBtnCancel.setOnClickListener(getCancelClickListener());
        // The default confirm listener is this dialog, whose onClick ignores the confirm button,
        // so confirm does nothing unless a listener was set.
        mBtnConfirm.setOnClickListener(getConfirmClickListener());

        // Centred and full width, with height sized to the content.
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

    }

    //对中间显示文字的修改和隐藏
    private void seContentHintData(String data){
        mTvHintDataOne.setVisibility(View.VISIBLE);
        mTvHintDataOne.setText(data);
        mTvHintDataTwo.setVisibility(View.GONE);
    }

    /**
     * Listeners are attached in onCreate, so this must be called before the first show to take
     * effect.
     */
    public HintAlertDialog setConfirmClickListener(View.OnClickListener mConfirmClickListener) {
        this.mConfirmClickListener = mConfirmClickListener;
        return this;
    }

    /**
     * Lazily falls back to this dialog so a button never gets a null listener.
     */
    private View.OnClickListener getConfirmClickListener() {
        if (mConfirmClickListener == null) {
            mConfirmClickListener = this;
        }
        return mConfirmClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button's id is handled; a click with any other id does nothing.
        int i = v.getId();
        if(i == R.id.btn_dialog_default_cancel){
            dismiss();

        }
    }

    private View.OnClickListener getCancelClickListener() {
        if (mCancelClickListener == null) {
            mCancelClickListener = this;
        }
        return mCancelClickListener;
    }

    /**
     * Like the confirm setter, this only takes effect when called before the first show.
     */
    public HintAlertDialog setCancelClickListener(View.OnClickListener CancelClickListener) {
        this.mCancelClickListener = CancelClickListener;
        return this;
    }




}
