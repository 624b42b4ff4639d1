/*
 * Runs the video-call screen for both outgoing and incoming calls on top of the Hyphenate call
 * manager and the CallActivity base class. onCreate reads the peer and billing details from the
 * intent, preferences and user profile, sets up the two call surfaces and a 50-second
 * unanswered-call timeout, then registers a call-state listener. That listener drives the UI
 * through ringing, accepted and disconnected states. Once the call is accepted, the chronometer
 * tick deducts coins at each minute boundary and can hang up when the balance runs out. Gifts are
 * sent through event-bus subscribers and received as command messages, and both play through
 * LPAnimationManager.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.bus.Bus;
import com.andy.fast.util.bus.Subscriber;
import com.google.gson.Gson;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMCallSession;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVideoCallHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.media.EMCallSurfaceView;
import com.hyphenate.util.EMLog;
import com.superrtc.sdk.VideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.UUID;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.GiftDataBean;
import online.fennovio.heixiu.bean.SendGiftBean;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.bean.VideoRecordDataBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.HxHelper;
import online.fennovio.heixiu.hxchat.domain.Gift;
import online.fennovio.heixiu.hxchat.gift.AnimMessage;
import online.fennovio.heixiu.hxchat.gift.LPAnimationManager;
import online.fennovio.heixiu.hxchat.utils.IMUtils;
import online.fennovio.heixiu.hxchat.utils.PhoneStateManager;
import online.fennovio.heixiu.ui.activity.GiftDataActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.activity.VideoRecordActivity;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.MathUtils;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.GiftListDialog;
import online.fennovio.heixiu.util.dialog.TopUpDialog;
import online.fennovio.heixiu.util.popupwindow.VideoStatePopupWindow;

/**
 * 视频通话页面
 */
public class VideoCallActivity extends CallActivity implements View.OnClickListener {
    private LinearLayout comingBtnContainer;
    private Button refuseBtn;
    private Button answerBtn;
    private Button hangupBtn;
    private ImageView mIvVideoGift;
    private ImageView muteImage;
    private ImageView handsFreeImage;
    private LinearLayout voiceContronlLayout;
    private RelativeLayout topContainer;
    /**
     * True after the user mutes. Both the mute toggle and the phone-state callback read it, so a
     * GSM call does not resume voice that the user muted.
     */
    private boolean isMuteState;
    private boolean isHandsfreeState;
    /**
     * Set when the call is ACCEPTED. It decides whether video is paused in onUserLeaveHint and
     * resumed in onResume, and which background changeCallView uses.
     */
    private boolean isInCalling;

    /**
     * Set by answerCall. In DISCONNECTED it separates an answered call that ended from one that
     * was never picked up.
     */
    private boolean isAnswered;
    /**
     * Set by setClostVideoCallData so that DISCONNECTED does not report that the other side hung
     * up when this user did.
     */
    private boolean endCallTriggerByMe = false;
    protected EMCallSurfaceView localSurface;
    protected EMCallSurfaceView oppositeSurface;

    private FrameLayout rootContainer;
    private TextView callStateTextView;
    private TextView nickTextView;
    private TextView monitorTextView;
    private TextView netwrokStatusVeiw;
    private Button toggleVideoBtn;
    private Chronometer chronometer;
    private LinearLayout bottomContainer;
    /**
     * Supplies the resolution, latency, frame rate, loss and bitrate figures that startMonitor
     * shows.
     */
    private EMVideoCallHelper callHelper;
    private ImageView mIv_video_menu;

    /**
     * Loop flag for the monitor thread. stopMonitor clears it, and the thread exits after its
     * current 1.5-second sleep.
     */
    private boolean monitor = true;

    /**
     * Used only to delay the close sequence after DISCONNECTED by 200 ms.
     */
    private Handler uiHandler;
    private int surfaceState = -1; // 0：处于大图模式，1：处于小图模式 , -1未开启
    private TextView mTvIncomingTelegramName;
    private CircleImageView mIvIncomingTelegramSrc;
    private LinearLayout mLlIncomingTelegram;
    private TextView mTvConnectingHint;
    private TopUpDialog mTopUpDialog;
    /**
     * Null until the send_gift_list_data event delivers a list. While it is null, the gift button
     * creates a GiftDataActivity instead of opening the dialog.
     */
    private List<GiftDataBean> mGiftDataBeans;
    /**
     * Set only from the gift button when no gift list is loaded yet. The gift dialog's click
     * handler does nothing while it is null.
     */
    private GiftDataActivity mGiftDataActivity;
    private VideoStatePopupWindow mStatePopupWindow;
    private RelativeLayout mRlMenu;
    /**
     * Parsed from the JSON "field" extra. It stays null when that extra is absent, and
     * getUidStringData then falls back to the EaseUser lookup.
     */
    private HxVideoAndVoiceBean mHxVideoAndVoiceBean;
    /**
     * Raw JSON extra. It is cleared after parsing and again after a gift is sent.
     */
    private String mField;
    /**
     * Elapsed call seconds, read from the chronometer text on each billed tick.
     */
    private int mCallDuration;
    private Boolean mIsCallDuration = false;
    /**
     * Free seconds from the user profile. It is set to 0 at the tick whose elapsed time equals it,
     * and from then on every billed tick goes through zfHeiMoney.
     */
    private int mFreeOfCharge;
    /**
     * Amount deducted at each paid minute boundary, read from preferences at start. onDestroy
     * writes 1 back to that preference.
     */
    private int mHeiXiuMoney;
    /**
     * Balance seen at the previous billed tick. A larger stored balance on the next tick means a
     * top-up happened.
     */
    private int mBalance;
    /**
     * Guards the top-up dialog so it opens once. It is cleared again when the tick sees the
     * balance grow.
     */
    private Boolean mIsShow = false;
    /**
     * Elapsed seconds stored into the saved call record by putVideoNoData. It is updated on every
     * tick, billed or not.
     */
    private int mCallDurationTime;
    /**
     * Counts minute boundaries reached. The first boundary only moves it from 0 to 1 without
     * charging; each later one charges.
     */
    private int mMinute;
    /**
     * True only after a record with state 6 (hang-up) was written. DISCONNECTED checks it so a
     * call this user hung up is not also written as cancelled.
     */
    private Boolean mIsBoolean = false;
    private ImageView mIv_video_top_up;
    private LinearLayout mLlGiftContainer;

    /**
     * Pauses call media while a regular phone call is off-hook and resumes it when the phone
     * returns to idle. It is registered on ACCEPTED and removed in the delayed close after
     * DISCONNECTED.
     */
    PhoneStateManager.PhoneStateCallback phoneStateCallback = new PhoneStateManager.PhoneStateCallback() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // 来电
                    break;
                // Both pauses are skipped when the user has muted. Each call has its own try
                // block, so a failure to pause voice still lets video be paused.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 通话中
                    if (!isMuteState) {
                        // 暂停语音传输
                        try {
                            EMClient.getInstance().callManager().pauseVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        // 暂停视频传输
                        try {
                            EMClient.getInstance().callManager().pauseVideoTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // The mute check here keeps a returning phone line from resuming voice the user
                // had muted. Video is left paused in that case as well.
                case TelephonyManager.CALL_STATE_IDLE:
                    // 挂断
                    if (!isMuteState) {
                        // 恢复语音数据传输
                        try {
                            EMClient.getInstance().callManager().resumeVoiceTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        // 恢复视频数据传输
                        try {
                            EMClient.getInstance().callManager().resumeVideoTransfer();
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds the call screen. Bus, message-listener and global flag registrations made here are
     * undone in onDestroy. The incoming branch can finish and return before the timeout, call
     * helper and billing tick are set up.
     */
    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance is closed instead of restoring the call, because the call state
        // cannot be rebuilt from the bundle.
        if (savedInstanceState != null) {
            finish();
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//防截屏
        // Registration enables the @Subscriber methods below; onDestroy unregisters them.
        Bus.obtain().register(this);
        // Global flag that stays 1 for the lifetime of this screen; onDestroy sets it back to 0.
        MyApplication.VIDEO_TOP_UP_TYPE=1;
        // Caps the video bitrate in the call options before any surface is attached.
        EMClient.getInstance().callManager().getCallOptions().setMaxVideoKbps(800);
        setContentView(R.layout.em_activity_video_call);
        // Adds the listener that turns incoming command messages from the peer into gift
        // animations.
        IMUtils.addMessageListener(msgListener);
        // Global marker that a video call screen is alive; onDestroy resets it to false.
        HxHelper.getInstance().isVideoCalling = true;

        callType = 1;

        //make this activity still show even when phone screen locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created on the main thread, so the runnables it posts touch views safely.
        uiHandler = new Handler();

        callStateTextView = (TextView) findViewById(R.id.tv_call_state);
        mTvConnectingHint = (TextView) findViewById(R.id.tv_connecting_hint);
        comingBtnContainer = (LinearLayout) findViewById(R.id.ll_coming_call);
        mLlIncomingTelegram = (LinearLayout) findViewById(R.id.ll_incoming_telegram);
        mLlGiftContainer = (LinearLayout) findViewById(R.id.ll_gift_container);
        rootContainer = (FrameLayout) findViewById(R.id.root_layout);
        refuseBtn = (Button) findViewById(R.id.btn_refuse_call);
        answerBtn = (Button) findViewById(R.id.btn_answer_call);
        hangupBtn = (Button) findViewById(R.id.btn_hangup_call);
        mIvVideoGift = (ImageView)findViewById(R.id.iv_video_gift);
        muteImage = (ImageView) findViewById(R.id.iv_mute);
        handsFreeImage = (ImageView) findViewById(R.id.iv_handsfree);
        callStateTextView = (TextView) findViewById(R.id.tv_call_state);
        nickTextView = (TextView) findViewById(R.id.tv_nick);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        voiceContronlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
        RelativeLayout btns = (RelativeLayout) findViewById(R.id.ll_btns);
        topContainer = (RelativeLayout) findViewById(R.id.ll_top_container);
        mRlMenu = (RelativeLayout) findViewById(R.id.rl_menu);
        bottomContainer = (LinearLayout) findViewById(R.id.ll_bottom_container);
        monitorTextView = (TextView) findViewById(R.id.tv_call_monitor);
        netwrokStatusVeiw = (TextView) findViewById(R.id.tv_network_status);

        mTvIncomingTelegramName = (TextView) findViewById(R.id.tv_incoming_telegram_name);
        mIvIncomingTelegramSrc = (CircleImageView) findViewById(R.id.iv_incoming_telegram_src);
        mIv_video_menu = (ImageView)findViewById(R.id.iv_video_menu);
        mIv_video_top_up = (ImageView)findViewById(R.id.iv_video_top_up);
        mIv_video_top_up.setOnClickListener(this);
        mIv_video_menu.setOnClickListener(this);
        mIvVideoGift.setOnClickListener(this);
        Button btn_switch_camera = (Button)findViewById(R.id.btn_switch_camera);

        refuseBtn.setOnClickListener(this);
        answerBtn.setOnClickListener(this);
        hangupBtn.setOnClickListener(this);
        muteImage.setOnClickListener(this);
        handsFreeImage.setOnClickListener(this);
        rootContainer.setOnClickListener(this);
        btn_switch_camera.setOnClickListener(this);
        // A fresh random id for this call screen, stored in the base class field.
        msgid = UUID.randomUUID().toString();

        // The same extras drive both roles: isComingCall selects the branch below, and username is
        // the peer's chat id, which is also copied into a global.
        isInComingCall = getIntent().getBooleanExtra("isComingCall", false);
        username = getIntent().getStringExtra("username");
        MyApplication.username=username;
        mField = getIntent().getStringExtra("field");
        LogUtils.d(mField+"--------------------视频通话附加字段");
        // When the JSON extra is present, it is also saved against the contact. Its aid, type, uid
        // and name feed the record, billing type, gift recipient and title.
        if (mField != null) {
            SPUtils.updateContactList(username,mField);
            Gson gson = new Gson();
            mHxVideoAndVoiceBean = gson.fromJson(mField, HxVideoAndVoiceBean.class);
            // Only a nonzero aid sets the global billing type and video id, and writes a first
            // record with state 6. Otherwise MyApplication.type keeps whatever value it had
            // before.
            if (mHxVideoAndVoiceBean.getAid() !=0){
                MyApplication.type = mHxVideoAndVoiceBean.getType();
                SPUtils.putVideoId(mHxVideoAndVoiceBean.getAid());
                putVideoNoData(6);
            }
            SPUtils.putToUserId(mHxVideoAndVoiceBean.getUid());
            nickTextView.setText(mHxVideoAndVoiceBean.getName());
            mField = null;
        }
        localSurface = (EMCallSurfaceView) findViewById(R.id.local_surface);
        localSurface.setOnClickListener(this);
        // Places the local preview above the remote surface so the small view stays visible.
        localSurface.setZOrderMediaOverlay(true);
        localSurface.setZOrderOnTop(true);
        oppositeSurface = (EMCallSurfaceView) findViewById(R.id.opposite_surface);

        // Registered before the role branch so that state changes arriving during ringing are not
        // missed.
        addCallStateListener();
        // 判断是不是来电
        if (!isInComingCall) { // outgoing call
            mLlIncomingTelegram.setVisibility(View.GONE);
            topContainer.setVisibility(View.VISIBLE);
            comingBtnContainer.setVisibility(View.INVISIBLE);
            hangupBtn.setVisibility(View.VISIBLE);
            String st = getResources().getString(R.string.Are_connected_to_each_other);
            callStateTextView.setText(st);
            // The outgoing side binds local and remote surfaces straight away and sends message 0
            // to the base-class handler.
            EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface);
            handler.sendEmptyMessage(0);
            // 等待对方接受
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);
            RingtoneUtils.startRingTone();
            // The same player obtained from RingtoneUtils is stored as soundPool; the ACCEPTED
            // branch stops it.
            soundPool = RingtoneUtils.getStartRingTone();
            if (soundPool != null && !soundPool.isPlaying()) {
                soundPool.start();
            }
        } else { // incoming call
            // 来电显示头像和昵称
            //对方昵称
            EaseUser easeUserInfo = EaseUserUtils.getUserInfo(username);
            //将对方头像设置到IM通话界面
            ImageUtil.loadHead(this,easeUserInfo.getAvatar(),mIvIncomingTelegramSrc,true);
            mTvIncomingTelegramName.setText(easeUserInfo.getNickname());
            mLlIncomingTelegram.setVisibility(View.VISIBLE);
            topContainer.setVisibility(View.GONE);
            localSurface.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.transparent));
            callStateTextView.setText("Ringing");
            // Invites that were already dropped reach this screen in IDLE or DISCONNECTED state.
            // Such a screen closes at once, before the timeout, chronometer listener or call
            // helper are set up.
            if (EMClient.getInstance().callManager().getCallState() == EMCallStateChangeListener.CallState.IDLE ||
                    EMClient.getInstance().callManager().getCallState() == EMCallStateChangeListener.CallState.DISCONNECTED) {
                // 电话断开了，结束该activity
                finish();
                return;
            }
            voiceContronlLayout.setVisibility(View.INVISIBLE);
            localSurface.setVisibility(View.INVISIBLE);
            // 设置铃声渠道
            audioManager.setMode(AudioManager.MODE_RINGTONE);
            audioManager.setSpeakerphoneOn(true);
            // On the incoming side the player is kept in ringtone, which answerCall stops.
            ringtone = RingtoneUtils.getStartRingTone();
            if (ringtone != null && !ringtone.isPlaying()) {
                ringtone.start();
            }
            EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface);
        }
        // Any earlier timeout is removed first so only one is pending. Both ACCEPTED and
        // DISCONNECTED cancel it; otherwise timeoutHangup runs after 50,000 ms.
        handler.removeCallbacks(timeoutHangup);
        handler.postDelayed(timeoutHangup, 50 * 1000);
        // Fetched after the surfaces are bound, for the statistics shown by startMonitor.
        callHelper = EMClient.getInstance().callManager().getVideoCallHelper();
        bottomContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        topContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
        oppositeSurface.setScaleMode(VideoView.EMCallViewScaleMode.EMCallViewScaleModeAspectFill);
        //花币通话计时
        mFreeOfCharge = Integer.parseInt(DataUtil.getUserDetail().getFreeTime());
        MyApplication.FREE_TIME = Integer.parseInt(DataUtil.getUserDetail().getFreeTime());
        mHeiXiuMoney = SPUtils.getChatHeiXiuMoney();
        mBalance = SPUtils.getCoinNumber();
        // Logs the billable seconds: DateUtil.Divisor of balance and per-minute price, times 60,
        // plus the free seconds. For example, a Divisor result of 3 with 60 free seconds gives
        // 240.
        LogUtils.d((DateUtil.Divisor(mBalance,mHeiXiuMoney)*60+mFreeOfCharge)+"---------用户加上免费通话时间  一共可以消耗多少时间-------");
        // Ticks start when the ACCEPTED branch starts the chronometer. Each tick refreshes the
        // saved record, and billing runs only for the side that pays under the current type.
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                //余额增加的时候将变量重置
                if (SPUtils.getCoinNumber() > mBalance) {
                    // Compared with the balance saved at the last billed tick. A top-up re-arms
                    // the low-balance dialog.
                    if (mIsShow){
                        mIsShow = false;
                    }
                }
                // formatTurnSecond turns the displayed text into seconds, for example "01:30" into
                // 90. The result must be numeric or parseInt throws.
                mCallDurationTime = Integer.parseInt(DateUtil.formatTurnSecond(chronometer.getText().toString()));
                // Rewrites the stored record every tick, so the saved duration follows the call
                // even if the screen dies.
                putVideoNoData(6);
                LogUtils.d("---------------------------找到了");
                MyApplication.IS_VIDEO_CALL =true;
                // Type 1 bills both sides, type 3 bills only the receiver, and type 2 bills only
                // the caller. Any other type value bills nobody.
                if (MyApplication.type == 1) {
                    startTimes(chronometer);
                } else if (MyApplication.type == 3 && isInComingCall) {
                    startTimes(chronometer);
                } else if (MyApplication.type == 2 && !isInComingCall) {
                    startTimes(chronometer);
                }
            }
        });
    }

    /**
     * 开始计时
     */
    private void startTimes(Chronometer chronometer) {
        // The balance is refreshed here so that the next tick's comparison in the listener detects
        // top-ups made between ticks.
        mCallDuration = Integer.parseInt(DateUtil.formatTurnSecond(chronometer.getText().toString()));
        mBalance = SPUtils.getCoinNumber();
        LogUtils.d(mCallDuration + "---------当前时间   " + mFreeOfCharge);
        // This block runs only while free seconds remain and after the first zero-second tick.
        if (mFreeOfCharge != 0 && mCallDuration != 0) {
            // At the exact tick where elapsed time equals the free allowance, the allowance drops
            // to 0 and mMinute is bumped. For example, with 120 free seconds, mMinute goes from 0
            // to 1 at 120. zfHeiMoney then runs in the same tick, takes mMinute to 2 and charges
            // the first paid minute.
            if (mCallDuration - mFreeOfCharge == 0) {
                mMinute++;
                mFreeOfCharge = mCallDuration - mFreeOfCharge;
            } else {
                // During the free period this value is negative, counting up to zero. For example,
                // with 120 free seconds at 45 elapsed, it becomes -75.
                MyApplication.FREE_TIME = (mCallDuration - mFreeOfCharge);
                int i = DateUtil.Divisor(SPUtils.getCoinNumber(),mHeiXiuMoney)*60;
                // Opens top-up when 60 billable seconds remain. While free seconds are still
                // running, that happens only when i is 0: with 120 free seconds and i = 0, the
                // dialog appears at 60 seconds elapsed.
                if ((i+mFreeOfCharge - mCallDuration) == 60 && !mIsShow) {
                    setTopUpData();
                    mIsShow = true;
                }
            }
        }
        // Once free time is used up, or when there was none, every billed tick goes through the
        // per-minute charge.
        if (mFreeOfCharge == 0) {
            zfHeiMoney(mCallDuration);
        }
    }

    /**
     * 到整数分钟时就扣款，剩余钱不够时，关闭通话页面
     * @param second
     */
    private void zfHeiMoney(int second) {
        // Checked every billed tick. When Divisor of balance and price returns 0, the top-up
        // dialog opens once until the balance rises.
        setShowTopUpDIalog(0);
        // Charging happens only on ticks that land exactly on a multiple of 60 seconds.
        if ((second % 60) == 0) {
            mMinute++;
            LogUtils.d((mMinute) + "--------------第几个分钟数");
            // From the second boundary on, a balance below one minute's price ends the call
            // through the same path as the hang-up button.
            if (mMinute - 1 != 0 && second != 0) {
                if (SPUtils.getCoinNumber() < mHeiXiuMoney) {
                    setClostVideoCallData();
                }
            }
            // Worked case with no free time, price 10 and balance 25, starting at 0 seconds. At 0,
            // mMinute becomes 1 with no charge. At 60 the balance drops to 15, and at 120 it drops
            // to 5. At 180 the balance 5 is below 10, so the call is hung up and nothing is
            // deducted.
            if (mMinute - 1 != 0) {
                if (SPUtils.getCoinNumber() >= mHeiXiuMoney) {
                    // The subtraction goes through MathUtils' BigDecimal helper, and the result is
                    // written back to preferences and pushed to the gift dialog's balance.
                    SPUtils.putCoinNumber(MathUtils.getInstance().getSubtractBigDecimal(SPUtils.getCoinNumber(), mHeiXiuMoney));
                    LogUtils.d(SPUtils.getCoinNumber() + "--------开始---------账户余额");
                    GiftListDialog.setBalance(SPUtils.getCoinNumber());
                } else {
                    LogUtils.d("余额不足-----------------------");
                }
            }
        }
    }

    /**
     * 设置充值弹框
     * @param timeType
     */
    private void setShowTopUpDIalog(int timeType) {
        // Passing 0 means the dialog opens when Divisor of balance and price returns 0, i.e. less
        // than one billable minute by that measure.
        if (DateUtil.Divisor(SPUtils.getCoinNumber(),mHeiXiuMoney)*60 == timeType && !mIsShow) {
            setTopUpData();
            mIsShow = true;
        }
    }

    /**
     * 切换显示模式
     */
    private void changeCallView() {
        // From the normal layout (state 0), the surfaces swap so the local camera fills the large
        // view. Any other state, including -1 before acceptance, restores the normal mapping.
        if (surfaceState == 0) {
            surfaceState = 1;
            oppositeSurface.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.transparent));
            EMClient.getInstance().callManager().setSurfaceView(oppositeSurface, localSurface);
        } else {
            // Before the call is accepted, the large view shows a placeholder image instead of a
            // transparent background.
            if (!isInCalling) {
                oppositeSurface.setBackgroundResource(R.mipmap.icon_voice_bg);
            } else {
                oppositeSurface.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.transparent));
            }
            surfaceState = 0;
            EMClient.getInstance().callManager().setSurfaceView(localSurface, oppositeSurface);
        }
    }

    void addCallStateListener() {
        // Callbacks may arrive off the main thread, so every view change is wrapped in
        // runOnUiThread. Flags and the timeout handler used in ACCEPTED and DISCONNECTED are
        // touched directly.
        callStateListener = new EMCallStateChangeListener() {
            @Override
            public void onCallStateChanged(final CallState callState, final CallError error) {
                switch (callState) {
                    case CONNECTING:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callStateTextView.setText(R.string.Are_connected_to_each_other);
                            }
                        });
                        break;
                    case CONNECTED:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        break;
                    case ACCEPTED:
                        // Setting 0 here lets a tap on the local surface swap views only after the
                        // call is accepted.
                        surfaceState = 0;
                        // Removed before any UI work so the 50-second hang-up cannot fire on a
                        // connected call.
                        handler.removeCallbacks(timeoutHangup);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Stops the outgoing ringback. Any exception is swallowed so
                                    // the rest of the accepted setup still runs.
                                    if (soundPool != null) {
                                        soundPool.stop();
                                    }
                                    EMLog.d("EMCallManager", "soundPool stop ACCEPTED");
                                } catch (Exception e) {
                                }
                                // Speaker on by default. The icon and isHandsfreeState are set to
                                // match, so the first hands-free toggle turns it off.
                                openSpeakerOn();
                                TextView tv_is_p2p = (TextView) findViewById(R.id.tv_is_p2p);
                                tv_is_p2p.setText(EMClient.getInstance().callManager().isDirectCall() ? R.string.direct_call : R.string.relay_call);

                                handsFreeImage.setImageResource(R.drawable.em_icon_speaker_on);
                                isHandsfreeState = true;


                                isInCalling = true;
                                mIvVideoGift.setVisibility(View.VISIBLE);
                                mRlMenu.setVisibility(View.VISIBLE);
                                topContainer.setVisibility(View.VISIBLE);
                                chronometer.setVisibility(View.VISIBLE);
                                mLlIncomingTelegram.setVisibility(View.GONE);
                                mTvConnectingHint.setVisibility(View.GONE);
                                // The base is reset to now before start, so billing seconds count
                                // from acceptance and not from when the screen opened.
                                chronometer.setBase(SystemClock.elapsedRealtime());
                                // call established, start counting
                                chronometer.start();
                                nickTextView.setVisibility(View.VISIBLE);
                                callStateTextView.setText(R.string.In_the_call);
                                callingState = CallingState.NORMAL;
                                oppositeSurface.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.transparent));
                                localSurface.setBackgroundColor(MyApplication.getContext().getResources().getColor(R.color.transparent));
                                // Phone-state pausing is attached only for a live call and
                                // detached in the delayed close after DISCONNECTED.
                                PhoneStateManager.get(VideoCallActivity.this).addStateCallback(phoneStateCallback);
                            }
                        });
                        break;
                    case NETWORK_DISCONNECTED:
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                netwrokStatusVeiw.setVisibility(View.VISIBLE);
                                netwrokStatusVeiw.setText(R.string.network_unavailable);
                            }
                        });

                        break;
                    case NETWORK_UNSTABLE:
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                netwrokStatusVeiw.setVisibility(View.VISIBLE);
                                if (error == CallError.ERROR_NO_DATA) {
                                    netwrokStatusVeiw.setText(R.string.no_call_data);
                                } else {
                                    netwrokStatusVeiw.setText(R.string.network_unstable);
                                }
                            }
                        });
                        break;
                    case NETWORK_NORMAL:
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                netwrokStatusVeiw.setVisibility(View.INVISIBLE);
                            }
                        });
                        break;
                    case VIDEO_PAUSE:
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                LogUtils.d("VIDEO_PAUSE");

                            }
                        });
                        break;
                    case VIDEO_RESUME:
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                LogUtils.d("VIDEO_RESUME");

                            }
                        });
                        break;
                    case VOICE_PAUSE:
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                LogUtils.d("VOICE_PAUSE");

                            }
                        });
                        break;
                    case VOICE_RESUME:
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                LogUtils.d("VOICE_RESUME");

                            }
                        });
                        break;
                    case DISCONNECTED:
                        // The timeout is cancelled because the call has already ended, whatever
                        // the reason.
                        handler.removeCallbacks(timeoutHangup);
                        runOnUiThread(new Runnable() {

                            // After 200 ms: unregisters listeners, lets the base class save the
                            // call record, fades the root view and finishes. Branches that already
                            // opened the profile screen still reach this close.
                            private void postDelayedCloseMsg() {
                                uiHandler.postDelayed(new Runnable() {

                                    @Override
                                    public void run() {

                                        // Both the call-state listener and the phone-state
                                        // callback are removed before finish.
                                        removeCallStateListener();
                                        PhoneStateManager.get(VideoCallActivity.this).removeStateCallback(phoneStateCallback);
                                        saveCallRecord();
                                        Animation animation = new AlphaAnimation(1.0f, 0.0f);
                                        animation.setDuration(1200);
                                        rootContainer.startAnimation(animation);
                                        finish();
                                    }

                                }, 200);
                            }

                            @Override
                            public void run() {
                                // The chronometer is stopped and its text captured before any
                                // branch, so the base class can save the final duration text.
                                chronometer.stop();
                                callDruationText = chronometer.getText().toString();
                                String st2 = getResources().getString(R.string.The_other_party_refused_to_accept);
                                String st3 = getResources().getString(R.string.Connection_failure);
                                String st4 = getResources().getString(R.string.The_other_party_is_not_online);
                                String st5 = getResources().getString(R.string.The_other_is_on_the_phone_please);
                                String st6 = getResources().getString(R.string.The_other_party_did_not_answer);
                                String st7 = getResources().getString(R.string.hang_up);
                                String st9 = getResources().getString(R.string.The_other_is_hang_up);
                                String st10 = getResources().getString(R.string.did_not_answer);
                                String st11 = getResources().getString(R.string.Has_been_cancelled);
                                final String st1 = getResources().getString(R.string.Refused);

                                // Errors from the SDK take priority. Only when no known error
                                // applies do the local flags decide between refused, hung up,
                                // unanswered and cancelled.
                                if (error == CallError.REJECTED) {
                                    LogUtils.d("对方拒绝接受");
                                    callingState = CallingState.BEREFUSED;
                                    callStateTextView.setText(st2);
                                } else if (error == CallError.ERROR_TRANSPORT) {
                                    LogUtils.d("建立连接失败");
                                    callStateTextView.setText(st3);
                                } else if (error == CallError.ERROR_UNAVAILABLE) {
                                    // Offline and busy outcomes also write a call record through
                                    // VideoRecordActivity, with states 5 and 2.
                                    getVideoRecordActivity(5);
                                    LogUtils.d("对方不在线 稍候再拨");
                                    callingState = CallingState.OFFLINE;
                                    callStateTextView.setText(st4);
                                    ToastUtil.obtain().Short(VideoCallActivity.this, st4);
                                } else if (error == CallError.ERROR_BUSY) {
                                    getVideoRecordActivity(2);
                                    LogUtils.d("正在通话中，稍候再拨");
                                    callingState = CallingState.BUSY;
                                    callStateTextView.setText(st5);
                                    ToastUtil.obtain().Short(VideoCallActivity.this, st5);
                                } else if (error == CallError.ERROR_NORESPONSE) {
                                    LogUtils.d("对方未接听");
                                    callingState = CallingState.NO_RESPONSE;
                                    callStateTextView.setText(st6);
                                } else if (error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED || error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
                                    callingState = CallingState.VERSION_NOT_SAME;
                                    callStateTextView.setText(R.string.call_version_inconsistent);
                                } else {
                                    // Local refusal comes first because the refuse button sets
                                    // isRefused before the call ends.
                                    if (isRefused) {
                                        LogUtils.d("拒绝");
                                        callingState = CallingState.REFUSED;
                                        callStateTextView.setText(st1);
                                    } else if (isAnswered) {
                                        callingState = CallingState.NORMAL;
                                        // Only a hang-up from the peer shows the message and jumps
                                        // to the peer's profile. A local hang-up is handled in
                                        // setClostVideoCallData.
                                        if (!endCallTriggerByMe) {
                                            LogUtils.d("对方已经挂断");
                                            callStateTextView.setText(st9);
                                            nextUserInfoDetailsActivity();
                                        }
                                    } else {
                                        // An incoming call that was never answered is shown as
                                        // missed. No record is written here.
                                        if (isInComingCall) {
                                            LogUtils.d("对方方未接听");
                                            callingState = CallingState.UNANSWERED;
                                            callStateTextView.setText(st10);
                                        } else {
                                            // An outgoing call that never reached NORMAL was
                                            // cancelled. It is recorded as state 3 unless a
                                            // hang-up record already set mIsBoolean.
                                            if (callingState != CallingState.NORMAL) {
                                                LogUtils.d("已取消");
                                                if (!mIsBoolean) {
                                                    getVideoRecordActivity(3);
                                                    putVideoNoData(3);
                                                }
                                                callingState = CallingState.CANCELLED;
                                                callStateTextView.setText(st11);
                                            } else {
                                                LogUtils.d("挂断");
                                                callStateTextView.setText(st7);
                                                nextUserInfoDetailsActivity();
                                            }
                                        }
                                    }
                                }
                                // Every branch ends by scheduling the close, so the screen
                                // finishes even after showing an error text.
                                postDelayedCloseMsg();
                            }
                        });
                        break;

                    default:
                        break;
                }
            }
        };
        // Stored in the base-class field so removeCallStateListener can detach the same instance.
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
    }

    /**
     * Opens the peer's profile using the uid saved at startup or from the "field" extra, then
     * finishes this screen.
     */
    private void nextUserInfoDetailsActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", SPUtils.getToUserId());
        IntentUtil.startActivity(VideoCallActivity.this, UserInfoDetailsActivity.class, bundle, "");
        finish();
    }

    /**
     *  6:挂断
     *  1:拒绝
     *  3：取消
     *  5：对方不在线
     *  2:对方忙线中
     * @param state
     */
    private void getVideoRecordActivity(int state){
        // Only state 6 marks a local hang-up; any other state clears the mark. DISCONNECTED uses
        // it to skip a second cancelled record.
        if (state == 6){
            mIsBoolean = true;
        }else {
            mIsBoolean = false;
        }
        // The reference is not kept. What matters is the constructor, which receives the state,
        // the elapsed seconds from the chronometer and the constant 3.
        VideoRecordActivity videoRecordActivity = new VideoRecordActivity(VideoCallActivity.this,null,state,DateUtil.formatTurnSecond(chronometer.getText().toString()),3);
    }
    void removeCallStateListener() {

        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_video_top_up:
                setTopUpData();
                break;
            case R.id.iv_video_gift:
                // Until a gift list has arrived through the event bus, a GiftDataActivity is
                // created instead of showing the dialog.
                if (mGiftDataBeans==null){
                    mGiftDataActivity=new GiftDataActivity(this,1);
                }else {
                    setGiftData();
                }
                break;
            case R.id.iv_video_menu:
                // The popup is created once and reused. Its choices come back through the
                // video_state_flag subscriber.
                if (mStatePopupWindow==null){
                    mStatePopupWindow= new VideoStatePopupWindow(this);
                }
                mStatePopupWindow.showAsDropDown(mIv_video_menu);
                break;
            // Refusal writes state 1 in both stores, marks isRefused for DISCONNECTED, and
            // disables the button so a second tap sends no duplicate message 3.
            case R.id.btn_refuse_call: {
                putVideoNoData(1);
                getVideoRecordActivity(1);
                isRefused = true;
                refuseBtn.setEnabled(false);
                handler.sendEmptyMessage(3);
                break;
            }
            case R.id.btn_answer_call: {
                // Receivers with goddess state 3 or with free time skip the balance check. For
                // others, a balance below one minute's price opens top-up instead of answering.
                // For example, with balance 5, price 10 and free time "0", the call is not
                // answered.
                if (DataUtil.getUserDetail().getGoddessState()==3||!DataUtil.getUserDetail().getFreeTime().equals("0")){
                    answerCall();
                } else {
                    if (SPUtils.getCoinNumber() < SPUtils.getChatHeiXiuMoney()&&DataUtil.getUserDetail().getFreeTime().equals("0")) {
                        setTopUpData();
                    } else {
                        answerCall();
                    }
                }
                break;
            }
            case R.id.btn_hangup_call: {
                // Same path as running out of coins in zfHeiMoney.
                setClostVideoCallData();
                break;
            }
            case R.id.iv_mute: {
                setMuteStateData();
                break;
            }
            case R.id.iv_handsfree: {
                setHandsFreeStateData();
                break;
            }
            case R.id.local_surface:
                changeCallView();
                break;
            // Uses the same handler message, 6, as the popup's first option.
            case R.id.btn_switch_camera:
                handler.sendEmptyMessage(6);
                break;

            default:
                break;
        }
    }

    private void answerCall() {
        EMLog.d("CallActivity", "btn_answer_call clicked");
        // Disabled at once so a double tap cannot send message 2 twice.
        answerBtn.setEnabled(false);
        openSpeakerOn();
        if (ringtone != null)
            ringtone.stop();
        callStateTextView.setText("answering...");
        handler.sendEmptyMessage(2);
        handsFreeImage.setImageResource(R.drawable.em_icon_speaker_on);
        // Read by DISCONNECTED to tell an answered call apart from a missed one. The speaker flag
        // is set to match openSpeakerOn above.
        isAnswered = true;
        isHandsfreeState = true;
        comingBtnContainer.setVisibility(View.INVISIBLE);
        hangupBtn.setVisibility(View.VISIBLE);
        voiceContronlLayout.setVisibility(View.VISIBLE);
        localSurface.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭通话
     */
    private void setClostVideoCallData() {
        // Writing state 6 first sets mIsBoolean, so the later DISCONNECTED event does not also
        // record the call as cancelled.
        getVideoRecordActivity(6);
        hangupBtn.setEnabled(false);
        chronometer.stop();
        // Marks the end as local so DISCONNECTED does not show the peer-hung-up text or open the
        // profile a second time.
        endCallTriggerByMe = true;
        callStateTextView.setText(getResources().getString(R.string.hanging_up));
        EMLog.d("CallActivity", "btn_hangup_call");
        handler.sendEmptyMessage(4);
        // The receiver goes to the caller's profile immediately. The caller waits for DISCONNECTED
        // to close the screen.
        if (isInComingCall) {
            nextUserInfoDetailsActivity();
        }
    }

    /**
     * 充值
     */
    private void setTopUpData() {
        // Built once and reused, including for the automatic low-balance prompts. Its click
        // listener does nothing.
        if (mTopUpDialog==null){
            mTopUpDialog = new TopUpDialog(this);
            mTopUpDialog.setOnTopUpViewClickListener(new TopUpDialog.OnTopUpViewClickListener() {
                @Override
                public void click(TopUpHeiXiuMoneyBean topUpHeiXiuMoneyBean) {
                }
            });
        }
        mTopUpDialog.show();
    }

    private void setHandsFreeStateData() {
        // Icon, audio routing and flag change together, so the next call of this method reverses
        // the last one.
        if (isHandsfreeState) {
            //Speakerphone
            handsFreeImage.setImageResource(R.drawable.em_icon_speaker_normal);
            closeSpeakerOn();
            isHandsfreeState = false;
        } else {
            handsFreeImage.setImageResource(R.drawable.em_icon_speaker_on);
            openSpeakerOn();
            isHandsfreeState = true;
        }
    }

    private void setMuteStateData() {
        // Mute controls only voice transfer. Video keeps flowing in both states.
        if (isMuteState) {
            // 切换到正常
            muteImage.setImageResource(R.drawable.em_icon_mute_normal);
            try {
                EMClient.getInstance().callManager().resumeVoiceTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            isMuteState = false;
        } else {
            // 切换到静音
            muteImage.setImageResource(R.drawable.em_icon_mute_on);
            try {
                EMClient.getInstance().callManager().pauseVoiceTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
            isMuteState = true;
        }
    }

    @Subscriber(value = "send_video_gift_data")
    public void onEventBusGiftDataMessage(SendGiftBean sendGiftBean) {
        LogUtils.d("我是视频通话界面--------------------"+SPUtils.getCoinNumber()+"------------"+sendGiftBean.coin);
        // Called after a gift is sent from the dialog. It refreshes the shown balance from
        // preferences before notifying the peer.
        GiftListDialog.setBalance(SPUtils.getCoinNumber());
        // Sends a text message to the peer describing the gift.
        IMUtils.sendMessage(username, SPUtils.getName(), SPUtils.getUrlString(), sendGiftBean.number, sendGiftBean.name, sendGiftBean.picture);// 发送文字消息
        // Also sends a gift-expression message with the gift's count, name, picture and coin
        // value, the user's chat id and avatar.
        sendGiftExpressionMessage(sendGiftBean.number, sendGiftBean.name, sendGiftBean.picture, sendGiftBean.coin, SPUtils.getHxId(), SPUtils.getUrlString());
        // Plays the gift animation locally with this user's own name and avatar.
        LPAnimationManager.addAnimalMessage(new AnimMessage(SPUtils.getName(),SPUtils.getUrlString(), sendGiftBean.number, sendGiftBean.name, sendGiftBean.picture));
        mField =null;
    }

    /**
     * 礼物
     * @param num
     * @param gift_name
     * @param url
     * @param unit_price
     */
    public void sendGiftExpressionMessage(int num, String gift_name, String url, int unit_price,String userName, String userPic) {
        // For example, 3 of a gift named rose gives the description 送3个rose.
        String desc = "送"+num+"个"+gift_name;
        // The message goes to the peer (the username field). The userName parameter is only stored
        // as an attribute.
        EMMessage gift_expression = EaseCommonUtils.createGiftExpressionMessage(username, desc);

        gift_expression.setAttribute("number", num);
        gift_expression.setAttribute("gift_name", gift_name);
        gift_expression.setAttribute("gift_url", url);
        gift_expression.setAttribute("gift_unit_price", unit_price);
        gift_expression.setAttribute("userName", userName);
        gift_expression.setAttribute("userPic", userPic);
        // The "field" attribute carries this user's name, uid and avatar as JSON, the same shape
        // that onCreate parses from the intent.
        HxVideoAndVoiceBean hxVideoAndVoiceBean= new HxVideoAndVoiceBean(SPUtils.getName(),SPUtils.getUid(),SPUtils.getUrlString());
        Gson gson = new Gson();
        gift_expression.setAttribute("field",gson.toJson(hxVideoAndVoiceBean));
        EMClient.getInstance().chatManager().sendMessage(gift_expression);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Clears the global peer name and releases the gift animations. onResume sets the
        // animations up again.
        MyApplication.username="";
        LPAnimationManager.release();
    }

    @Override
    protected void onDestroy() {
        // Undoes the global flags, bus registration and message listener set in onCreate, and
        // stops the monitor loop.
        MyApplication.VIDEO_TOP_UP_TYPE=0;
        IMUtils.removeMessageListener(msgListener);
        Bus.obtain().unregister(this);
        HxHelper.getInstance().isVideoCalling = false;
        stopMonitor();
        // Renderers are disposed and the references nulled, so a second destroy pass does not
        // dispose them again.
        if (localSurface != null) {
            localSurface.getRenderer().dispose();
            localSurface = null;
        }
        if (oppositeSurface != null) {
            oppositeSurface.getRenderer().dispose();
            oppositeSurface = null;
        }
        // Resets the stored per-minute price to 1 after the call.
        SPUtils.putChatHeiXiuMoney(1);

        super.onDestroy();
    }

    /**
     * 保存通话记录状态
     */
    private VideoRecordDataBean putVideoNoData(int state){
        // The stored record carries the given state, the video id saved at startup and
        // mCallDurationTime, which is 0 before the first tick.
        VideoRecordDataBean videoRecordDataBean = new VideoRecordDataBean();
        videoRecordDataBean.setState(state);
        videoRecordDataBean.setAid(SPUtils.getVideoId());
        videoRecordDataBean.setDuration(String.valueOf(mCallDurationTime));
        SPUtils.putVideoRecordData(videoRecordDataBean);
        return videoRecordDataBean;
    }

    @Override
    public void onBackPressed() {
        // Captures the chronometer text before the default handling finishes the activity.
        callDruationText = chronometer.getText().toString();
        super.onBackPressed();
    }

    /**
     * Shows live call statistics in monitorTextView every 1.5 seconds on a background thread named
     * CallMonitor, until stopMonitor runs. It reads the server recording flag once at start.
     */
    void startMonitor() {
        monitor = true;
        EMCallSession currentCallSession = EMClient.getInstance().callManager().getCurrentCallSession();
        //可以显示服务器上录像状态
        boolean record = currentCallSession.isRecordOnServer();
        String recordId = currentCallSession.getServerRecordId();
        EMLog.e("CallActivity", "server record: " + record);
        if (record) {
            EMLog.e("CallActivity", "server record id: " + recordId);
        }

        final String recordString = " record? " + record + " id: " + recordId;

        // The thread only sleeps and posts; every view update runs through runOnUiThread.
        new Thread(new Runnable() {

            public void run() {
                // The flag is checked once per cycle, so after stopMonitor up to one more update
                // may be posted.
                while (monitor) {
                    VideoCallActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            monitorTextView.setText("WidthxHeight：" + callHelper.getVideoWidth() + "x" + callHelper.getVideoHeight() + "\n"
                                    + "Delay：" + callHelper.getVideoLatency() + "\n"
                                    + "Framerate：" + callHelper.getVideoFrameRate() + "\n"
                                    + "Lost：" + callHelper.getVideoLostRate() + "\n"
                                    + "LocalBitrate：" + callHelper.getLocalBitrate() + "\n"
                                    + "RemoteBitrate：" + callHelper.getRemoteBitrate() + "\n" + recordString);
                            TextView tv_is_p2p = (TextView) findViewById(R.id.tv_is_p2p);
                            tv_is_p2p.setText(EMClient.getInstance().callManager().isDirectCall() ? R.string.direct_call : R.string.relay_call);
                        }
                    });

                    try {
                        // An interrupt just shortens the sleep; the loop keeps running while
                        // monitor is true.
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }, "CallMonitor").start();
    }

    /**
     * Ends the monitor loop at its next check. It is called from onDestroy.
     */
    void stopMonitor() {
        monitor = false;
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Video sending pauses when the user leaves during a live call; onResume resumes it.
        if (isInCalling) {
            try {
                EMClient.getInstance().callManager().pauseVideoTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must run before addGiftContainer, and is paired with release in onPause, so the
        // animation views are rebuilt each time the screen comes back.
        LPAnimationManager.init(this);
        LPAnimationManager.addGiftContainer(mLlGiftContainer);
        // Mirrors onUserLeaveHint. Only a live call resumes video.
        if (isInCalling) {
            // 恢复视频数据传输
            try {
                EMClient.getInstance().callManager().resumeVideoTransfer();
            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber(value = "video_state_flag")
    public void onEventBusGiftListDataMessage(Integer videoStateFlag){
        // Handles choices from the menu popup: 1 switches the camera, 2 toggles the speaker and 3
        // toggles mute, each closing the popup. Other values are ignored.
        switch (videoStateFlag){
            case 1:
                handler.sendEmptyMessage(6);
                if (mStatePopupWindow!=null){
                    mStatePopupWindow.dismiss();
                }
                break;
            case 2:
                setHandsFreeStateData();
                if (mStatePopupWindow!=null){
                    mStatePopupWindow.dismiss();
                }
                break;
            case 3:
                setMuteStateData();
                if (mStatePopupWindow!=null){
                    mStatePopupWindow.dismiss();
                }
                break;
        }
    }

    @Subscriber(value = "send_gift_list_data")
    public void onEventBusGiftListDataMessage(List<GiftDataBean> giftDataBeans){
        // Stores the list so later taps on the gift button open the dialog directly, and opens it
        // once now.
        mGiftDataBeans=giftDataBeans;
        setGiftData();
    }

    /**
     * 礼物布局展开
     */
    private void setGiftData() {
        // A new dialog is built on each call with the current list and the peer's name.
        GiftListDialog.newInstance(
                this, null,
                username, mGiftDataBeans)
                .setOnGridViewClickListener(
                        new GiftListDialog.OnGridViewClickListener() {
                            @Override
                            public void click(Gift gift) {
                                //接收方的uid
                                String uidStringData = getUidStringData();
                                // Does nothing unless a GiftDataActivity was created by an earlier
                                // tap on the gift button. The coin value is deducted from the
                                // stored balance before sendGift runs.
                                if(mGiftDataActivity != null) {
                                    SPUtils.putCoinNumber(MathUtils.getInstance().getSubtractBigDecimal(SPUtils.getCoinNumber(),gift.coin));
                                    mGiftDataActivity.sendGift(gift,uidStringData);
                                }
                            }
                        })
                .show(getSupportFragmentManager(), "dialog");


    }
    /**
     * Recipient uid for gifts: taken from the parsed "field" extra when present, otherwise from
     * the EaseUser record for the peer.
     */
    private String getUidStringData(){
        if (mHxVideoAndVoiceBean!=null){
            return mHxVideoAndVoiceBean.getUid();
        }else {
            return EaseUserUtils.getUserInfo(username).getUid();
        }
    }
    /**
     * Normal messages are only logged. Command messages from the current peer are read as incoming
     * gifts and animated.
     */
    EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {

            for (EMMessage message : messages) {
                LogUtils.d(message.getBody()+"-------------");

            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            //收到透传消息
            for (EMMessage message : messages) {
                // Command messages from anyone other than this call's peer are ignored.
                if (message.getFrom().equals(username)){

                    // Any missing attribute makes its getter throw. That message is then skipped,
                    // and the others in the batch are still processed.
                    try {
                        String gift_user_name = message.getStringAttribute("gift_user_name");
                        String gift_head_url = message.getStringAttribute("gift_head_url");
                        int gift_num = message.getIntAttribute("gift_num");
                        String gift_name = message.getStringAttribute("gift_name");
                        String gift_url = message.getStringAttribute("gift_url");
                        LogUtils.d(message.getStringAttribute("gift_user_name")+"---视频------送出礼物人的名字");
                        LogUtils.d(message.getStringAttribute("gift_head_url")+"---视频------送出礼物人的头像");
                        LogUtils.d(message.getIntAttribute("gift_num")+"------视频---礼物的个数");
                        LogUtils.d(message.getStringAttribute("gift_name")+"---视频------礼物的名字");
                        LogUtils.d(message.getStringAttribute("gift_url")+"----视频-----礼物的url");
                        LogUtils.d(message.getFrom()+"------------"+message.getTo());
                        LPAnimationManager.addAnimalMessage(new AnimMessage(gift_user_name, gift_head_url, gift_num, gift_name, gift_url));
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back key event, both down and up, so the hardware back key cannot leave
        // the call screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
