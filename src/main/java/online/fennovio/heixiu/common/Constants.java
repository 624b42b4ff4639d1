/*
 * Gathers fixed app-wide values: storage key names, request parameter names, paging defaults, file
 * paths under external storage, and chat type codes with their extras keys. Most are compile-time
 * String or int constants. The path values are computed from Environment when the class first
 * loads, and a few user key names are non-final statics.
 */
package online.fennovio.heixiu.common;

import android.os.Environment;

import java.io.File;

/**
 * 存放常量
 */
public class Constants {

    /**
     * A compile-time false, so any branch that tests it is settled at build time.
     */
    public static final boolean isLocal = false;    // 是否连接本地后台
    public static final String APP_NAME = "heixiu";
    public static final String TenantId = "70061";//租户ID
    public static final String AppKey = "YOUR_EASEMOB_APPKEY";
    // 数据库
    public static final String AppConfig = "AppConfig";
    public static final String UserInfo = "UserInfo";
    public static final String ShopBean = "ShopBean";
    public static final String isCanPay = "isCanPay";  // 网页跳app  是否生成订单
    public static final String KEY_UID = "uid";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_APPID = "appId";
    public static final String KEY_PAGE = "pageNum";
    public static final String KEY_SIZE = "pageSize";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_IMEI = "imei";  //  IMEI码
    public static final String EXIT_PROCESS = "再按一次退出程序";  // 再按一次退出程序

    /**
     * APPID and PLATFORM share the same boxed value 1, and PAGE_SIZE is 10; as Integer objects
     * they are not compile-time constants.
     */
    public static final Integer APPID = 1;
    public static final Integer PLATFORM = APPID;
    public static final Integer PAGE_SIZE = 10;
    public static final String PUID = "puid";
    // 文件目录
    public static final String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Each path ends with a separator, so a file name can be appended directly: for an SDPATH of
     * /sdcard, ROOT_PATH is /sdcard/heixiu/ and IMAGE_PATH is /sdcard/heixiu/image/.
     */
    public static final String ROOT_PATH = SDPATH + File.separator + APP_NAME + File.separator;
    public static final String IMAGE_PATH = ROOT_PATH + "image" + File.separator;
    public static final String VIDEO_PATH = ROOT_PATH + "video" + File.separator;
    public static final String LOG_PATH = ROOT_PATH + "log" + File.separator;
    public static final String APK_PATH = ROOT_PATH + "file" + File.separator;
    /**
     * Name of the downloaded package file, which is meant to be placed under APK_PATH.
     */
    public static final String APK_NAME = "heixiu.apk";

    // sp
    public static String USER_ID = "user_id";  //用户id
    public static String HEAD_IMAGE_URL = "head_img_url";  //用户头像
    public static String USER_NAME = "user_name";    // 用户名称
    public static String USER = "user";    // 用户信息
    public static String PlayConfig = "player-config";    // 视频动画配置
    public static final String STATE = "state";    //是否在线
    public static final String AID = "aid";   //余额

    /**
     * im
     */
    public static final String IM = "letterloan";  //  IM
    // 投诉
    public static final String COMPLAINT ="complaint" ;  //  投诉
    public static final String COMPLAINT_ID ="complaint_id" ;  //  投诉  id

    //conference config
    public static final String EXTRA_CONFERENCE_PASS = "password";
    /**
     * 单聊
     */
    public static final int CHATTYPE_SINGLE = 1;

    /**
     * 群聊
     */
    public static final int CHATTYPE_GROUP = 2;

    /**
     * 聊天室
     */
    public static final int CHATTYPE_CHATROOM = 3;
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final String DURATION_TIMES = "duration";    // 聊天时长
    public static final String EXTRA_USER_ID = "userId";
    public static final String MSG_ATTR_EXTENSION = "msg_extension";
    public static final String MSG_ATTR_CONF_ID = "conferenceId";
    public static final String MSG_ATTR_CONF_PASS = "password";

}
