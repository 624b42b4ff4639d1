package online.fennovio.heixiu.base;

/**
 * 描述:接口地址
 */
public class UrlConstant {

    /**
     * 验证码获取
     */
    public static final String POST_VERITY_CODE = "login/sendVerifyCode";
    /**
     * 密码登录
     */
    public static final String POST_LOGIN = "login/doLogin";

    /**
     * 上传文件
     */
    public static final String POST_UPLOAD = "oss/upload";

    /**
     * 第三方保存用户信息 全部
     */
    public static final String POST_BIND = "user/openidBind";

    /**
     * 第三方登录
     */
    public static final String POST_BIND_AUTH = "login/openidLogin";

    /**
     * 判断openId是否存在
     */
    public static final String POST_ISBIND = "login/openidExists";

    /**
     * 第三方解绑
     */
    public static final String POST_UNBIND = "user/openidUnbind";

    /**
     * 推荐页获取信息
     */
    public static final String POST_RECOMMEND = "home/getUserHome";
    /**
     * 充值
     */
    public static final String POST_RECHARGE = "home/recharge";
    /**
     * 订单
     */
    public static final String POST_ORDER = "home/detail";
    /**
     * vip 充值
     */
    public static final String POST_VIP = "purchase/becomeVip";
    /**
     * 全部动态
     * 分页查询所有圈子动态
     */
    public static final String POST_DYNAMIC_LIST = "dynamic/allTDynamicState";

    /**
     * 动态点赞
     */
    public static final String POST_PRAISE = "dynamic/likeCount";

    /**
     * 发表动态
     */
    public static final String POST_SEND_DYNAMIC = "dynamic/saveTDynamicState";

    /**
     * 动态评论
     * 分页查询所有动态留言
     */
    public static final String POST_COMMENT_LIST = "dynamic/allReply";

    /**
     * 动态评论
     * 分页查询所有子留言
     */
    public static final String POST_SUB_COMMENT_LIST = "dynamic/allReplyForId";
    /**
     * 新建动态留言
     * 发表评论
     */
    public static final String POST_SEND_COMMENT = "dynamic/saveReply";

    /**
     * 推荐页获取详情接口
     */
    public static final String GET_USER_DETAILS = "user/getUserDetail";
    /**
     * 用户推荐
     */
    public static final String HOME_USER_RECOMMEND = "home/userRecommend";
    /**
     * 打电话 提示词
     */
    public static final String HOME_CALLCONTENT = "home/callContent";
    /**
     * 评价 评价标签
     */
    public static final String HOME_SAVEOPTION = "home/saveOption";
    /**
     * 保存举报
     */
    public static final String HOME_SAVEREPORT = "home/saveReport";
    /**
     * 评价
     */
    public static final String HOME_EVALUATE = "home/evaluate";
    /**
     * 获取充值档位
     */
    public static final String HOME_GET_PREPAID = "home/getPrepaid";

    /**
     * 举报
     */
    public static final String GET_HOME_GETREPORTCONTENT = "home/getReportContent";


    /**
     * 更新user detail 数据
     * 更新用户详情
     */
    public static final String POST_UPDATE_USER_DETAILS = "user/updateUserDetail";


    /**
     * 版本 检测更新
     */
    public static final String UPDATA_APK = "version/getVersion";

    /**
     * 注册协议
     */
    public static final String USER_AGREEMENT_URL = "http://www.app.example/protocol/agreement.html";
    /**
     * 软件说明
     */
    public static final String SOFTWARE_PROTOCOLURL_URL = "http://www.app.example/protocol/agreement.html";

    /**
     * 分享主页
     */
    public static final String SHARE_HOME = "invite/money";

    /**
     * 分享主页 --- 内容
     */
    public static final String SHARE_CONTENT = "invite/getInviteArticle";
    /**
     * 签到规则
     */
    public static final String RULES_FOR_FREE_CALLS_URL = "http://www.app.example/app/protocol/rule";

    /**
     * 邀请规则
     */
    public static final String INVITE_RULES_URL = "http://www.app.example/app/protocol/invite";

    /**
     * 我的邀请数据
     */
    public static final String POST_MY_INVITE = "invite/getInviteUsers";

    /**
     * 领取邀请 详情数据
     */
    public static final String INVITE_DETAILS_DATA = "invite/getInviteDetails";

    /**
     * 邀请人榜单数据
     */
    public static final String GET_INVITE_RANK = "invite/getRankingList";

    /**
     * 获取标签集合
     */
    public static final String GET_LABEL = "label/allLabel";

    /**
     * 获取用户详情的标签接口
     */
    public static final String GET_USERLABEL = "label/getUserLabel";

    /**
     * 获取users详情 获取房间头像昵称 根据用户id
     */
    public static final String GET_HX_CONTENTS = "user/getUserInfoForHx";


    /**
     * Role
     */
    public static final String ROLE_GETALL = "role/getAll";

    /**
     * 用户-查询权益
     */
    public static final String ROLE_USEREQUITY = "role/userEquity";


    /*********************************** 礼物***********************************/
    /**
     * 查询用户礼物
     */
    public static final String POST_MYGIF = "gift/getMineGif";

    /**
     * 查询所有礼物
     * 礼物
     */
    public static final String GET_GIFT_ALLGIFT = "gift/getAllGift";

    /**
     * 查询女神收到的所有礼物信息
     * 礼物
     */
    public static final String POST_GIFT_REWARDGIFT = "gift/rewardGift";

    /**
     * 查询造成收入的礼物统计
     * 排行榜
     */
    public static final String GET_GIF_HANK = "gift/getRankList";

    /**
     * 查询赠送礼物指定男士的信息统计
     * 排行榜
     */
    public static final String GET_GIF_HANK_PERSON = "gift/giftReceiveList";

    /**
     * 首页 - 首页banner
     */
    public static final String GET_BANNER = "home/getCarousel";

    /**
     * 动态
     */
    public static final String GET_DYNAMIC = "dynamic/tDynamicState";
    /*********************************** 礼物***********************************/

    /**
     * 新建用户关注
     * 男士添加关注接口
     */
    public static final String GET_ATTENTION_USER = "profession/attention";

    /**
     * 删除用户关注
     * 男士取消关注接口
     */
    public static final String GET_PROFESSION_CANCELATTENTION = "profession/cancelattention";


    /**
     * 根据账号id更新用户的的详情
     */
    public static final String GET_USER_USERDETAILS = "user/userDetails";

    /**
     * 注销账号
     */
    public static final String USER_LOGOFF = "user/logoff";

    /**
     * 申请女神
     */
    public static final String USER_APPLYGODDESS = "user/applygoddess";

    /**
     * 用户回答问题 - 获取答案
     */
    public static final String GET_ANSWER_GETRECORD_LIST = "answer/getRecordList";

    /**
     * 用户回复问题 - 新建问题回答
     */
    public static final String POST_ANSWER_INSERTANSWER = "answer/insertAnswer";

    /**
     * 用户回复问题 - 修改问题回答
     */
    public static final String POST_ANSWER_UPDATEANSWER = "answer/updateAnswer";

    /**
     * 用户回复问题 - 删除问题回答
     */
    public static final String VIDEO_ANSWER_DELETERECORD = "answer/deleteRecord";
    /**
     * 删除自己的动态
     */
    public static final String DYNAMIC_DELETE_YNAMIC_TATE = "dynamic/deleteDynamicState";
    /**
     * 支付宝绑定
     */
    public static final String PAY_ALI_PAY_BIND = "pay/alipayBind";

    /**
     * 支付宝是否绑定
     */
    public static final String PAY_ALI_PAY_BIND_EXISTS = "pay/alipayBindExists";
    /**
     * 申请提现
     */
    public static final String PAY_GOWITHDRAW = "pay/goWithdraw";

    /**
     * 阿里支付宝支付
     */
    public static final String ALI_PAY_URL = "pay/goAlipay";

    /**
     * 支付结果
     */
    public static final String PAY_OK_URL = "order/getOrder";

    /**
     * 短信支付
     */
    public static final String MESSAGE_SMS_PAY = "message/smsPay";

    /**
     * 官方消息 消息列表
     */
    public static final String POST_OFFICIALMSG = "home/allNotification";

    /**
     * 官方消息 消息列表 未读消息数量
     */
    public static final String POST_OFFICIALMSG_NO_MESSAGE = "home/getNotificationSize";

    /**
     * 官方消息 消息 消息详情
     */
    public static final String POST_OFFICIALMSG_DETAILS = "home/getNotification";

    /**
     * 官方消息 消息 消息修改已读
     */
    public static final String POST_UPDATA_OFFICIALMSG = "home/updateNotification";
}
