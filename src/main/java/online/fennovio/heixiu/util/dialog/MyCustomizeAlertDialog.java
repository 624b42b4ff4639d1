/*
 * Shows a centred, full-width prompt with a title, an editable text field and cancel/confirm
 * buttons. Callers must attach a confirm listener before the first show(), because onCreate reads
 * it once when wiring the buttons. Afterwards, getTextData() returns what the user typed. Each
 * show() after the first clears the field. A button without a caller listener falls back to this
 * dialog's onClick, where only the cancel id dismisses.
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

/**
 * 功能描述：自定义带标题与内容的提示框
 */
public class MyCustomizeAlertDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private String mTitleText;
    private String mContentText;
    private String mLeftText;
    private String mRightText;
    private EditText mContentTextView;
    private TextView mTitleTextView;
    private Button mBtnCancel;
    private Button mBtnConfirm;
    private LinearLayout mLlDialogContent;
    private LinearLayout mLlDialogBottom;
    private View mContentView;
    private View mBottomView;
    private boolean mShowTitle;
    private boolean mShowContent;
    private View.OnClickListener mCancelClickListener;
    private View.OnClickListener mConfirmClickListener;

    public MyCustomizeAlertDialog(Context context) {
        super(context, R.style.name_alert_dialog);
        mContext = context;
    }

    /**
     * Returns the trimmed field text, or "" when it is blank. Only call this after the dialog has
     * been shown once, because the field is looked up in onCreate.
     */
    public String getTextData(){
        String name = mContentTextView.getText().toString().trim();
        if (!TextUtils.isEmpty(name)){
            return name;
        }
        return "";
    }

    @Override
    public void show() {
        // The field is null before the first show(), when onCreate has not run yet. Later shows
        // start with an empty field.
        if (mContentTextView != null){
            mContentTextView.setText("");
        }
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_dialog_customize_default);
        mTitleTextView = (TextView) findViewById(R.id.tv_dialog_default_title);
        mContentTextView = (EditText) findViewById(R.id.et_dialog_default_content);
        mLlDialogContent = (LinearLayout) findViewById(R.id.ll_dialog_content);
        mLlDialogBottom = (LinearLayout) findViewById(R.id.ll_dialog_bottom);
        mBtnCancel = (Button) findViewById(R.id.btn_dialog_default_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_dialog_default_confirm);

        mBtnCancel.setOnClickListener(this);
        // This assignment replaces the one above. The cancel button therefore uses whatever
        // getCancelClickListener() returns, which is this dialog unless a listener was stored.
        mBtnCancel.setOnClickListener(getCancelClickListener());
        mBtnConfirm.setOnClickListener(getConfirmClickListener());
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Returns this for chaining. It must be called before the first show(), because onCreate
     * attaches the listener only once.
     */
    public MyCustomizeAlertDialog setConfirmClickListener(View.OnClickListener confirmClickListener) {
        mConfirmClickListener = confirmClickListener;
        return this;
    }

    private View.OnClickListener getCancelClickListener() {
        if (mCancelClickListener == null)
            mCancelClickListener = this;
        return mCancelClickListener;
    }

    /**
     * Lazily defaults to this dialog. Its onClick has no case for the confirm id, so in that case
     * confirm does nothing.
     */
    private View.OnClickListener getConfirmClickListener() {
        if (mConfirmClickListener == null)
            mConfirmClickListener = this;
        return mConfirmClickListener;
    }

    /**
     * Confirm listener written with OnClick; it is taken as a View.OnClickListener.
     */
    public interface ConfirmClickListener extends View.OnClickListener {
        void OnClick(View view);

        @Override
        default void onClick(View view) {
            OnClick(view);
        }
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
