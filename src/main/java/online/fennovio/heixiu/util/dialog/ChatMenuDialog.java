/*
 * Bottom-sheet menu shown from a chat, offering actions on the other participant: open their
 * details, delete the conversation, care-for, complaint, or cancel. The constructor only stores
 * the target ids and two contexts. Views are bound and listeners attached in onCreate, and onClick
 * dispatches on the tapped row's id. The uid drives details, care-for and complaint, while the
 * username only keys the conversation deletion.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.andy.fast.util.IntentUtil;
import com.hyphenate.chat.EMClient;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.ui.activity.HxChatCareForActivity;
import online.fennovio.heixiu.ui.activity.InformActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;

/**
 * 聊天消息菜单弹框
 */
public class ChatMenuDialog extends Dialog implements View.OnClickListener{
    private LinearLayout mLlLookUserDetails;
    private LinearLayout mLlClearChatRecords;
    private LinearLayout mLlCareFor;
    private LinearLayout mLlComplaint;
    private LinearLayout mLlCancel;

    /**
     * mContext starts the details screen and supplies string resources; mActivity is used for the
     * complaint launch and care-for, and is the one finished after deletion.
     */
    private Context mContext;
    private String mUid;

    private Activity mActivity;

    /**目标对象用户名**/
    private String mUsername;

    /**
     * @param context
     * @param uid 目标用户id，用于查看详情、关注和投诉
     * @param useranme 用户名，用于清除与对方的聊天记录
     * @param activity
     */
    public ChatMenuDialog(@NonNull Context context,String uid,String useranme,Activity activity) {
        super(context, R.style.bottomDialog);
        mContext = context;
        mUid = uid;
        mUsername = useranme;
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_chat_menu);
        mLlLookUserDetails = (LinearLayout) findViewById(R.id.ll_look_user_details);
        mLlClearChatRecords = (LinearLayout) findViewById(R.id.ll_clear_chat_records);
        mLlCareFor = (LinearLayout) findViewById(R.id.ll_care_for);
        mLlComplaint = (LinearLayout) findViewById(R.id.ll_complaint);
        mLlCancel = (LinearLayout) findViewById(R.id.ll_cancel);

        // Every row, cancel included, routes to this dialog's onClick, so a new row needs both a
        // listener here and a case there.
        mLlCancel.setOnClickListener(this);
        mLlComplaint.setOnClickListener(this);
        mLlCareFor.setOnClickListener(this);
        mLlClearChatRecords.setOnClickListener(this);
        mLlLookUserDetails.setOnClickListener(this);
        //宽度全屏
        Window window = this.getWindow();
        // Runs after setContentView so the window exists; bottom gravity plus MATCH_PARENT width
        // pins the sheet full-width to the screen bottom, with its height fitting the content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            //看用户详情
            case R.id.ll_look_user_details:
                Bundle mBundle = new Bundle();
                // The details screen receives the target under the key uid, and IntentUtil gets an
                // empty string as its last argument here.
                mBundle.putString("uid", mUid);
                IntentUtil.startActivity(mContext, UserInfoDetailsActivity.class,mBundle,"");
                dismiss();
                break;
            //清除聊天记录
            case R.id.ll_clear_chat_records:
                // true asks the SDK to remove the conversation's stored messages as well; the
                // dialog is then dismissed and the host activity finished.
                EMClient.getInstance().chatManager().deleteConversation(mUsername, true);
                dismiss();
                mActivity.finish();
                break;
            //关注TA
            case R.id.ll_care_for:
                // Unlike the other action branches, this one leaves the dialog showing.
                new HxChatCareForActivity(mActivity,mUid);
                break;
            //投诉
            case R.id.ll_complaint:
                Bundle mBundle1 = new Bundle();
                // The target goes under the key complaint with state fixed at 2, and the
                // complaint_title string is passed as IntentUtil's last argument.
                mBundle1.putString("complaint", mUid);
                mBundle1.putInt("state",2);
                IntentUtil.startActivity(mActivity, InformActivity.class,mBundle1, mContext.getResources().getString(R.string.complaint_title));
                dismiss();
                break;
            case R.id.ll_cancel:
                dismiss();
                break;

        }

    }
}
