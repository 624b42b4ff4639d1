/*
 * Holds key strings as public static final fields with no state or behaviour. Many values differ
 * from the constant names: GIFT_TO_UID is "toUid", PAY_CATEGORY is "category" and PATTERN_ID is
 * "pattern". Callers must therefore use the constant rather than a spelling guessed from its name.
 */
package online.fennovio.heixiu.constant;

public class StringConstant {
    public static final String RUID = "ruid";

    public static final String TOKEN = "token";       // token
    public static final String APPID = "appId";       // appId
    public static final String CHANNEL = "channel";   // channel
    public static final String PHONE = "phone";       // 手机号

    public static final String KEY_IMEI = "imei";
    /**
     * UID, RUID and RCID have separate values, so each one reads or writes its own entry.
     */
    public static final String UID = "uid";
    public static final String CONTENT = "content";

    public static final String PHOTO = "photo";   // 上传照片

    public static final String VERIFY_CODE = "verifyCode"; // 验证码
    public static final String DID = "did";
    public static final String PLAT_FORM = "platform";
    /**
     * PATH_URL maps to "url", and VIDEO_URL maps to "video_url", so the two never collide.
     */
    public static final String PATH_URL = "url";
    public static final String TYPE = "type";

    /**
     * The value is camel case, "startNumber", like GIFT_ID and VERIFY_CODE, while the gift display
     * keys use underscores.
     */
    public static final String START_NUMBER = "startNumber";//进入应用选择起始栏

    //照片集合key
    public static final String URL_LIST = "url_list";

    //礼物ID
    public static final String GIFT_ID = "giftId";

    //礼物URL
    public static final String GIFT_URL = "gift_url";

    //送礼用户的头像
    public static final String GIFT_HEAD_URL = "gift_head_url";

    //用户名
    public static final String GIFT_USER_NAME = "gift_user_name";

    //礼物名称
    public static final String GIFT_NAME = "gift_name";

    //礼物数量
    public static final String GIFT_NUM = "gift_num";

    //赠送的用户uid
    public static final String GIFT_TO_UID = "toUid";

    //赠送的数量
    public static final String GIFT_NUMBER = "number";

    //关注类型：美女或者经纪人
    public static final String CARE_FOR_TYPE = "care_for_type";

    //跳转类型：直接或者返回
    public static final String REQUESTCODE = "requestCode";

    public static final String LABELS = "labels";

    public static final String GENDER = "gender";

    //视频地址
    public static final String VIDEO_URL = "video_url";

    //客服IDrcid
    public static final String RCID = "rcid";

    //充值参数
    public static final String PAY_CATEGORY = "category";

    public static final String PAY_MONEY = "money";

    //公告ID
    public static final String OFFICIAL_INFORMATION_ID = "official_information_id";

    /**
     * This has the same value, "field", as EventBusConstant.FIELD, so a plain string comparison
     * cannot tell the two apart.
     */
    public static final String FIELD = "field";

    //模式id
    public static final String PATTERN_ID = "pattern";
}
