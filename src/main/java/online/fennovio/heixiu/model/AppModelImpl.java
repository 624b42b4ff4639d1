/*
 * Implements the app's AppModel data layer as a flat set of server calls: each method builds one
 * request through the NetUtil builder chain and hands the outcome to a listener the caller passes
 * in. Each method has the same shape. It picks an HttpMethod, sets a relative endpoint path, adds
 * the headers map when the method takes one, adds the params map, registers an anonymous
 * NetCallback and ends the chain with build(). The callback passes a success result unchanged to
 * listener.onSuccess and a failure message unchanged to listener.onFailure. The class keeps no
 * fields, cache or shared state; the progress upload and the logged profile update are the only
 * methods that add a step to this pattern.
 */
package online.fennovio.heixiu.model;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.HttpMethod;
import com.andy.fast.model.base.IModel;
import com.andy.fast.util.net.NetCallback;
import com.andy.fast.util.net.listener.UploadProgressListener;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.bean.AliPayBean;
import online.fennovio.heixiu.bean.AnswerRecordListResult;
import online.fennovio.heixiu.bean.AppInfoBean;
import online.fennovio.heixiu.bean.BannerResult;
import online.fennovio.heixiu.bean.BooleanResult;
import online.fennovio.heixiu.bean.CallContentResult;
import online.fennovio.heixiu.bean.CommentResult;
import online.fennovio.heixiu.bean.DynamicResult;
import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.bean.EvaluateResult;
import online.fennovio.heixiu.bean.FeedbackResult;
import online.fennovio.heixiu.bean.GifHankPersonResult;
import online.fennovio.heixiu.bean.GifHankResult;
import online.fennovio.heixiu.bean.GiftDataResult;
import online.fennovio.heixiu.bean.GoddessClassBean;
import online.fennovio.heixiu.bean.HomeRechargeResult;
import online.fennovio.heixiu.bean.HxLinkmanResult;
import online.fennovio.heixiu.bean.InformResult;
import online.fennovio.heixiu.bean.InviteDetailResult;
import online.fennovio.heixiu.bean.InviteResult;
import online.fennovio.heixiu.bean.LabelResult;
import online.fennovio.heixiu.bean.MessageSmsPayBean;
import online.fennovio.heixiu.bean.MyGifResult;
import online.fennovio.heixiu.bean.MyInviteResult;
import online.fennovio.heixiu.bean.OfficialMessageBean;
import online.fennovio.heixiu.bean.OfficialMessageResult;
import online.fennovio.heixiu.bean.OfficialmsgNoMessageBean;
import online.fennovio.heixiu.bean.OrderResult;
import online.fennovio.heixiu.bean.PayAliPayBindExistsBean;
import online.fennovio.heixiu.bean.ProfessionAttentionUserResult;
import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;
import online.fennovio.heixiu.bean.RecommendResult;
import online.fennovio.heixiu.bean.SendGiftResult;
import online.fennovio.heixiu.bean.ShareContentBean;
import online.fennovio.heixiu.bean.ShareHomeBean;
import online.fennovio.heixiu.bean.StringResult;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.bean.UpdataApkBean;
import online.fennovio.heixiu.bean.UploadResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.bean.UserDetailsResult;
import online.fennovio.heixiu.bean.UserEquityBean;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.bean.VideoAnswerDeleterecordResult;
import online.fennovio.heixiu.bean.VideoRecordResult;
import online.fennovio.heixiu.bean.ZfPayBean;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.NetUtil;
import online.fennovio.heixiu.util.ResultListener;

/**
 * With no fields, one instance can serve any number of callers. Each method starts its own chain
 * at NetUtil.init(), so two calls made back to back do not share builder settings through this
 * class.
 */
public class AppModelImpl implements AppModel {

    /**
     * 发送验证码
     */
    @Override
    public void getVerifyCode(Map params, final ResultListener<StringResult> listener) {

        // Only params are attached here; the chain has no headers() step. The same is true of the
        // other methods that take no headers argument: login, third-party login, bind check and
        // version check.
        NetUtil.init().method(HttpMethod.POST_RAW).url("login/sendVerifyCode").params(params).netCallback(new NetCallback<StringResult>() {
            // The NetCallback type argument equals the listener's type argument, so the result is
            // forwarded with no cast or conversion.
            @Override
            public void onSuccess(StringResult result) {
                // listener is declared final so this anonymous class can capture it. A null
                // listener would throw at this point when the response arrives, not when the
                // request is built.
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                // The failure message is passed on as it is; this layer adds no retry, fallback or
                // wrapping, so the caller decides what a failure means.
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 登录
     */
    @Override
    public void getLogin(Map params, final ResultListener<StringResult> listener) {

        // Same structure as the verification-code request: POST_RAW, no headers, StringResult. The
        // two calls share a result type, so one listener implementation can serve either.
        NetUtil.init().method(HttpMethod.POST_RAW).url("login/doLogin").params(params).netCallback(new NetCallback<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserDetails(Map headers, Map params, final ResultListener<UserResult> listener) {

        // GET with headers and params that yields a UserResult. The update call below and openVip
        // yield the same type, so callers can handle all three with the same listener type.
        NetUtil.init().method(HttpMethod.GET).url("user/getUserDetail").headers(headers).params(params).netCallback(new NetCallback<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 更新用户信息
     */
    @Override
    public void getUpdateUserDetails(Map headers, Map params, final ResultListener<UserResult> listener) {

        // Writes each key and value of params to the debug log before sending. Because keySet() is
        // called directly, params must be non-null here, while the other methods hand the map to
        // the builder without touching it.
        for (Object key : params.keySet()) {
            // Key and value are joined by string concatenation, so a null value prints as the text
            // null and does not stop the loop.
            LogUtils.d(key + "---------更新用户接口--------" + params.get(key));
        }

        // The same map that was just logged is passed on unchanged, so the logged pairs match what
        // is handed to the builder.
        NetUtil.init().method(HttpMethod.POST_RAW).url("user/updateUserDetail").headers(headers).params(params).netCallback(new NetCallback<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取轮播图
     */
    @Override
    public void getBanner(Map headers, Map params, final ResultListener<BannerResult> listener) {

        // Plain GET that passes headers and params through and yields a BannerResult; the method
        // has no logic of its own beyond the chain.
        NetUtil.init().method(HttpMethod.GET).url("home/getCarousel").headers(headers).params(params).netCallback(new NetCallback<BannerResult>() {
            @Override
            public void onSuccess(BannerResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取首页推荐
     */
    @Override
    public void getRecommend(Map headers, Map params, final ResultListener<RecommendResult> listener) {

        // POST_RAW to home/getUserHome yielding RecommendResult. getHomeUserRecommendData further
        // down yields the same type from a different path with GET, so the two are not
        // interchangeable even though their listeners are.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/getUserHome").headers(headers).params(params).netCallback(new NetCallback<RecommendResult>() {
            @Override
            public void onSuccess(RecommendResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 上传文件
     */
    @Override
    public void uploadFile(Map headers, Map params, UploadProgressListener progressListener, final ResultListener<UploadResult> listener) {

        // HttpMethod.UPLOAD_PROGRESS together with uploadListene(progressListener) is what sets
        // this overload apart. Both listeners are on one chain, so progress reports and the final
        // UploadResult belong to the same request.
        NetUtil.init().method(HttpMethod.UPLOAD_PROGRESS).url("oss/upload").headers(headers).params(params).uploadListene(progressListener).netCallback(new NetCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                // Only the final result goes to listener; intermediate progress goes to
                // progressListener, which this method never calls itself.
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 上传文件 没有进度回调
     */
    @Override
    public void uploadFile(Map headers, Map params, final ResultListener<UploadResult> listener) {
        // Same path as the overload above, but with HttpMethod.UPLOAD and no uploadListene step,
        // so the caller gets only the final UploadResult or a failure message.
        NetUtil.init().method(HttpMethod.UPLOAD).url("oss/upload").headers(headers).params(params).netCallback(new NetCallback<UploadResult>() {
            @Override
            public void onSuccess(UploadResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }


    /**
     * 获取标签
     */
    @Override
    public void getLabel(Map headers, Map params, final ResultListener<LabelResult> listener) {

        // Fetches the full label set as a LabelResult. getUserLabel below yields the same type
        // from a per-user path, so one listener type covers both lists.
        NetUtil.init().method(HttpMethod.GET).url("label/allLabel").headers(headers).params(params).netCallback(new NetCallback<LabelResult>() {
            @Override
            public void onSuccess(LabelResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取该用户标签
     */
    @Override
    public void getUserLabel(Map headers, Map params, final ResultListener<LabelResult> listener) {

        // Per-user variant of the label request. Which user is meant comes only from the headers
        // and params the caller supplies, because this method adds nothing of its own.
        NetUtil.init().method(HttpMethod.GET).url("label/getUserLabel").headers(headers).params(params).netCallback(new NetCallback<LabelResult>() {
            @Override
            public void onSuccess(LabelResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 关注接口
     */
    @Override
    public void getAttentionUserData(Map headers, Map params, final ResultListener<ProfessionAttentionUserResult> listener) {

        // Follow request sent as POST_RAW. The matching cancel request below uses GET and a
        // different result type, so the two cannot share a listener.
        NetUtil.init().method(HttpMethod.POST_RAW).url("profession/attention").headers(headers).params(params).netCallback(new NetCallback<ProfessionAttentionUserResult>() {
            @Override
            public void onSuccess(ProfessionAttentionUserResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 取消关注接口
     */
    @Override
    public void getProfessionCancelattentionData(Map headers, Map params, final ResultListener<ProfessionCancelattentionResult> listener) {

        // Cancel-follow request sent as GET with headers and params. Its result type,
        // ProfessionCancelattentionResult, differs from the follow call's.
        NetUtil.init().method(HttpMethod.GET).url("profession/cancelattention").headers(headers).params(params).netCallback(new NetCallback<ProfessionCancelattentionResult>() {
            @Override
            public void onSuccess(ProfessionCancelattentionResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取用户信息
     */
    @Override
    public void getUserUserDetailsData(Map headers, Map params, final ResultListener<UserDetailsResult> listener) {

        // Separate from getUserDetails: another path, user/userDetails, and another result type,
        // UserDetailsResult. Callers must choose the method that matches the result type they
        // expect.
        NetUtil.init().method(HttpMethod.GET).url("user/userDetails").headers(headers).params(params).netCallback(new NetCallback<UserDetailsResult>() {

            @Override
            public void onSuccess(UserDetailsResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取举报列表
     */
    @Override
    public void getReportContentData(Map headers, Map params, final ResultListener<InformResult> listener) {

        // GET for the report-content list as an InformResult. The report itself is submitted by
        // getSaveReportData, which uses POST_RAW.
        NetUtil.init().method(HttpMethod.GET).url("home/getReportContent").headers(headers).params(params).netCallback(new NetCallback<InformResult>() {
            @Override
            public void onSuccess(InformResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取所有礼物
     */
    @Override
    public void getAllGiftData(Map headers, Map params, final ResultListener<GiftDataResult> listener) {

        // Gift catalogue request (GET) yielding GiftDataResult. Sending a gift goes through
        // getSendGiftData with POST_RAW.
        NetUtil.init().method(HttpMethod.GET).url("gift/getAllGift").headers(headers).params(params).netCallback(new NetCallback<GiftDataResult>() {
            @Override
            public void onSuccess(GiftDataResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 插入记录
     */
    @Override
    public void getVideoRecordData(Map headers, Map params, final ResultListener<VideoRecordResult> listener) {

        // Creates an answer record with POST_RAW. The update call further down posts to a sibling
        // path and yields the same VideoRecordResult type, so one listener type handles both.
        NetUtil.init().method(HttpMethod.POST_RAW).url("answer/insertAnswer").headers(headers).params(params).netCallback(new NetCallback<VideoRecordResult>() {
            @Override
            public void onSuccess(VideoRecordResult result) {
                listener.onSuccess(result);
            }

            // java.lang.String is the same type as the plain String used in the other callbacks,
            // so this still overrides NetCallback.onFailure.
            @Override
            public void onFailure(java.lang.String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 发送动态信息
     */
    @Override
    public void sendDynamic(Map headers, Map params, final ResultListener<StringResult> listener) {

        // Posts a new dynamic. The reply is read as a StringResult, the same type used by
        // sendComment and doPraise.
        NetUtil.init().method(HttpMethod.POST_RAW).url("dynamic/saveTDynamicState").headers(headers).params(params).netCallback(new NetCallback<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取动态列表
     */
    @Override
    public void getDynamicList(Map headers, Map params, final ResultListener<DynamicsResult> listener) {

        // The dynamics list is fetched with POST_RAW, while the single-item detail request below
        // uses GET; the verb differs even though both read dynamics.
        NetUtil.init().method(HttpMethod.POST_RAW).url("dynamic/allTDynamicState").headers(headers).params(params).netCallback(new NetCallback<DynamicsResult>() {
            @Override
            public void onSuccess(DynamicsResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取动态详情
     */
    @Override
    public void getDynamic(Map headers, Map params, final ResultListener<DynamicResult> listener) {

        // Single-dynamic detail with GET yielding DynamicResult. getDeleteDynamicState delivers
        // the same DynamicResult type, but through an IModel.CallBackListener.
        NetUtil.init().method(HttpMethod.GET).url("dynamic/tDynamicState").headers(headers).params(params).netCallback(new NetCallback<DynamicResult>() {
            @Override
            public void onSuccess(DynamicResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 更新记录
     */
    @Override
    public void getUpdateVideoRecordData(Map headers, Map params, final ResultListener<VideoRecordResult> listener) {

        // Companion to the insert request above: same verb, same result type, path
        // answer/updateAnswer. Both rely on the caller to put the record's fields into params.
        NetUtil.init().method(HttpMethod.POST_RAW).url("answer/updateAnswer").headers(headers).params(params).netCallback(new NetCallback<VideoRecordResult>() {
            @Override
            public void onSuccess(VideoRecordResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取记录列表
     */
    @Override
    public void getAnswerRecordListData(Map headers, Map params, final ResultListener<AnswerRecordListResult> listener) {
        // GET for the list of answer records as an AnswerRecordListResult. Deletion of a record
        // goes through getVideoAnswerDeleterecord, which uses a different listener interface.
        NetUtil.init().method(HttpMethod.GET).url("answer/getRecordList").headers(headers).params(params).netCallback(new NetCallback<AnswerRecordListResult>() {
            @Override
            public void onSuccess(AnswerRecordListResult result) {
                listener.onSuccess(result);
            }

            // Fully qualified java.lang.String again; it has no effect beyond naming the same
            // type.
            @Override
            public void onFailure(java.lang.String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 送礼
     */
    @Override
    public void getSendGiftData(Map headers, Map params, final ResultListener<SendGiftResult> listener) {

        // POST_RAW gift-sending request yielding SendGiftResult; the gift to send and the receiver
        // are whatever the caller puts in params.
        NetUtil.init().method(HttpMethod.POST_RAW).url("gift/rewardGift").headers(headers).params(params).netCallback(new NetCallback<SendGiftResult>() {
            @Override
            public void onSuccess(SendGiftResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取一级评论
     */
    @Override
    public void getComment(Map headers, Map params, final ResultListener<CommentResult> listener) {

        // Top-level comments, POST_RAW, yielding CommentResult. getSubComment below yields the
        // same type from dynamic/allReplyForId, so one listener type serves both comment levels.
        NetUtil.init().method(HttpMethod.POST_RAW).url("dynamic/allReply").headers(headers).params(params).netCallback(new NetCallback<CommentResult>() {
            @Override
            public void onSuccess(CommentResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 发送评论
     */
    @Override
    public void sendComment(Map headers, Map params, final ResultListener<StringResult> listener) {

        // Posts a new comment and reads the reply as a StringResult. The method does not
        // distinguish a top-level comment from a reply; any such choice rests in params.
        NetUtil.init().method(HttpMethod.POST_RAW).url("dynamic/saveReply").headers(headers).params(params).netCallback(new NetCallback<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 二级评论
     */
    @Override
    public void getSubComment(Map headers, Map params, final ResultListener<CommentResult> listener) {

        // Second-level comments, with the same verb and result type as getComment. Only the path
        // differs.
        NetUtil.init().method(HttpMethod.POST_RAW).url("dynamic/allReplyForId").headers(headers).params(params).netCallback(new NetCallback<CommentResult>() {
            @Override
            public void onSuccess(CommentResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 礼物排行榜
     */
    @Override
    public void getGifHank(Map headers, Map params, final ResultListener<GifHankResult> listener) {

        // Gift ranking (GET) yielding GifHankResult. The per-person ranking below uses another
        // path and result type.
        NetUtil.init().method(HttpMethod.GET).url("gift/getRankList").headers(headers).params(params).netCallback(new NetCallback<GifHankResult>() {
            @Override
            public void onSuccess(GifHankResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 个人礼物排行榜
     */
    @Override
    public void getGifHankPerson(Map headers, Map params, final ResultListener<GifHankPersonResult> listener) {

        // Per-person gift ranking (GET) from gift/giftReceiveList, yielding GifHankPersonResult.
        NetUtil.init().method(HttpMethod.GET).url("gift/giftReceiveList").headers(headers).params(params).netCallback(new NetCallback<GifHankPersonResult>() {
            @Override
            public void onSuccess(GifHankPersonResult result) {
                listener.onSuccess(result);
            }

            // The fully qualified String here names the same type as elsewhere, so the override is
            // unaffected.
            @Override
            public void onFailure(java.lang.String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 点赞
     */
    @Override
    public void doPraise(Map headers, Map params, final ResultListener<StringResult> listener) {

        // Like request (POST_RAW) yielding StringResult, passed straight through with no local
        // state change.
        NetUtil.init().method(HttpMethod.POST_RAW).url("dynamic/likeCount").headers(headers).params(params).netCallback(new NetCallback<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 意见反馈
     */
    @Override
    public void getFeedbackData(Map headers, Map params, final ResultListener<FeedbackResult> listener) {

        // Feedback submission with POST_RAW. getSaveReportData yields the same FeedbackResult
        // type, so one listener type can handle both submissions.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/saveOption").headers(headers).params(params).netCallback(new NetCallback<FeedbackResult>() {
            @Override
            public void onSuccess(FeedbackResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 我的礼物
     */
    @Override
    public void getMyGif(Map headers, Map params, final ResultListener<MyGifResult> listener) {

        // Fetches the user's own gifts with POST_RAW as a MyGifResult, although it only reads
        // data.
        NetUtil.init().method(HttpMethod.POST_RAW).url("gift/getMineGif").headers(headers).params(params).netCallback(new NetCallback<MyGifResult>() {
            @Override
            public void onSuccess(MyGifResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 举报
     */
    @Override
    public void getSaveReportData(Map headers, Map params, final ResultListener<FeedbackResult> listener) {

        // Report submission; it shares FeedbackResult with the feedback call, so the result type
        // does not tell a caller which of the two requests finished.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/saveReport").headers(headers).params(params).netCallback(new NetCallback<FeedbackResult>() {
            @Override
            public void onSuccess(FeedbackResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 评价
     */
    @Override
    public void getHomeEvaluate(Map headers, Map params, final ResultListener<EvaluateResult> listener) {

        // POST_RAW evaluation request yielding EvaluateResult. The content being rated is whatever
        // params describe.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/evaluate").headers(headers).params(params).netCallback(new NetCallback<EvaluateResult>() {
            @Override
            public void onSuccess(EvaluateResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取通话内容
     */
    @Override
    public void getCallContent(Map headers, Map params, final ResultListener<CallContentResult> listener) {

        // GET for call content as a CallContentResult, with headers and params passed through
        // unchanged.
        NetUtil.init().method(HttpMethod.GET).url("home/callContent").headers(headers).params(params).netCallback(new NetCallback<CallContentResult>() {
            @Override
            public void onSuccess(CallContentResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 首页推荐用户数据
     */
    @Override
    public void getHomeUserRecommendData(Map headers, Map params, final ResultListener<RecommendResult> listener) {

        // GET variant of the recommendation request. It shares RecommendResult with getRecommend,
        // but the path is home/userRecommend and the verb differs.
        NetUtil.init().method(HttpMethod.GET).url("home/userRecommend").headers(headers).params(params).netCallback(new NetCallback<RecommendResult>() {
            @Override
            public void onSuccess(RecommendResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 首页充值请求的接口
     */
    @Override
    public void getHomeRechargeData(Map headers, Map params, final ResultListener<HomeRechargeResult> listener) {

        // Recharge request with POST_RAW yielding HomeRechargeResult. The list of recharge options
        // comes from getHomePrepaidData instead.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/recharge").headers(headers).params(params).netCallback(new NetCallback<HomeRechargeResult>() {
            @Override
            public void onSuccess(HomeRechargeResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 邀请排行榜
     */
    @Override
    public void getInviteRank(Map headers, Map params, final ResultListener<InviteResult> listener) {

        // Invite ranking (GET) as an InviteResult. The invite detail and my-invite calls further
        // down use POST_RAW and other result types.
        NetUtil.init().method(HttpMethod.GET).url("invite/getRankingList").headers(headers).params(params).netCallback(new NetCallback<InviteResult>() {
            @Override
            public void onSuccess(InviteResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 购买vip
     */
    @Override
    public void openVip(Map headers, Map params, final ResultListener<UserResult> listener) {

        // The VIP purchase reply is read as a UserResult, the same type as the user-detail calls,
        // so callers get user data back from this call.
        NetUtil.init().method(HttpMethod.POST_RAW).url("purchase/becomeVip").headers(headers).params(params).netCallback(new NetCallback<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取订单
     */
    @Override
    public void getOrder(Map headers, Map params, final ResultListener<OrderResult> listener) {

        // Order request posted to home/detail and read as an OrderResult. Order status for
        // payments is checked separately by getPayOkData.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/detail").headers(headers).params(params).netCallback(new NetCallback<OrderResult>() {
            @Override
            public void onSuccess(OrderResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    //获取环信联系人信息
    @Override
    public void getHxLinkmanData(Map headers, Map params, final IModel.CallBackListener listener) {

        // The listener is the raw IModel.CallBackListener type, so passing the HxLinkmanResult to
        // onSuccess is unchecked and callers receive it without a compile-time type.
        NetUtil.init().method(HttpMethod.POST_RAW).url("user/getUserInfoForHx").headers(headers).params(params).netCallback(new NetCallback<HxLinkmanResult>() {
            @Override
            public void onSuccess(HxLinkmanResult result) {
                // Because the listener is raw, a caller expecting some other type would only see a
                // mismatch when it uses the value.
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 删除动态
     */
    @Override
    public void getDeleteDynamicState(Map headers, Map params, final IModel.CallBackListener<DynamicResult> listener) {

        // Delete request sent as GET. It reports through a typed IModel.CallBackListener, not a
        // ResultListener, so callers need that interface here.
        NetUtil.init().method(HttpMethod.GET).url("dynamic/deleteDynamicState").headers(headers).params(params).netCallback(new NetCallback<DynamicResult>() {
            @Override
            public void onSuccess(DynamicResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 删除记录
     */
    @Override
    public void getVideoAnswerDeleterecord(Map headers, Map params, final IModel.CallBackListener< VideoAnswerDeleterecordResult> listener) {

        // Deletes an answer record with GET and reports through IModel.CallBackListener, typed
        // with VideoAnswerDeleterecordResult.
        NetUtil.init().method(HttpMethod.GET).url("answer/deleteRecord").headers(headers).params(params).netCallback(new NetCallback< VideoAnswerDeleterecordResult>() {
            @Override
            public void onSuccess( VideoAnswerDeleterecordResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 首页--官方信息
     */
    @Override
    public void getOfficialMsg(Map headers, Map params, final ResultListener<OfficialMessageResult> listener) {

        // List of official notifications, sent with POST_RAW and read as an OfficialMessageResult.
        // The detail for one notification comes from getOfficialMsgDetails.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/allNotification").headers(headers).params(params).netCallback(new NetCallback<OfficialMessageResult>() {
            @Override
            public void onSuccess(OfficialMessageResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(java.lang.String msg) {
                // The failure message is passed on unchanged, exactly as in the String-typed
                // callbacks.
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 是否有未读消息接口
     */

    @Override
    public void getOfficialmsgNoMessageData(Map headers, Map params, final ResultListener<BaseResult<OfficialmsgNoMessageBean>> listener) {

        // Unread-count request. From here on, many methods use the generic BaseResult wrapper from
        // the framework and not a dedicated result class.
        NetUtil.init().method(HttpMethod.GET).url("home/getNotificationSize").headers(headers).params(params).netCallback(new NetCallback<BaseResult<OfficialmsgNoMessageBean>>() {
            @Override
            public void onSuccess(BaseResult<OfficialmsgNoMessageBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 更改状态
     */
    @Override
    public void getUpdataOfficialmsgData(Map headers, Map params, final ResultListener<BaseResult> listener) {
        // Marks notifications updated. The callback and listener use the raw BaseResult type, so
        // no payload type is declared for the response.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/updateNotification").headers(headers).params(params).netCallback(new NetCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();

    }

    /**
     * 申请成为女神
     */
    @Override
    public void getUserApplyGoddessData(Map headers, Map params, final ResultListener<BaseResult> listener) {
        // Application request sent as GET, with a raw BaseResult reply like the notification
        // update above.
        NetUtil.init().method(HttpMethod.GET).url("user/applygoddess").headers(headers).params(params).netCallback(new NetCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 请求支付宝数据
     */
    @Override
    public void getAliPayData(Map headers, Map params, final ResultListener<BaseResult<AliPayBean>> listener) {
        // Requests Alipay data as BaseResult<AliPayBean>. The payment's later status is queried
        // with getPayOkData.
        NetUtil.init().method(HttpMethod.POST_RAW).url("pay/goAlipay").headers(headers).params(params).netCallback(new NetCallback<BaseResult<AliPayBean>>() {
            @Override
            public void onSuccess(BaseResult<AliPayBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 查询订单
     */
    @Override
    public void getPayOkData(Map headers, Map params, final ResultListener<BaseResult<ZfPayBean>> listener) {
        // GET on order/getOrder yielding BaseResult<ZfPayBean>. It is a separate path from
        // home/detail used by getOrder.
        NetUtil.init().method(HttpMethod.GET).url("order/getOrder").headers(headers).params(params).netCallback(new NetCallback<BaseResult<ZfPayBean>>() {
            @Override
            public void onSuccess(BaseResult<ZfPayBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 第三方账号登录
     */
    @Override
    public void bindAuth(Map params, final ResultListener<StringResult> listener) {
        // Third-party account login with no headers, like the phone login. It reads a
        // StringResult, so both login paths give callers the same result type.
        NetUtil.init().method(HttpMethod.POST_RAW).url("login/openidLogin").params(params).netCallback(new NetCallback<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 第三方账号是否绑定
     */
    @Override
    public void isBind(Map params, final ResultListener<StringResult> listener) {
        // Checks whether a third-party account is bound. It sends no headers and yields a
        // StringResult; the bind and unbind calls below do send headers.
        NetUtil.init().method(HttpMethod.POST_RAW).url("login/openidExists").params(params).netCallback(new NetCallback<StringResult>() {
            @Override
            public void onSuccess(StringResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 第三方账号绑定
     */
    @Override
    public void bind(Map headers, Map params, final ResultListener<BooleanResult> listener) {
        // Bind request with headers, yielding BooleanResult. It is the authenticated counterpart
        // of the header-less existence check above.
        NetUtil.init().method(HttpMethod.POST_RAW).url("user/openidBind").headers(headers).params(params).netCallback(new NetCallback<BooleanResult>() {
            @Override
            public void onSuccess(BooleanResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 第三方账号解绑
     */
    @Override
    public void unbind(Map headers, Map params, final ResultListener<BooleanResult> listener) {
        // Unbind request that mirrors bind: same verb, same BooleanResult type, path
        // user/openidUnbind.
        NetUtil.init().method(HttpMethod.POST_RAW).url("user/openidUnbind").headers(headers).params(params).netCallback(new NetCallback<BooleanResult>() {
            @Override
            public void onSuccess(BooleanResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 支付宝是否绑定接口
     */
    @Override
    public void getPayAliPayBindExists(Map headers, Map params, final ResultListener<BaseResult<PayAliPayBindExistsBean>> listener) {
        // GET check for an Alipay binding as BaseResult<PayAliPayBindExistsBean>. getPayAliPayBind
        // below performs the binding itself.
        NetUtil.init().method(HttpMethod.GET).url("pay/alipayBindExists").headers(headers).params(params).netCallback(new NetCallback<BaseResult<PayAliPayBindExistsBean>>() {
            @Override
            public void onSuccess(BaseResult<PayAliPayBindExistsBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 支付宝绑定  pay/alipayBind
     */
    @Override
    public void getPayAliPayBind(Map headers, Map params, final ResultListener<BaseResult> listener) {
        // Alipay binding with POST_RAW and a raw BaseResult reply, so callers get no typed payload
        // back.
        NetUtil.init().method(HttpMethod.POST_RAW).url("pay/alipayBind").headers(headers).params(params).netCallback(new NetCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 提现  pay/goWithdraw
     */
    @Override
    public void getPayGowithdraw(Map headers, Map params, final ResultListener<BaseResult> listener) {
        // Withdrawal request with POST_RAW and a raw BaseResult reply. As shown, any check that an
        // Alipay account is bound happens outside this method.
        NetUtil.init().method(HttpMethod.POST_RAW).url("pay/goWithdraw").headers(headers).params(params).netCallback(new NetCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                listener.onSuccess(result);

            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);

            }
        }).build();
    }

    /**
     * 请求服务器apk版本号
     */
    @Override
    public void getUpdataApkData(Map params, final ResultListener<BaseResult<UpdataApkBean>> listener) {
        // Version check with no headers, so it can run without any header map. The reply is a
        // BaseResult<UpdataApkBean>.
        NetUtil.init().method(HttpMethod.POST_RAW).url("version/getVersion").params(params).netCallback(new NetCallback<BaseResult<UpdataApkBean>>() {
            @Override
            public void onSuccess(BaseResult<UpdataApkBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * "role/userEquity", 获取权益列表
     */
    @Override
    public void getRoleUserEquity(Map headers, Map params, final ResultListener<BaseResult<UserEquityBean>> listener) {
        // GET for user equity data, wrapped as BaseResult<UserEquityBean>.
        NetUtil.init().method(HttpMethod.GET).url("role/userEquity").headers(headers).params(params).netCallback(new NetCallback<BaseResult<UserEquityBean>>() {
            @Override
            public void onSuccess(BaseResult<UserEquityBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     *  邀请奖励
     */
    @Override
    public void getInViteDetailsData(Map headers, Map params, final ResultListener<InviteDetailResult> listener) {
        // Invite detail request with POST_RAW yielding InviteDetailResult, separate from the GET
        // ranking in getInviteRank.
        NetUtil.init().method(HttpMethod.POST_RAW).url("invite/getInviteDetails").headers(headers).params(params).netCallback(new NetCallback<InviteDetailResult>() {
            @Override
            public void onSuccess(InviteDetailResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * invite/money 分享的首页数据
     */
    @Override
    public void getShareHomeData(Map headers, Map params, final ResultListener<BaseResult<ShareHomeBean>> listener) {
        // GET on invite/money yielding BaseResult<ShareHomeBean>. The text to share comes from the
        // article request below.
        NetUtil.init().method(HttpMethod.GET).url("invite/money").headers(headers).params(params).netCallback(new NetCallback<BaseResult<ShareHomeBean>>() {
            @Override
            public void onSuccess(BaseResult<ShareHomeBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 分享的内容  invite/getInviteArticle
     */
    @Override
    public void getShareContentData(Map headers, Map params, final ResultListener<BaseResult<ShareContentBean>> listener) {
        // GET on invite/getInviteArticle yielding BaseResult<ShareContentBean>. Its headers and
        // params handling matches the share-home call.
        NetUtil.init().method(HttpMethod.GET).url("invite/getInviteArticle").headers(headers).params(params).netCallback(new NetCallback<BaseResult<ShareContentBean>>() {
            @Override
            public void onSuccess(BaseResult<ShareContentBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 官方消息详情  home/getNotification
     */
    @Override
    public void getOfficialMsgDetails(Map headers, Map params, final ResultListener<BaseResult<OfficialMessageBean>> listener) {
        // Detail for one notification with POST_RAW as BaseResult<OfficialMessageBean>. It pairs
        // with getOfficialMsg, which returns the list.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/getNotification").headers(headers).params(params).netCallback(new NetCallback<BaseResult<OfficialMessageBean>>() {
            @Override
            public void onSuccess(BaseResult<OfficialMessageBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 获取app信息
     */
    @Override
    public void getAppInfoData(Map headers, Map params, final ResultListener<BaseResult<AppInfoBean>> listener) {
        // App information with POST_RAW as BaseResult<AppInfoBean>. Unlike the version check, this
        // call takes headers.
        NetUtil.init().method(HttpMethod.POST_RAW).url("home/getAppInfo").headers(headers).params(params).netCallback(new NetCallback<BaseResult<AppInfoBean>>() {
            @Override
            public void onSuccess(BaseResult<AppInfoBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 角色分类  role/getAll
     */
    @Override
    public void getRoleGetallData(Map headers, Map params, final ResultListener<BaseResult<GoddessClassBean>> listener) {
        // GET on role/getAll yielding BaseResult<GoddessClassBean>, passed through with no
        // filtering in this layer.
        NetUtil.init().method(HttpMethod.GET).url("role/getAll").headers(headers).params(params).netCallback(new NetCallback<BaseResult<GoddessClassBean>>() {
            @Override
            public void onSuccess(BaseResult<GoddessClassBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * "home/getPrepaid"  充值项列表
     */
    @Override
    public void getHomePrepaidData(Map headers, Map params, final ResultListener<BaseResult<List<TopUpHeiXiuMoneyBean>>> listener) {
        // The payload type is a List of TopUpHeiXiuMoneyBean inside BaseResult, so the callback
        // and listener must both name that exact generic type for the override to match.
        NetUtil.init().method(HttpMethod.GET).url("home/getPrepaid").headers(headers).params(params).netCallback(new NetCallback<BaseResult<List<TopUpHeiXiuMoneyBean>>>() {
            @Override
            public void onSuccess(BaseResult<List<TopUpHeiXiuMoneyBean>> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     * 注销用户 / 用户注销
     */
    @Override
    public void getUserLogoff(Map headers, Map params, final ResultListener<BaseResult<UserBean>> listener) {
        // Logoff request sent as GET yielding BaseResult<UserBean>. Clearing any local session
        // after success is left to the listener.
        NetUtil.init().method(HttpMethod.GET).url("user/logoff").headers(headers).params(params).netCallback(new NetCallback<BaseResult<UserBean>>() {
            @Override
            public void onSuccess(BaseResult<UserBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     *  invite/getInviteUsers  我的邀请
     */
    @Override
    public void myInvite(Map headers, Map params, final ResultListener<MyInviteResult> listener) {
        // Invited-users request with POST_RAW yielding MyInviteResult, separate from the invite
        // ranking and invite detail calls.
        NetUtil.init().method(HttpMethod.POST_RAW).url("invite/getInviteUsers").headers(headers).params(params).netCallback(new NetCallback<MyInviteResult>() {
            @Override
            public void onSuccess(MyInviteResult result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }

    /**
     *  message/smsPay   短信付费
     */
    @Override
    public void getMessageSmsPay(Map headers, Map params, final ResultListener<BaseResult<MessageSmsPayBean>> listener) {
        // SMS payment request with POST_RAW yielding BaseResult<MessageSmsPayBean>. Like every
        // method here, it has no local side effects beyond starting the request.
        NetUtil.init().method(HttpMethod.POST_RAW).url("message/smsPay").headers(headers).params(params).netCallback(new NetCallback<BaseResult<MessageSmsPayBean>>() {
            @Override
            public void onSuccess(BaseResult<MessageSmsPayBean> result) {
                listener.onSuccess(result);
            }

            @Override
            public void onFailure(String msg) {
                listener.onFailure(msg);
            }
        }).build();
    }
}
