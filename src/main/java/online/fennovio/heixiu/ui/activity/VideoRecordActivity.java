/*
 * Reports a video call's record to the server and handles the answer. It is built directly through
 * its constructor with the caller's Activity, which it uses for toasts and the top-up dialog. The
 * constructor attaches a VideoRecordPresenter to itself and sends one of these: a start request
 * (state 4), an update carrying the call id stored in SPUtils, or a resend of a pending record
 * saved earlier; the update can also be skipped. The answer arrives in setVideoRecordData. A
 * successful start stores the call id, coin values and a pending record in SPUtils and posts
 * start_video_call. Any other success clears the stored id and the pending record. Events on Bus
 * tell other screens about toasts and view changes.
 */
package online.fennovio.heixiu.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.bus.Bus;

import java.util.Map;

import online.fennovio.heixiu.base.BaseNoLodingActivity;
import online.fennovio.heixiu.bean.VideoRecordDataBean;
import online.fennovio.heixiu.bean.VideoRecordResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.TopUpDialog;
import online.fennovio.heixiu.view.presenter.VideoRecordPresenter;
import online.fennovio.heixiu.view.view.VideoRecordView;

public class VideoRecordActivity extends BaseNoLodingActivity<VideoRecordView, VideoRecordPresenter> implements VideoRecordView {

    private Activity mActivity;
    private String type;


    public VideoRecordActivity(Activity mActivity, String uid, int state, String duration, int type) {
        mState  = state;
        presenter = new VideoRecordPresenter();
        presenter.onAttach(this);
        mUid = uid;
        this.mActivity = mActivity;
        this.type = type + "";
        Map<String, Object> params = getParams();
        params.put("uid", mUid);
        // Except when a new call is started, a pending record saved by an earlier call takes
        // priority and is resent with its own state and duration instead of the given ones.
        if (SPUtils.getNoVideoRecordData() == null || state == 4) {
            // A plain update is sent only when a call id is stored and the start ringtone is not
            // playing; otherwise the constructor sends nothing.
            if (state != 4) {
                if (SPUtils.getVideoId() != 0 && !RingtoneUtils.getStartRingTone().isPlaying()) {
                    params.put("state", state);
                    params.put("aid", SPUtils.getVideoId());
                    params.put("duration", duration);
                    presenter.getUpdataVideoRecordData(getHeader(), params);
                }
            } else {
                // A start request carries no aid, because the id comes back in the answer.
                params.put("state", state);
                presenter.getVideoRecordData(getHeader(), params);
            }
        } else {
            // Example: after a successful start saved state 6 with duration "0", a later non-start
            // construction sends state 6, the stored aid and "0" instead of its own arguments.
            VideoRecordDataBean data = SPUtils.getNoVideoRecordData();
            params.put("state", data.getState());
            params.put("aid", SPUtils.getVideoId());
            params.put("duration", data.getDuration());
            presenter.getUpdataVideoRecordData(getHeader(), params);
        }


    }


    @Override
    public Context getContext() {
        // Returns the application context rather than mActivity.
        return MyApplication.getContext();
    }

    @Override
    public void hideView() {
        Bus.obtain().post("chat_onclick_boolean");
    }

    @Override
    public void showToast(ToastMode type, String message) {
        // The toast appears on the caller's activity, and chat_care_for is posted each time a
        // toast is shown.
        ToastUtil.obtain().Short(mActivity, message);
        Bus.obtain().post("chat_care_for");
    }

    /**
     * Fixed at construction; it chooses which success branch of setVideoRecordData runs.
     */
    private final int mState;
    private String mUid;
    private TopUpDialog mTopUpDialog;
    @Override
    public void setVideoRecordData(VideoRecordResult result) {
        if (result.getCode() == -5) { //余额不足
            // The top-up dialog is created once and shown again on later -5 answers.
            if (mTopUpDialog == null) {
                mTopUpDialog = new TopUpDialog(mActivity);
            }
            mTopUpDialog.show();
        } else if (result.getCode() == -4 || result.getCode() == -6 || result.getCode() == -7 || result.getCode() == -8) {
            ToastUtil.obtain().Short(mActivity, result.getMessage());
        } else if (result.getCode() == 0) {
            if (mState == 4) {
                SPUtils.putVideoId(result.getData().getAid());
                SPUtils.putCoinNumber(result.getData().getCoinNumber());
                SPUtils.putChatHeiXiuMoney(result.getData().getChatCoin());
                MyApplication.type = result.getData().getType();
                // The pending record is what the constructor resends on a later non-start call
                // until a non-start success clears it.
                VideoRecordDataBean bean = new VideoRecordDataBean();
                bean.setState(6);
                bean.setAid(result.getData().getAid());
                bean.setDuration(String.valueOf(0));
                SPUtils.putVideoRecordData(bean);
                Bus.obtain().post("start_video_call", type);//开始视频通话
            } else {
                // A finished update clears the stored call id and the pending record, so the next
                // non-start construction sends nothing unless a new call starts.
                SPUtils.putVideoId(0);
                LogUtils.d("-----------------------------???????");
                SPUtils.putVideoRecordData(null);
                SPUtils.putCoinNumber(result.getData().getCoinNumber());
                if (type.equals("99")){
                    new UserInfoActivity();
                }


            }
        }
    }

    @Override
    public void loadView() {

    }

    @Override
    public void onViewClicked(View view) {

    }
}
