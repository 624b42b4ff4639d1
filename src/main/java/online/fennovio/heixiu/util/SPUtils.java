/*
 * Keeps the user's session, profile and feature flags in shared preferences through the putX and
 * getX helpers inherited from SharedPreferencesUtils, each under a fixed string key. Most members
 * are setter and getter pairs. Several setters turn server integer codes into booleans, and
 * getters supply defaults, some of them non-empty placeholders, when nothing is stored. The video
 * record is stored as Gson JSON and handed back only while a non-zero video id is stored.
 * updateContactList copies a JSON profile into the chat contact list through HxHelper.
 */
package online.fennovio.heixiu.util;

import android.app.Activity;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;

import online.fennovio.heixiu.bean.VideoRecordDataBean;
import online.fennovio.heixiu.hxchat.HxHelper;
import online.fennovio.heixiu.ui.activity.VideoRecordActivity;

public class SPUtils extends SharedPreferencesUtils {
    //用户token
    private static final String USER_TOKEN = "token";
    //用户名称
    private static final String MY_NAME = "my_name";
    //头像路径
    private static final String MY_LOGO = "my_logo";
    //对方的用户id
    private static final String TOUSERID = "toUserId";
    //个人签名
    private static final String MY_SIGNATURE = "my_signature";
    //个人年龄
    private static final String MY_AGE = "my_age";
    //所在城市
    private static final String MY_ADDRESS = "my_address";
    //性别
    private static final String MY_SIX = "my_six";
    //键盘提示
    private static final String CHAT_HINT = "chat_hint";
    //聊天消耗黑秀币
    private static final String CHAT_HEIXIUMONEY = "chat_heixiumoney";
    //视频状态
    private static final String VIDEO_STATE = "video_state";
    //私信状态
    private static final String PRIVATECHATSTATE = "privateChatState";
    //平台状态禁言
    private static final String PLATFORMSTATE = "platformState";
    //条件筛选数据
    private static final String CONDITION_SCREENING_DATA = "condition_screening_data";
    private static final String IS_ONE = "is_one";
    //职业
    private static final String PROFESSION = "profession";
    //是否是女神
    private static final String IS_GODDESS = "is_goddess";
    //视频的状态
    private static final String VIDEO_VISIBILITY = "video_visibility";
    //环信的视频信息数据
    private static final String HX_VIDEO_MESSAGE = "hx_video_message";
    //用户黑秀号
    private static final String USER_HX_ID = "user_hx_id";
    //用户金币数
    private static final String COIN_NUMBER = "coin_number";
    //私信次数
    private static final String PRIVATE_CHAT_MESSAGE_NUMBER = "private_chat_message_number";
    //用户电话号码
    private static final String PHONE = "phone";
    //用户id
    private static final String UID = "uid";
    //黑秀号
    private static final String HX_ID = "hx_id";
    /**
     * Key read by both video record getters to decide whether a stored record is returned.
     */
    private static final String VIDEO_ID = "video_id";
    //是否VIP
    private static final String VIP = "vip";
    //环信token
    private static final String HX_TOKEN = "hx_token";
    //不再提示
    private static final String NOT_NEXT_TIME = "not_next_time";
    //视频录制数据
    private static final String VIDEO_RECORD = "video_record";
    private static final String APP_NAME = "app_name";


    public static void putNotNextTime(Boolean video) {
        // The key is per user: the current user's HxId with "123" appended, so an id abc gives
        // abc123 and a null id gives null123; DataUtil.getUserDetail() must not return null.
        putBoolean(DataUtil.getUserDetail().getHxId() + "123", video);
    }

    public static Boolean isNotNextTime() {
        return getBoolean(DataUtil.getUserDetail().getHxId() + "123", false);
    }

    //私信次数
    public static void putPrivateNumber(int putPrivateNumber) {
        putInt(PRIVATE_CHAT_MESSAGE_NUMBER, putPrivateNumber);
    }

    public static int getPrivateNumber() {
        return getInt(PRIVATE_CHAT_MESSAGE_NUMBER, 0);
    }

    public static void putIsPrivateHint(Boolean putIsPrivateHint) {
        putBoolean(IS_PRIVATE_HINT, putIsPrivateHint);
    }

    public static Boolean isPrivateHint() {
        // Defaults to true, so the hint counts as on until false is stored.
        return getBoolean(IS_PRIVATE_HINT, true);
    }

    /**
     * Declared after its first use above, but as a compile-time constant it is already set before
     * any method runs.
     */
    private static final String IS_PRIVATE_HINT = "is_private_hint";


    public static void putVideoVisibilityBoolean(int videoVisibility) {
        // Code 2 stores false; 1 and every other value, 0 included, store true, matching the
        // getter's default.
        if (videoVisibility == 1) {
            putBoolean(VIDEO_VISIBILITY, true);
        } else if (videoVisibility == 2) {
            putBoolean(VIDEO_VISIBILITY, false);
        } else {
            putBoolean(VIDEO_VISIBILITY, true);
        }
    }

    public static Boolean getVideoVisibilityBoolean() {
        return getBoolean(VIDEO_VISIBILITY, true);
    }

    public static void putHxVideoData(String hxVideoData) {
        putString(HX_VIDEO_MESSAGE, hxVideoData);
    }

    public static String getHxVideoData() {
        // Null when no call data was saved; RingtoneUtils.videoData parses this string as JSON.
        return getString(HX_VIDEO_MESSAGE, null);
    }

    public static void putUserHxId(String userHxId) {
        putString(USER_HX_ID, userHxId);
    }

    public static String getUserHxId() {
        return getString(USER_HX_ID, null);
    }

    public static void putChatListHint(String chatListHint) {
        putString(CHAT_HINT, chatListHint);
    }

    public static String getChatListHint() {
        return getString(CHAT_HINT, "");
    }


    public static void putChatHeiXiuMoney(int heixiuMoney) {
        // Zero is stored as 1 and the default is also 1, so these methods never read back 0;
        // negative values are stored unchanged.
        if (heixiuMoney == 0) {
            putInt(CHAT_HEIXIUMONEY, 1);
        } else {
            putInt(CHAT_HEIXIUMONEY, heixiuMoney);
        }
    }

    public static int getChatHeiXiuMoney() {
        return getInt(CHAT_HEIXIUMONEY, 1);
    }


    public static void putVideoId(Integer videoId) {
        // Unboxing a null Integer throws NullPointerException here, as it does in the other
        // Integer setters and in putVIP.
        putInt(VIDEO_ID, videoId);
    }

    public static Integer getVideoId() {
        // While this reads 0, both video record getters below return null.
        return getInt(VIDEO_ID, 0);
    }


    //黑秀号
    public static void putHxIdData(String hxIdData) {
        putString(HX_ID, hxIdData);
    }

    public static String getHxId() {
        return getString(HX_ID, null);
    }


    public static void putIsOne(Integer isOne) {
        putInt(IS_ONE, isOne);
    }

    public static int getIsOne() {
        return getInt(IS_ONE, 0);
    }


    //平台状态禁言
    public static void putPlatformState(Integer platformState) {
        putInt(PLATFORMSTATE, platformState);
    }

    public static int getPlatformState() {
        // Reads 1 when never set.
        return getInt(PLATFORMSTATE, 1);
    }


    //私信
    public static void putPrivateChatState(int privateChatState) {
        // Only 1 stores true and any other code stores false, yet an unset key reads true.
        if (privateChatState == 1) {
            putBoolean(PRIVATECHATSTATE, true);
        } else {
            putBoolean(PRIVATECHATSTATE, false);
        }
    }

    public static Boolean getPrivateChatState() {
        return getBoolean(PRIVATECHATSTATE, true);
    }


    //职业
    public static void putProfession(String profession) {
        putString(PROFESSION, profession);
    }

    public static String getProfession() {
        return getString(PROFESSION, null);
    }

    //视频状态
    public static void putVideoState(int videoState) {
        // Same mapping as putPrivateChatState: only 1 stores true, and an unset key reads true.
        if (videoState == 1) {
            putBoolean(VIDEO_STATE, true);
        } else {
            putBoolean(VIDEO_STATE, false);
        }
    }

    public static Boolean getVideoState() {
        return getBoolean(VIDEO_STATE, true);
    }


    public static void putUid(String uid) {
        putString(UID, uid);
    }

    public static String getUid() {
        return getString(UID, null);
    }


    //黑秀币
    public static void putCoinNumber(int coinNumber) {
        putInt(COIN_NUMBER, coinNumber);
    }

    public static int getCoinNumber() {
        return getInt(COIN_NUMBER, 0);
    }


    //是否是女神
    public static void putIsGoddess(Integer isGoddess) {
        putInt(IS_GODDESS, isGoddess);
    }

    public static Integer getIsGoddess() {
        // Reads 1, not 0, when never set.
        return getInt(IS_GODDESS, 1);
    }


    public static void putPhone(String phone) {
        putString(PHONE, phone);
    }

    public static String getPhone() {
        // The default is the placeholder "a" rather than null, so a null check cannot detect an
        // unset phone.
        return getString(PHONE, "a");
    }


    public static boolean getIsVIP() {
        // True unless false has been stored; with putVIP that happens only after putVIP(1).
        return getBoolean(VIP, true);
    }

    public static void putVIP(Integer vip) {
        // Code 1 stores false and every other code stores true.
        if (vip == 1) {
            putBoolean(VIP, false);
        } else {
            putBoolean(VIP, true);
        }
    }

    public static void putHxToken(int hxToken) {
        putInt(HX_TOKEN, hxToken);
    }

    public static int getHxToken() {
        return getInt(HX_TOKEN, 0);
    }

    /**
     * 性别存储
     */
    public static String getGenderBoolean() {
        return getString(MY_SIX, null);
    }


    /**
     * 性别存储
     *
     * @param genderBoolean
     */
    public static void putGenderBoolean(String genderBoolean) {
        // Both branches pass the argument through unchanged, so null reaches putString like any
        // other value.
        if (null != genderBoolean) {
            putString(MY_SIX, genderBoolean);
        } else {
            putString(MY_SIX, null);
        }
    }

    /**
     * 个人签名
     *
     * @param profile
     */
    public static void putSignature(String profile) {
        putString(MY_SIGNATURE, profile);
    }

    public static String getSignature() {
        // Defaults to a fixed placeholder text rather than null, as getName does.
        return getString(MY_SIGNATURE, "登录接口没返");
    }

    /**
     * 所在城市
     */
    public static String getAddress() {
        return getString(MY_ADDRESS, null);
    }

    /**
     * 所在城市
     */
    public static void putAddress(String address) {
        putString(MY_ADDRESS, address);
    }


    /**
     * 个人年龄
     */
    public static String getAge() {
        return getString(MY_AGE, null);
    }

    /**
     * 个人年龄
     *
     * @param age
     */
    public static void putAge(String age) {
        putString(MY_AGE, age);
    }


    /**
     * 用户token
     *
     * @param token 用户token
     */
    public static void putToken(String token) {
        putString(USER_TOKEN, token);
    }

    public static String getToken() {
        return getString(USER_TOKEN, null);
    }


    /**
     * 条件筛选数据
     */
    public static String getConditionScreeningData() {
        return getString(CONDITION_SCREENING_DATA, null);
    }

    public static void putConditionScreeningData(String conditionScreeningData) {
        putString(CONDITION_SCREENING_DATA, conditionScreeningData);
    }


    /**
     * 用户名称
     *
     * @param name 用户名称
     */
    public static void putName(String name) {
        putString(MY_NAME, name);
    }

    public static String getName() {
        return getString(MY_NAME, "没有用户名");
    }


    /**
     * 图片的String路径
     *
     * @param urlBoolean 图片的String路径
     */
    public static void putUrlString(String urlBoolean) {
        putString(MY_LOGO, urlBoolean);
    }

    public static String getUrlString() {
        return getString(MY_LOGO, "");
    }

    /**
     * 对方的用户id
     */
    public static String getToUserId() {
        // Empty string, not null, when no chat partner is stored.
        return getString(TOUSERID, "");
    }

    /**
     * 聊天对方userId
     */
    public static void putToUserId(String touserid) {
        putString(TOUSERID, touserid);
    }

    //对方的用户名  和 头像路径  存在本地用于展示用
    public static void updateContactList(String toChatUsername, String jsonString) {
        // The contact is keyed by toChatUsername; avatar, nickname and uid come from jsonString,
        // which must parse to a non-null HxVideoAndVoiceBean.
        EaseUser easeUser = new EaseUser(toChatUsername);
        Gson gson = new Gson();
        HxVideoAndVoiceBean hxVAV = gson.fromJson(jsonString, HxVideoAndVoiceBean.class);

        easeUser.setAvatar(hxVAV.getUrl());
        easeUser.setNickname(hxVAV.getName());
        easeUser.setUid(hxVAV.getUid());
        HxHelper.getInstance().saveContact(easeUser);
    }

    /**
     * 数据保存
     *
     * @param videoRecordDataBean
     */
    public static void putVideoRecordData(VideoRecordDataBean videoRecordDataBean) {
        // A null bean passes null to putString instead of JSON; a non-null one is stored as its
        // Gson JSON.
        if (videoRecordDataBean != null) {
            LogUtils.d(videoRecordDataBean.getAid() + "-------保存错误数据---------" + videoRecordDataBean.getDuration());
            putString(VIDEO_RECORD, new Gson().toJson(videoRecordDataBean));
        } else {
            LogUtils.d("保存错误数据-----------------------null");
            putString(VIDEO_RECORD, null);
        }
    }

    /**
     * 上传视频成功 更新发布状态
     *
     * @return
     */
    public static VideoRecordDataBean getVideoRecordData(Activity activity, int requestCode) {
        VideoRecordDataBean updatestate = null;
        // Returns the parsed record only when JSON is stored and the video id is non-zero,
        // otherwise null; the stored JSON is not cleared either way.
        String sretVerRecord = getString(VIDEO_RECORD, null);
        if (sretVerRecord != null) {
            LogUtils.d("更新错误数据-----------------------------" + sretVerRecord);
            VideoRecordDataBean mineVideoDate = new Gson().fromJson(sretVerRecord, VideoRecordDataBean.class);
            updatestate = mineVideoDate;
            if (getVideoId() != 0) {
                // The VideoRecordActivity object is built from the saved state and duration and
                // then dropped, so any effect comes from its constructor.
                new VideoRecordActivity(activity, null, mineVideoDate.getState(), mineVideoDate.getDuration(), requestCode);
            } else {
                updatestate = null;
            }
        } else {
            LogUtils.d("更新错误数据-------------------null");
        }
        return updatestate;
    }

    /**
     * 上传视频成功 更新发布状态
     *
     * @return
     */
    public static VideoRecordDataBean getNoVideoRecordData() {
        VideoRecordDataBean updatestate = null;
        // Same rule as getVideoRecordData without building VideoRecordActivity: null when no JSON
        // is stored or the video id reads 0.
        String sretVerRecord = getString(VIDEO_RECORD, null);
        if (sretVerRecord != null) {
            LogUtils.d("更新错误数据-----------------------------" + sretVerRecord);
            VideoRecordDataBean mineVideoDate = new Gson().fromJson(sretVerRecord, VideoRecordDataBean.class);
            updatestate = mineVideoDate;
            if (getVideoId() == 0) {
                updatestate = null;
            }
        } else {
            LogUtils.d("更新错误数据-------------------null");
        }
        return updatestate;
    }
}
