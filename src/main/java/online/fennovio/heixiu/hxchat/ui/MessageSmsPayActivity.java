/*
 * Charges for one private chat message to the user given by uid. The constructor attaches its own
 * presenter and either requests the charge at once or first shows a hint dialog whose confirm
 * button makes the request. The reply arrives in setMessageSmsPayData: on code 0 it stores the
 * coin balance and remaining message count through SPUtils, then calls the onSendPrivateMessage
 * callback. On code -1 it shows the server message and a top-up dialog.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import online.fennovio.heixiu.base.BaseNoLodingActivity;
import online.fennovio.heixiu.bean.MessageSmsPayBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.PrivateChatHintDialog;
import online.fennovio.heixiu.util.dialog.TopUpDialog;
import online.fennovio.heixiu.view.presenter.MessageSmsPayPresenter;
import online.fennovio.heixiu.view.view.MessageSmsPayView;

public class MessageSmsPayActivity extends BaseNoLodingActivity<MessageSmsPayView, MessageSmsPayPresenter> implements MessageSmsPayView {
    @Override
    public Context getContext() {
        // The presenter gets the application context, while the toast and both dialogs use the
        // activity passed to the constructor.
        return MyApplication.getContext();
    }

    private final android.app.Activity mActivity;
    private PrivateChatHintDialog mPrivateChatHintDialog;
    private TopUpDialog mTopUpDialog;
    /**
     * The presenter is created and attached here so that getData can use it before the constructor
     * returns.
     */
    public MessageSmsPayActivity(Activity activity, String uid) {
        mActivity = activity;
        presenter = new MessageSmsPayPresenter();
        presenter.onAttach(this);
         // 私聊消息扣费
        if (SPUtils.getPrivateNumber()==0&&!SPUtils.isNotNextTime() ) {
            if (mPrivateChatHintDialog==null){
                mPrivateChatHintDialog = new PrivateChatHintDialog(activity);
                mPrivateChatHintDialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getData(uid);
                    }
                });
            }
            mPrivateChatHintDialog.show();
        }else {
            getData(uid);
        }
    }

    /**
     * Sends only the uid, then closes the hint dialog if one was created, so confirming both
     * charges and dismisses.
     */
    private void getData(String uid) {
        Map map = new HashMap();
        map.put("uid",uid);
        presenter.getMessageSmsPay(getHeader(), map);
        if (mPrivateChatHintDialog!=null){
            mPrivateChatHintDialog.dismiss();
        }
    }

    @Override
    public void setMessageSmsPayData(BaseResult<MessageSmsPayBean> bean) {
        // Code 0 counts as success even when data is null: the balances are then left as stored,
        // but the callback still fires.
        if (bean.getCode() == 0) {
            if (bean.getData()!=null){
                LogUtils.d(bean.getData().getCoinNumber()+"---------------私聊收费的余额-----"+bean.getData().getSmsNum());
                SPUtils.putCoinNumber(bean.getData().getCoinNumber());
                SPUtils.putPrivateNumber(bean.getData().getSmsNum());
                // A remaining count of 0 sets the private-hint flag in SPUtils.
                if (bean.getData().getSmsNum()==0){
                    SPUtils.putIsPrivateHint(true);
                }
            }
            if (mOnSendPrivateMessage!=null){
                mOnSendPrivateMessage.onSendPrivateMessage();
            }

        } else if (bean.getCode() == -1){
            // Code -1 shows a toast and the top-up dialog; any other code is ignored.
            ToastUtil.obtain().Short(mActivity,bean.getMessage());
            // The top-up dialog is built once and reused on later -1 replies.
            if (mTopUpDialog ==null){
                mTopUpDialog = new TopUpDialog(mActivity);
            }
            mTopUpDialog.show();
        }
    }
    /**
     * Implemented by the caller to actually send the message after a successful charge.
     */
    public interface onSendPrivateMessage{
        void onSendPrivateMessage();
    }
    public onSendPrivateMessage mOnSendPrivateMessage;

    /**
     * Returns this so the call can be chained onto the constructor; the callback is only invoked
     * if set by the time the reply is handled.
     */
    public MessageSmsPayActivity setOnSendPrivateMessage(onSendPrivateMessage onSendPrivateMessage) {
        mOnSendPrivateMessage = onSendPrivateMessage;
        return this;
    }
}
