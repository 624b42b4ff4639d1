/*
 * Collects the string tags that name events on an event bus, each a public static final String
 * with no state and no methods. A sender and a receiver pair up only when both use the same value,
 * so editing a value here changes which handlers match. Related tags, such as the gift and VIP
 * chat groups, have distinct values and stay separate events.
 */
package online.fennovio.heixiu.constant;

/**
 * EventBus常量
 */

public class EventBusConstant {

    //上传美照编辑美照后返回的路径
    public static final String ADD_EDIT_PHOTO = "add_edit_photo";

    //上传美照照相后返回的路径
    public static final String ADD_PHOTO = "add_photo";

    //文字留言
    public static final String FIELD = "field";

    /**
     * SEND_GIFT_DATA, SEND_GIFT_LIST_DATA and SEND_VIDEO_GIFT_DATA each have their own value, so a
     * value comparison matches only the tag it names.
     */
    public static final String SEND_GIFT_DATA = "send_gift_data";

    public static final String SEND_GIFT_LIST_DATA = "send_gift_list_data";

    public static final String SEND_VIDEO_GIFT_DATA = "send_video_gift_data";

    /**
     * Unlike the other tags, this value is upper case, and String.equals is case sensitive, so it
     * must be matched exactly as written.
     */
    public static final String VIDEO_VISIBILITY = "VIDEO_VISIBILITY";

    public static final String RETURN_DYNAMIC_DETAILS_FRAGMENT = "return_dynamic_details_fragment";

    public static final String RETURN_DYNAMIC_DETAILS_VIDEO_FRAGMENT = "return_dynamic_details_video_fragment";

    public static final String RETURN_DYNAMIC_DETAILS_ACTIVITY = "return_dynamic_details_activity";

    //添加美照到通告
    public static final String ADD_INFORM_PHOTO = "add_inform_photo";

    //发送美照到聊天
    public static final String SEND_PHOTO = "send_photo";

    public static final String SEND_MEMO = "send_memo";
    public static final String SEND_INFO_DATA = "send_info_data";

    /**
     * The value is "position", not a spelling taken from the constant's name, so lookups must go
     * through this constant.
     */
    public static final String INFORM_POSITION = "position";


    public static final String VIDEO_ITEM_CLICK = "video_item_click";

    public static final String START_VIDEO_CALL = "start_video_call";

    //是否关注
    public static final String CHAT_CARE_FOR = "chat_care_for";

    /**
     * These two differ only in their last word, as do their values, so each names a separate
     * event.
     */
    public static final String START_VIP_VOIDE_CHAT = "start_vip_voide";
    public static final String START_VIP_VOICE_CHAT = "start_vip_voice";

    public static final String START_CHAT_VIP_VOIDE_CHAT = "start_chat_vip_voide_chat";
    public static final String START_CHAT_VIP_VOICE_CHAT = "start_chat_vip_voice_chat";
    public static final String START_NEARBY_VIP_VOICE_CHAT = "start_nearby_vip_voice_chat";

    public static final String CHAT_ONCLICK_BOOLEAN = "chat_onclick_boolean";

    //加入黑名单
    public static final String ADD_BLACK = "add_black";

    //消息状态数
    public static final String  MESSAGE_STATE_NUMBER = "message_state_number";

    public static final String  NO_MESSAGE = "no_message";

    public static final String UPDATA_VIDEO_VID_STATE = "updata_video_vid_state";

    public static final String VIDEO_STATE_FLAG = "video_state_flag";

    //同步好友信息的事件
    public static final String SYNCHRONIZATION_FRIEND_MESSAGE = "synchronization_friend_message";

    //发表评价
    public static final String EVALUATE_DATA = "evaluate_data";

}
