/*
 * Shows a user's profile page. The uid comes from the intent, or is the logged-in user's own uid
 * when absent. initData hides or labels the bottom buttons, asks the presenter for the user's
 * details and builds three tab fragments that share the uid. setUserUserDetailsData then fills the
 * header, the top-five gift icons, the photo banner and the rating, and it stores mUserDetailsBean
 * and mUid, which the chat, follow, gift, video and evaluation actions read afterwards. A video
 * call runs through event-bus messages: "start_video_call" with "1" opens VideoCallActivity and
 * closes this screen, and "chat_onclick_boolean" re-enables the chat buttons. When
 * MyApplication.IS_VIDEO_CALL is set on arrival, an evaluation dialog is shown and its result is
 * posted back through the presenter.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.ui.adapter.base.TabLayoutAdapter;
import com.andy.fast.ui.fragment.base.BaseFragment;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.bus.Subscriber;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.HxVideoAndVoiceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.EvaluateResult;
import online.fennovio.heixiu.bean.LabelResult;
import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.bean.UserDetailsBean;
import online.fennovio.heixiu.bean.UserDetailsResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.ui.ChatActivity;
import online.fennovio.heixiu.hxchat.ui.VideoCallActivity;
import online.fennovio.heixiu.ui.fragment.DynamicStateFragment;
import online.fennovio.heixiu.ui.fragment.InformationFragment;
import online.fennovio.heixiu.ui.fragment.SmallVideoFragment;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.EvaluateUserDialog;
import online.fennovio.heixiu.view.presenter.UserInfoDetailsPresenter;
import online.fennovio.heixiu.view.view.UserInfoDetailsView;
import online.fennovio.heixiu.widget.IndictorView;

/**
 * Acts as the UserInfoDetailsView for its presenter: each request made here is answered by one of
 * the matching setters (setUserUserDetailsData, setProfessionCancelattentionData, labelResult,
 * setEvaluateResult).
 */
public class UserInfoDetailsActivity extends BaseBussActivity<UserInfoDetailsView, UserInfoDetailsPresenter> implements UserInfoDetailsView, BaseFragment.FragmentCallBack {
    @BindView(R.id.iv_info_cap)
    ImageView mIvInfoCap;
    @BindView(R.id.iv_info_vip)
    ImageView mIvInfoVip;
    @BindView(R.id.tv_info_name)
    TextView mTvInfoName;
    @BindView(R.id.iv_info_attention)
    ImageView mIvInfoAttention;
    @BindView(R.id.tv_info_id)
    TextView mTvInfoId;
    @BindView(R.id.tv_info_sex_and_age)
    TextView mTvInfoSexAndAge;
    @BindView(R.id.tv_info_city)
    TextView mTvInfoCity;
    @BindView(R.id.iv_gift_one)
    ImageView mIvGiftOne;
    @BindView(R.id.iv_gift_two)
    ImageView mIvGiftTwo;
    @BindView(R.id.iv_gift_three)
    ImageView mIvGiftThree;
    @BindView(R.id.iv_gift_four)
    ImageView mIvGiftFour;
    @BindView(R.id.iv_gift_five)
    ImageView mIvGiftFive;
    @BindView(R.id.tab_title)
    SlidingTabLayout mTabTitle;
    @BindView(R.id.vp_details)
    ViewPager mVpDetails;
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.indicator)
    IndictorView indicator;
    @BindView(R.id.iv_chat)
    ImageView mIvChat;
    @BindView(R.id.ll_video_chat)
    LinearLayout mLlVideoChat;
    @BindView(R.id.tv_video_chat)
    TextView mTvVideoChat;
    TabLayoutAdapter adapter;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_video_logo)
    ImageView mIvVideoLogo;
    @BindView(R.id.rb_normal)
    RatingBar mRbNormal;
    @BindView(R.id.tv_grade)
    TextView mTvGrade;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Pixel height of the rating_off star bitmap, used to size the rating bar; it stays 0 if
     * decoding the bitmap throws.
     */
    private int starsImgHeight;
    /**
     * Created once in labelResult and reused on later calls; setEvaluateResult dismisses it.
     */
    private EvaluateUserDialog mEvaluateUserDialog;
    /**
     * 跳转的用户ID
     */
    private String mUid;
    /**
     * 进详情界面获取的用户信息
     */
    private UserDetailsBean mUserDetailsBean;
    /**
     * 轮播图的管理类
     */
    private CBViewHolderCreator viewHolderCreator = new CBViewHolderCreator() {
        // Wraps each banner page view in a BannerHolder, which loads one photo URL into it.
        @Override
        public Holder createHolder(View itemView) {
            return new BannerHolder(itemView);
        }


        // Layout used for every banner page; BannerHolder looks up R.id.imageView inside it.
        @Override
        public int getLayoutId() {
            return R.layout.adapter_banner_item;
        }
    };

    /**
     * Does nothing; results reach this screen through the typed setters below instead.
     */
    @Override
    public void setResult(Object... result) {
    }


    @Override
    protected UserInfoDetailsPresenter CreatePresenter() {
        return new UserInfoDetailsPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_user_info_details;
    }

    /**
     * Runs the setup steps in order: button visibility first, then the details request, then the
     * tab fragments and the rating bar size.
     */
    @Override
    protected void initData() {
        super.initData();
        // With the video flag off, the large bottom button becomes a plain text-chat button and
        // the separate chat icon and video logo are hidden; with it on, all three are shown.
        if(!SPUtils.getVideoVisibilityBoolean()){
            mLlVideoChat.setVisibility(View.VISIBLE);
            mTvVideoChat.setText("私信聊天");
            mIvChat.setVisibility(View.GONE);
            mIvVideoLogo.setVisibility(View.GONE);
        }else{
            mIvVideoLogo.setVisibility(View.VISIBLE);
            mIvChat.setVisibility(View.VISIBLE);
            mLlVideoChat.setVisibility(View.VISIBLE);
        }

        // An empty uid extra means the user is viewing their own profile, so the logged-in user's
        // uid is used. The bottom bar is hidden in that case and also when the passed uid equals
        // the user's own.
        String uid = getIntent().getStringExtra("uid");
        if (StringUtil.isEmpty(uid)) {
            uid = DataUtil.getUserDetail().getUid();
            ll_bottom.setVisibility(View.GONE);
        } else if (uid.equals(DataUtil.getUserDetail().getUid())) {
            ll_bottom.setVisibility(View.GONE);
        }

        // The details response comes back asynchronously in setUserUserDetailsData, which is where
        // mUserDetailsBean and mUid get their values.
        Map<String, Object> params = getParams_2();
        params.put("uid", uid);
        presenter.getUserUserDetailsData(getHeader(), params);

        // One bundle holding the uid is passed to all three fragments, so each loads data for the
        // same user.
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        setFragmentData(bundle);
        mTabTitle.setIndicatorColor(R.drawable.shape_rectangle_tab_item);

        try {
            // If decoding fails, the exception is caught and printed, and starsImgHeight keeps its
            // previous value (0 on first run).
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rating_off);
            starsImgHeight = bitmap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Makes the rating bar exactly one star image tall, with its width wrapping its content.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRbNormal.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = starsImgHeight;
        mRbNormal.setLayoutParams(lp);
    }

    /**
     * Fragments and titles are added in the same order, so the fragment at index i sits under
     * title i: info, posts, short videos.
     */
    private void setFragmentData(Bundle bundle) {
        List<Fragment> fragmentList = new ArrayList<>();
        InformationFragment mInformationFragment = new InformationFragment();
        mInformationFragment.setArguments(bundle);
        DynamicStateFragment mDynamicStateFragment = new DynamicStateFragment();
        mDynamicStateFragment.setArguments(bundle);
        SmallVideoFragment mSmallVideoFragment = new SmallVideoFragment();
        mSmallVideoFragment.setArguments(bundle);
        fragmentList.add(mInformationFragment);
        fragmentList.add(mDynamicStateFragment);
        fragmentList.add(mSmallVideoFragment);

        List<String> titleList = new ArrayList<>();
        titleList.add("资料");
        titleList.add("动态");
        titleList.add("小视频");
        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new TabLayoutAdapter(fragmentManager, _context, fragmentList, titleList);
        // The adapter is set before setViewPager because the tab layout reads its tabs and titles
        // from the pager's adapter.
        mVpDetails.setAdapter(adapter);
        mTabTitle.setViewPager(mVpDetails);

    }

    @Override
    @OnClick({R.id.iv_chat, R.id.iv_info_attention, R.id.rl_gift, R.id.ll_video_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_chat: //点击进入私信聊天界面
                // Nothing happens until the details response has arrived. Chatting with one's own
                // uid shows a toast and stops.
                if (mUserDetailsBean != null) {
                    UserBean userResult = mUserDetailsBean.getUserResult();
                    if(userResult.getUid().equals(SPUtils.getUid())){
                        showToast(ToastMode.SHORT,_context.getResources().getString(R.string.Cant_chat_with_yourself));
                        return;
                    }

                    // The peer's nickname, uid and avatar travel to ChatActivity as JSON in
                    // "field", and the chat-server id travels in "userId".
                    HxVideoAndVoiceBean bean = new HxVideoAndVoiceBean(userResult.getNickname(), userResult.getUid(), userResult.getAvatar());
                    String json = new Gson().toJson(bean);
                    startActivity(new Intent(_context, ChatActivity.class).putExtra("field", json)
                            .putExtra("userId", userResult.getHxId()));
                }
                break;
            case R.id.iv_info_attention://点击关注提交服务器
                // Follow request with puid set to the viewed uid and state 1; on success
                // setProfessionCancelattentionData hides the follow icon. mUid only has a value
                // once the details have loaded.
                Map<String, Object> params = getParams_2();
                params.put("puid", mUid);
                params.put("state", 1);
                presenter.getProfessionCancelattentionData(getHeader(), params);
                break;
            case R.id.ll_video_chat://视频聊天 or 文本聊天
                if (mUserDetailsBean != null) {
                    UserBean userResult = mUserDetailsBean.getUserResult();
                    if(userResult.getUid().equals(SPUtils.getUid())){
                        showToast(ToastMode.SHORT,_context.getResources().getString(R.string.Cant_chat_with_yourself));
                        return;
                    }
                    // With the video flag off this repeats the text-chat path of iv_chat; with it
                    // on, the video call flow starts.
                    if (!SPUtils.getVideoVisibilityBoolean()) {
                        HxVideoAndVoiceBean bean = new HxVideoAndVoiceBean(userResult.getNickname(), userResult.getUid(), userResult.getAvatar());
                        String json = new Gson().toJson(bean);
                        startActivity(new Intent(_context, ChatActivity.class).
                                putExtra("field", json)
                                .putExtra("userId", userResult.getHxId()));
                    } else {
                        // Both chat buttons stay disabled until a "chat_onclick_boolean" event
                        // calls isOnclick(true).
                        isOnclick(false);

                        new VideoRecordActivity(this, mUid, 4, null, 1);

                    }
                }
                break;
            case R.id.rl_gift: //跳转贡献
                // Opens the gift ranking screen for the viewed uid, with the ranking title passed
                // alongside the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("uid", mUid);
                IntentUtil.startActivity(_context, GiftRankingsActivity.class, bundle, ResUtil.getString(_context,R.string.gift_ranking_title));
                break;
        }
    }

    /**
     * Only the payload "1" is acted on. If the chat client is not connected, a toast is shown and
     * nothing else happens. Otherwise the video-call bean also carries the stored video id,
     * MyApplication.type and the stored chat price, and the call starts as outgoing (isComingCall
     * false). This screen then finishes. The handler reads mUserDetailsBean, so it expects the
     * details to be loaded already.
     */
    @Subscriber(value = "start_video_call")
    public void onEventBusVideoDataMessage(String data) {
        if (data.equals("1")) {
            if (!EMClient.getInstance().isConnected())
                Toast.makeText(_context, R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
            else {

                UserBean userResult = mUserDetailsBean.getUserResult();
                HxVideoAndVoiceBean bean = new HxVideoAndVoiceBean(userResult.getNickname(), userResult.getUid(), userResult.getAvatar(), SPUtils.getVideoId(), MyApplication.type, SPUtils.getChatHeiXiuMoney());
                String json = new Gson().toJson(bean);
                startActivity(new Intent(UserInfoDetailsActivity.this, VideoCallActivity.class)
                        .putExtra("username", userResult.getHxId())
                        .putExtra("field", json)
                        .putExtra("isComingCall", false)
                );
                finish();
            }
        }
    }

    /**
     * Re-enables the chat buttons that the video-chat click disabled.
     */
    @Subscriber(value = "chat_onclick_boolean")
    public void onEventBusVideoOnclikMessage() {
        isOnclick(true);
    }

    @Override
    public void setUserUserDetailsData(UserDetailsResult result) {
        // Stored for the click handlers, the event handlers and BannerHolder, which all read it
        // later.
        mUserDetailsBean = result.getData();
        // A set IS_VIDEO_CALL flag triggers a label request (state 2, the viewed user's gender),
        // which labelResult turns into the evaluation dialog. The flag is then cleared, so each
        // setting causes at most one prompt.
        if (MyApplication.IS_VIDEO_CALL != null) {
            Map<String, Object> params = getParams_2();
            params.put("state", 2);
            params.put("gender", mUserDetailsBean.getUserResult().getGender());
            presenter.getLabel(getHeader(), params);
            MyApplication.IS_VIDEO_CALL = null;
        }
        // top5 is a comma-separated list of image paths. All five icons are hidden first, and then
        // the first five entries are shown in order. For example, "a,b" shows only icons one and
        // two; a sixth entry matches no case and is ignored.
        String top5 = result.getData().getTop5();
        mIvGiftOne.setVisibility(View.GONE);
        mIvGiftTwo.setVisibility(View.GONE);
        mIvGiftThree.setVisibility(View.GONE);
        mIvGiftFour.setVisibility(View.GONE);
        mIvGiftFive.setVisibility(View.GONE);
        if (!StringUtil.isEmpty(top5)) {
            List<String> dataList = StringUtil.getSListFromString(",", top5);
            for (int i = 0; i < dataList.size(); i++) {
                String imagePath = dataList.get(i);
                switch (i) {
                    case 0:
                        ImageUtil.load(_context, imagePath, mIvGiftOne, true);
                        mIvGiftOne.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ImageUtil.load(_context, imagePath, mIvGiftTwo, true);
                        mIvGiftTwo.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ImageUtil.load(_context, imagePath, mIvGiftThree, true);
                        mIvGiftThree.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ImageUtil.load(_context, imagePath, mIvGiftFour, true);
                        mIvGiftFour.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ImageUtil.load(_context, imagePath, mIvGiftFive, true);
                        mIvGiftFive.setVisibility(View.VISIBLE);
                        break;
                }

            }
        }
        // A null photo string becomes a lone comma. If splitting gives an empty list, one empty
        // entry is added, so the banner and the indicator still get a single page.
        String photo = result.getData().getUserResult().getPhoto();
        if (photo == null) {
            photo = ",";
        }
        if (!StringUtil.isEmpty(photo)) {
            List<String> photos = StringUtil.getSListFromString(",", photo);
            if (StringUtil.isEmpty(photos)) {
                photos.add("");
            }
            if (!StringUtil.isEmpty(photos)) {
                // The indicator gets one dot per photo. onPageSelected maps the page position back
                // with modulo; for example, position 5 with 3 photos selects dot 2.
                indicator.setIndicatorsSize(photos.size());
                mBanner.setPages(viewHolderCreator, photos)
                        .setPointViewVisible(false)
                        .setOnPageChangeListener(new OnPageChangeListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                LogUtils.d(newState + "---------------轮播");
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                LogUtils.d(dx + "---------------------" + dy);
                            }

                            @Override
                            public void onPageSelected(int position) {
                                LogUtils.d(position + "---------------------");
                                if (indicator != null) {
                                    indicator.setSelectIndex(position % photos.size());
                                }
                            }
                        })
                        .startTurning(3000);
            }


        }

        // The follow icon shows unless attention equals 1. The own-profile check further down can
        // hide it again.
        if (result.getData().getAttention() != 1) {
            mIvInfoAttention.setVisibility(View.VISIBLE);
        } else {
            mIvInfoAttention.setVisibility(View.GONE);
        }

        // A vip value of 1 hides the VIP icon, and every other value shows it.
        if (result.getData().getUserResult().getVip() == 1) {
            mIvInfoVip.setVisibility(View.GONE);
        } else {
            mIvInfoVip.setVisibility(View.VISIBLE);
        }

        // From here on, follow, gift, video chat and evaluation all use this uid.
        mUid = mUserDetailsBean.getUserResult().getUid();
        mRbNormal.setRating(new Float(result.getData().getEvaluate()));
        // The same evaluate value drives the stars and the text, which gets the suffix 分 appended.
        mTvGrade.setText(result.getData().getEvaluate()+"分");
        mTvInfoName.setText(mUserDetailsBean.getUserResult().getNickname());
        mTvName.setText(mUserDetailsBean.getUserResult().getNickname());
        mTvInfoId.setText(mUserDetailsBean.getUserResult().getHxId());
        mTvInfoCity.setText(mUserDetailsBean.getUserResult().getCity());
        // The city view is hidden only when the city is empty; otherwise it keeps whatever
        // visibility it already had.
        if (StringUtil.isEmpty(mUserDetailsBean.getUserResult().getCity())) {
            mTvInfoCity.setVisibility(View.GONE);
        }
        Drawable drawable;
        // A gender of exactly "男" picks the man icon, and any other value picks the woman icon.
        // Bounds must be set because setCompoundDrawables draws the drawable using its own bounds.
        if (mUserDetailsBean.getUserResult().getGender().equals("男")) {
            drawable = ResUtil.getDrawable(_context, R.mipmap.icon_care_for_man);

        } else {
            drawable = ResUtil.getDrawable(_context, R.mipmap.icon_care_for_woman);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvInfoSexAndAge.setCompoundDrawables(drawable, null, null, null);
        //设置女神帽子
        setGoddessCapHead();


        if (mUserDetailsBean.getUserResult().getGender().equals("男")) {
            mTvInfoSexAndAge.setBackgroundResource(R.drawable.shape_blue_rectangle_9);
        } else {
            mTvInfoSexAndAge.setBackgroundResource(R.drawable.shape_pink_rectangle_9);
        }
        // The age is turned into a String because setText with an int would be treated as a string
        // resource id.
        mTvInfoSexAndAge.setText(mUserDetailsBean.getUserResult().getAge() + "");
        // On the user's own profile the follow icon is always hidden, whatever the attention value
        // is.
        if (mUid.equals(DataUtil.getUserDetail().getUid())) {
            mIvInfoAttention.setVisibility(View.GONE);
        } else {
            if (mUserDetailsBean.getAttention() != 1) {
                mIvInfoAttention.setVisibility(View.VISIBLE);
            } else {
                mIvInfoAttention.setVisibility(View.GONE);
            }
        }


    }

    /**
     * The cap is shown only when goddessState is 3. The rid values "1" to "6" map to indices 0 to
     * 5, and each index selects a badge image; any other rid hides the cap. A null rid leaves the
     * cap visible without loading an image.
     */
    private void setGoddessCapHead() {
        //设置女神帽子
        if (mUserDetailsBean.getUserResult().getGoddessState() == 3) {
            mIvInfoCap.setVisibility(View.VISIBLE);
            String rid = mUserDetailsBean.getUserResult().getRid();
            if (rid != null) {
                int id;
                switch (rid) {
                    case "1":
                        id = 0;
                        break;
                    case "2":
                        id = 1;
                        break;
                    case "3":
                        id = 2;
                        break;
                    case "4":
                        id = 3;
                        break;
                    case "5":
                        id = 4;
                        break;
                    case "6":
                        id = 5;
                        break;
                    default:
                        id = -1;
                        break;
                }

                switch (id) {
                    case 0: //将系
                        ImageUtil.load(_context, R.mipmap.icon_jiang_xi, mIvInfoCap, true);
                        break;
                    case 1://铁牌
                        ImageUtil.load(_context, R.mipmap.icon_tie_pai, mIvInfoCap, true);
                        break;
                    case 2: //铜牌
                        ImageUtil.load(_context, R.mipmap.icon_tong_pai, mIvInfoCap, true);
                        break;
                    case 3: //银牌
                        ImageUtil.load(_context, R.mipmap.icon_ying_pai, mIvInfoCap, true);
                        break;
                    case 4: //金牌
                        ImageUtil.load(_context, R.mipmap.icon_jing_pai, mIvInfoCap, true);
                        break;
                    case 5: //钻石
                        ImageUtil.load(_context, R.mipmap.icon_zuanshi, mIvInfoCap, true);
                        break;
                    default:
                        mIvInfoCap.setVisibility(View.GONE);
                        break;
                }
            }
        } else {
            mIvInfoCap.setVisibility(View.GONE);
        }
    }

    /**
     * Any successful follow response hides the follow icon; the result's contents are not read.
     */
    @Override
    public void setProfessionCancelattentionData(ProfessionCancelattentionResult result) {
        mIvInfoAttention.setVisibility(View.GONE);
    }

    @Override
    public void labelResult(LabelResult result) {
        // The dialog keeps the label data from its first creation, and later calls only show it
        // again. Submitting it passes the star count and the labels to onEventBusMessage.
        if (mEvaluateUserDialog == null) {
            mEvaluateUserDialog = new EvaluateUserDialog(UserInfoDetailsActivity.this, result.getData(), (startNumber, labels) -> {
                onEventBusMessage(startNumber, labels);
            });
        }
        // The dialog can't be dismissed with back or outside taps; it closes in setEvaluateResult
        // once the evaluation is accepted.
        mEvaluateUserDialog.setCancelable(false);
        mEvaluateUserDialog.show();

    }

    @Override
    public void setEvaluateResult(EvaluateResult result) {
        // Guards against an evaluation result arriving when the dialog was never created.
        if (mEvaluateUserDialog != null) {
            mEvaluateUserDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean isStatusBarTextColorDark() {
        return false;
    }

    /**
     * Enables or disables both chat entry points together, the text-chat icon and the video/text
     * button.
     */
    public void isOnclick(Boolean isone) {
        mLlVideoChat.setEnabled(isone);
        mIvChat.setEnabled(isone);
    }

    /**
     * Posts the evaluation for the viewed user (toUid, star count, labels); the response arrives
     * in setEvaluateResult.
     */
    public void onEventBusMessage(int startNumber, String labels) {
        Map<String, Object> params_2 = getParams_2();
        params_2.put("toUid", mUid);
        params_2.put("startNumber", startNumber);
        params_2.put("labels", labels);
        presenter.getHomeEvaluate(getHeader(), params_2);
    }

    @Override
    protected void onStop() {
        // Stopping here halts the banner's 3000 ms auto-advance while the screen is not visible.
        super.onStop();
        //结束轮播
        mBanner.stopTurning();
    }

    /**
     * 轮播图的实现类
     */
    public class BannerHolder extends Holder<String> {
        /**
         * Set in initView from the page layout, and used by updateUI for each photo.
         */
        private ImageView imageView;

        public BannerHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

        @Override
        public void updateUI(String data) {
            // Loads one photo URL into the page. The last argument is computed from the viewed
            // user's gender by ResUtil.getBoolean, and this relies on mUserDetailsBean, which is
            // set before the banner pages are created.
            ImageUtil.loadLong(_context, data, imageView, ResUtil.getBoolean(mUserDetailsBean.getUserResult().getGender()));
        }
    }
}
