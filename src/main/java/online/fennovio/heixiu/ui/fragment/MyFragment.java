/*
 * Drives a profile screen that shows the signed-in user's details, lets the user switch online,
 * video and private-chat states, lets the user pick a per-minute chat coin rate, and opens the
 * related screens. Each time the fragment resumes or is shown again, getUserData asks the
 * presenter for the user's details. userDetailResult, the MyView callback taking a UserResult,
 * stores the bean in DataUtil, and setUserData fills the views from that stored copy, with
 * setVisibility then switching the layout by gender. Toggles and the rate picker put one field
 * into a getParams map and send it through updateUserDetail. The mUserBean field is set by
 * setUserData and read by the click handlers, and the rate list mProfession is built lazily.
 */
package online.fennovio.heixiu.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.bus.Subscriber;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.ui.activity.AboutUsActivity;
import online.fennovio.heixiu.ui.activity.EditDataActivity;
import online.fennovio.heixiu.ui.activity.GoddessRankingActivity;
import online.fennovio.heixiu.ui.activity.InviteActivity;
import online.fennovio.heixiu.ui.activity.MyGifActivity;
import online.fennovio.heixiu.ui.activity.MyVipActivity;
import online.fennovio.heixiu.ui.activity.SelfieAuthenticationActivity;
import online.fennovio.heixiu.ui.activity.SettingActivity;
import online.fennovio.heixiu.ui.activity.SubmitMeansActivity;
import online.fennovio.heixiu.ui.activity.TopUpActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.activity.WebActivity;
import online.fennovio.heixiu.ui.activity.WithdrawDepositActivity;
import online.fennovio.heixiu.ui.activity.WoManDeityApplyForActivity;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.PickerUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.GoddessGradeDialog;
import online.fennovio.heixiu.view.presenter.MyPresenter;
import online.fennovio.heixiu.view.view.MyView;

/**
 * <p>描述：我<br>
 * </p>
 */
public class MyFragment extends BaseBussFragment<MyView, MyPresenter> implements MyView {
    @BindView(R.id.iv_info_head)
    CircleImageView mIvInfoHead;
    @BindView(R.id.tv_my_name)
    TextView mTvMyName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_money_number)
    TextView mTvMoneyNumber;
    @BindView(R.id.cb_video_on_off)
    CheckBox cb_video_on_off;
    @BindView(R.id.cb_online_on_off)
    CheckBox cb_online_on_off;

    @BindView(R.id.tv_gender_age)
    TextView tv_gender_age;
    @BindView(R.id.tv_auth_status)
    TextView tv_auth_status;
    @BindView(R.id.tv_online_status)
    TextView tv_online_status;

    /**
     * Latest user detail, reassigned from DataUtil in setUserData. The private chat and video call
     * clicks dereference it, so they rely on setUserData having run at least once.
     */
    private UserBean mUserBean;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_level)
    TextView tv_level;

    @BindView(R.id.tv_minute_money)
    TextView mTvMinuteMoney;
    @BindView(R.id.iv_goddess)
    ImageView iv_goddess;
    @BindView(R.id.zw_tv)
    TextView zw_tv;

    @BindView(R.id.iv_private_chat_on_off)
    CheckBox iv_private_chat_on_off;

    @BindView(R.id.rl_woman_rule)
    RelativeLayout mRlWomanRule;
    @BindView(R.id.tv_free_of_chargetimes)
    TextView mTvFreeOfChargetimes;
    @BindView(R.id.view_video_call)
    View mViewVideoCall;
    @BindView(R.id.ll_video_call)
    LinearLayout mLlVideoCall;
    @BindView(R.id.view_private_chat)
    View mViewPrivateChat;
    @BindView(R.id.ll_private_chat)
    LinearLayout mLlPrivateChat;
    @BindView(R.id.tv_private_chat_minute_money)
    TextView mTvPrivateChatMinuteMoney;

    /**
     * Both grade dialogs are created on first need and then reused. Mode 0 is shown when a
     * non-goddess taps the video call row, and mode 2 when a picked rate exceeds the level cap.
     */
    private GoddessGradeDialog mGoddessGradeDialog;
    private GoddessGradeDialog mPromoteGoddessGradeDialog;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    protected MyPresenter CreatePresenter() {
        return new MyPresenter();
    }

    /**
     * When the app info has no message coin, the private chat rate label falls back to "10".
     */
    @Override
    protected void initData() {
        //设置每分钟私聊费用
        mTvPrivateChatMinuteMoney.setText(_context.getResources().getString(R.string.private_minute_money,DataUtil.getAppInfoData().getMessageCoin()==null?"10":DataUtil.getAppInfoData().getMessageCoin()));
    }

    /**
     * One handler serves every bound view. A fresh params map is built on each click, but only the
     * toggle and rate branches put anything into it.
     */
    @Override
    @OnClick({R.id.iv_goddess,R.id.iv_my_select, R.id.iv_info_head,R.id.cb_online_on_off,R.id.cb_video_on_off, R.id.ll_my_liwu, R.id.ll_my_vip
            , R.id.ll_my_yaoqingyouli, R.id.ll_info, R.id.ll_connection_service, R.id.tv_withdraw_deposit,R.id.ll_icon_autodyne
            , R.id.tv_top_up, R.id.rl_widthdraw,R.id.iv_private_chat_on_off,R.id.ll_video_call,R.id.rl_woman_rule,R.id.tv_rule_description})
    public void onViewClicked(View view) {
        Map<String, Object> map = getParams();
        switch (view.getId()) {
            case R.id.rl_woman_rule:
            case R.id.tv_rule_description:
                // The rule row and the rule description text both open the same rule page.
                NextFreeCallActivity();
                break;
            case R.id.iv_my_select:
                IntentUtil.startActivity(_context, SettingActivity.class, null, ResUtil.getString(_context, R.string.my_select));
                break;
            case R.id.ll_info:
                IntentUtil.startActivity(_context, EditDataActivity.class, null, ResUtil.getString(_context, R.string.edit_data));
                break;
            case R.id.iv_info_head:
                IntentUtil.startActivity(_context, UserInfoDetailsActivity.class,null ,null);
                break;
            case R.id.cb_online_on_off:
                // Line state 2 is the one setUserData labels 热聊. While in that state the toggle is
                // forced back to checked and a toast is shown, so no request is sent. Otherwise
                // lineState is whatever ResUtil.getInteger derives from the checked flag and 3.
                if (DataUtil.getUserDetail().getLineState() != 2) {
                    map.put("lineState", ResUtil.getInteger(cb_online_on_off.isChecked(), 3));
                    updateUserDetail(map);
                } else {
                    cb_online_on_off.setChecked(true);
                    ToastUtil.obtain().Short(_context, "您当前正在热聊");
                }
                break;
            case R.id.cb_video_on_off:
                // No guard here: the new video state is sent on every tap, derived from the
                // checked flag and 2.
                map.put("videoState", ResUtil.getInteger(cb_video_on_off.isChecked(), 2));
                updateUserDetail(map);
                break;

            case R.id.ll_my_liwu:
                IntentUtil.startActivity(_context, MyGifActivity.class, null, ResUtil.getString(_context, R.string.my_gif));
                break;
            case R.id.ll_my_vip:
                IntentUtil.startActivity(_context, MyVipActivity.class, null, ResUtil.getString(_context, R.string.upgrade_vip));
                break;
            case R.id.ll_my_yaoqingyouli:
                IntentUtil.startActivity(_context, InviteActivity.class, null, "邀请收益");
                break;
            case R.id.ll_connection_service:
                IntentUtil.startActivity(_context, AboutUsActivity.class, null, getString(R.string.connection_service));
                break;
            case R.id.tv_withdraw_deposit:
            case R.id.rl_widthdraw:
                IntentUtil.startActivity(_context, WithdrawDepositActivity.class, null, ResUtil.getString(_context, R.string.withdraw_deposit_title));
                break;
            case R.id.tv_top_up:
                IntentUtil.startActivity(_context, TopUpActivity.class, null, ResUtil.getString(_context, R.string.top_up_title));
                break;
            case R.id.ll_icon_autodyne:
                // Certification codes follow the labels in setUserData. States 1 (待认证) and 4 (未通过)
                // open selfie authentication, states 2 and 3 only show a toast, and any other
                // value does nothing.
                switch (DataUtil.getUserDetail().getCertificationState()) {
                    case 1:
                    case 4:
                        IntentUtil.startActivity(_context, SelfieAuthenticationActivity.class, null, ResUtil.getString(_context, R.string.selfie_authentication));
                        break;
                    case 2:
                        showToast(ToastMode.SHORT, "认证中");
                        break;
                    case 3:
                        showToast(ToastMode.SHORT, "已认证");
                        break;
                }
                break;
            case R.id.iv_goddess:
                // State 1 opens the goddess application, 2 and 4 open the assessment submission,
                // and 3 opens the ranking. Other values do nothing.
                switch (DataUtil.getUserDetail().getGoddessState()) {
                    case 1:
                        IntentUtil.startActivity(_context, WoManDeityApplyForActivity.class, null, ResUtil.getString(_context, R.string.woman_apply_for));
                        break;
                    case 2:
                    case 4:
                        IntentUtil.startActivity(_context, SubmitMeansActivity.class, null, "提交考核资料");
                        break;
                    case 3:
                        IntentUtil.startActivity(_context, GoddessRankingActivity.class, null, _context.getResources().getString(R.string.goddess_ranking_title));
                        break;
                }
                break;
            case R.id.iv_private_chat_on_off:
                // Only goddess state 3 may charge for private messages. For anyone else the box is
                // reset to unchecked and the method returns before any request.
                if (mUserBean.getGoddessState()!=3){
                    iv_private_chat_on_off.setChecked(false);
                    ToastUtil.obtain().Short(_context, "您还不是女神不能设置私信收费");
                    return;
                }
                // The sent value is inverted: if getInteger yields 1, privateChatState 2 is sent,
                // and any other result sends 1. setUserData applies the matching inversion when it
                // restores the checkbox.
                map.put("privateChatState",ResUtil.getInteger(iv_private_chat_on_off.isChecked(), 2)==1?2:1);
                updateUserDetail(map);
                break;
            case R.id.ll_video_call:
                // Non-goddesses get the mode 0 grade dialog instead of the rate picker.
                if (mUserBean.getGoddessState()!=3){
                    if (mGoddessGradeDialog==null){
                        mGoddessGradeDialog =new GoddessGradeDialog(_context,0);
                    }
                    mGoddessGradeDialog.show();
                    return;
                }
                setHeiXiuMoney();
                break;
        }
    }
    /**
     * 打开免费通话规则说明页
     */
    private void NextFreeCallActivity() {
        // The rule page address is handed to WebActivity in the bundle under the key "url".
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://www.videochat.example/protocol/rule" );
        IntentUtil.startActivity(_context, WebActivity.class, bundle, "免费通话规则说明");
    }

    /**
     * 设置聊币
     */
    private List<String> mProfession;
    /**
     * Opens the rate picker with the user's current chatCoin preselected. A confirmed pick is only
     * sent to the server if getMoneyData accepts it for the user's level.
     */
    private void setHeiXiuMoney() {


        // The list is built once per fragment instance. If either bound is null at that moment,
        // the list stays empty and is built again on a later open.
        if (mProfession == null || mProfession.isEmpty()) {
            // The list starts with the low bound, then setProfessionData appends 50-coin steps.
            // With low 50 and high 200 it holds 50, 100, 150 and 200 聊币.
            mProfession = new ArrayList<>();
            Integer highCoin =  DataUtil.getGoddessClassData().getGodHighCoin();
            Integer lowCoin = DataUtil.getGoddessClassData().getGodLowCoin();
            if (highCoin != null && lowCoin != null) {
                mProfession.add(lowCoin + "聊币");
                setProfessionData(highCoin, lowCoin);
            }

        }

        // The label is rebuilt in the same "<n>聊币" form as the list items, so indexOf finds a
        // match. If the current rate is not one of the steps, options is -1.
        int options = mProfession.indexOf(DataUtil.getUserDetail().getChatCoin() + "聊币");
        PickerUtil.showPickerView(_context, options, "选择聊币", mProfession, new PickerUtil.PickerListener() {
            @Override
            public void getText(String minute) {
                // Takes the first run of digits in the picked label, so "150聊币" gives 150.
                Matcher m = Pattern.compile("\\d+").matcher(minute);
                m.find();
                int m1 = Integer.parseInt(m.group());

                // Within the cap, the label is updated to the picked text plus "/每分钟" and chatCoin
                // is sent. Above the cap, only a toast appears and nothing is sent.
                if (getMoneyData(m1)) {
                    mTvMinuteMoney.setText(minute + "/每分钟");
                    Map<String, Object> map = getParams();
                    map.put("chatCoin", m1);
                    updateUserDetail(map);
                } else {
                    ToastUtil.obtain().Short(_context, "您当前等级不适合设置较高聊币");
                }
            }

            @Override
            public void selectItem(int options1, int options2, int options3) {

                // Each picker selection change reads the item at options1 and shows the mode 2
                // grade dialog as soon as the rate exceeds the cap, before any confirmation.
                String item = mProfession.get(options1);

                Matcher m = Pattern.compile("\\d+").matcher(item);
                m.find();
                int m1 = Integer.parseInt(m.group());

                if (!getMoneyData(m1)) {
                    if (mPromoteGoddessGradeDialog==null){
                        mPromoteGoddessGradeDialog =new GoddessGradeDialog(_context, 2);
                    }
                    mPromoteGoddessGradeDialog.show();
                }

            }
        });
    }

    /**
     * 设置聊币数据
     */
    private void setProfessionData(Integer high, int low) {
        // Adds low+50 while it does not pass high, recursing with the new value as the low.
        // Example with low 50 and high 220: 100, 150 and 200 are added, then 250 > 220 stops. So
        // 220 itself is only added when it lies on a 50 step from low, as in the number==high
        // case.
        int number = low + 50;
        if (number <= high) {
            if (number==high) {
                mProfession.add(number+ "聊币");
            }else {
                mProfession.add(number + "聊币");
                setProfessionData(high, number);
            }
        }
    }

    /**
     * 判断聊币是否在当前等级的上限之内
     */
    private Boolean getMoneyData(int money) {

        // For rid "1" to "6", the cap is looked up with the same key and a rate equal to the cap
        // is allowed. For example, with a cap of 100, 150 returns false and 100 returns true. Any
        // other rid returns true.
        switch (DataUtil.getUserDetail().getRid()) {
            case "1":
                if (money > DataUtil.getGoddessGradeConfineData("1")) {
                    return false;
                } else {
                    return true;
                }
            case "2":
                if (money > DataUtil.getGoddessGradeConfineData("2")) {
                    return false;
                } else {
                    return true;
                }
            case "3":
                if (money > DataUtil.getGoddessGradeConfineData("3")) {
                    return false;
                } else {
                    return true;
                }
            case "4":
                if (money > DataUtil.getGoddessGradeConfineData("4")) {
                    return false;
                } else {
                    return true;
                }
            case "5":
                if (money > DataUtil.getGoddessGradeConfineData("5")) {
                    return false;
                } else {
                    return true;
                }
            case "6":
                if (money > DataUtil.getGoddessGradeConfineData("6")) {
                    return false;
                } else {
                    return true;
                }
            default:
                return true;
        }
    }

    @Override
    public void onResume() {
        // Re-fetches the user details on every resume, so changes made in screens opened from here
        // show up on return.
        super.onResume();
        getUserData();
    }


    @Override
    public void updateUserDetail(Map map) {
        // Every detail update goes through the presenter together with the request header from
        // getHeader.
        presenter.updateUserDetail(getHeader(), map);
    }

    @Override
    public void userDetailResult(UserResult result) {
        // The result is persisted first, because setUserData reads the bean back from DataUtil
        // rather than from this assignment.
        DataUtil.putUserDetail(result.getData());
        mUserBean = result.getData();
        setUserData();
    }

    private void setUserData() {

        // Reloads from DataUtil, which both userDetailResult and the remaining fields in this
        // method rely on.
        mUserBean = DataUtil.getUserDetail();
        //设置免费通话次数
        mTvFreeOfChargetimes.setText(getResources().getString(R.string.the_free_time,mUserBean.getFreeTime()));

        // The gender flag from ResUtil.getBoolean is passed to ImageUtil.loadHead along with the
        // avatar.
        ImageUtil.loadHead(_context, mUserBean.getAvatar(), mIvInfoHead, ResUtil.getBoolean(mUserBean.getGender()));
        mTvMyName.setText(mUserBean.getNickname());
        mTvId.setText(mUserBean.getHxId());
        cb_video_on_off.setChecked(ResUtil.getBoolean(mUserBean.getVideoState()));
        cb_online_on_off.setChecked(ResUtil.getLinState(mUserBean.getLineState()));
        // Checked is the negation of ResUtil.getBoolean(privateChatState), mirroring the inverted
        // value sent on click.
        iv_private_chat_on_off.setChecked(!ResUtil.getBoolean(mUserBean.getPrivateChatState()));

        // "男" selects the male icon. Bounds must be set because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws a drawable only within its bounds.
        Drawable drawable= mUserBean.getGender().equals("男")?ResUtil.getDrawable(_context,R.mipmap.icon_care_for_man):ResUtil.getDrawable(_context,R.mipmap.icon_care_for_woman);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_gender_age.setCompoundDrawables(drawable, null, null, null);
        tv_gender_age.setText(String.valueOf(mUserBean.getAge()));
        // The VIP badge is shown only for vip value 2.
        if (mUserBean.getVip() == 2) {
            iv_vip.setVisibility(View.VISIBLE);
        } else {
            iv_vip.setVisibility(View.GONE);
        }

        // The level label is hidden entirely when the role name is empty, rather than shown blank.
        if (!StringUtil.isEmpty(mUserBean.getRoleName())) {
            tv_level.setText(mUserBean.getRoleName());
            tv_level.setVisibility(View.VISIBLE);
        } else {
            tv_level.setVisibility(View.GONE);
        }
        // These are the same certification codes that drive the selfie click branch. Unknown codes
        // give a blank label.
        switch (DataUtil.getUserDetail().getCertificationState()){
            case 1:
                tv_auth_status.setText("待认证");
                break;
            case 2:
                tv_auth_status.setText("认证中");
                break;
            case 3:
                tv_auth_status.setText("已认证");
                break;
            case 4:
                tv_auth_status.setText("未通过");
                break;
            default:
                tv_auth_status.setText("");
                break;
        }

        // Label format matches the picker confirmation, for example "100聊币/每分钟".
        mTvMinuteMoney.setText(mUserBean.getChatCoin() + "聊币/每分钟");


        // Line state 2 here is the one that blocks the online toggle. Codes outside 1 to 3 give a
        // blank label.
        switch (DataUtil.getUserDetail().getLineState()){
            case 1:
                tv_online_status.setText("在线");
                break;
            case 2:
                tv_online_status.setText("热聊");
                break;
            case 3:
                tv_online_status.setText("休息");
                break;
            default:
                tv_online_status.setText("");
                break;
        }

        // Must run after mUserBean is assigned above, since it branches on its gender and goddess
        // state.
        setVisibility();
    }

    /**
     * 设置显示隐藏
     */
    private void setVisibility() {
        // Male users lose the video call, private chat and goddess controls, and see their coin
        // balance (余额). Other users see earnings (收益) in yuan, shown as "0" when empty.
        if (mUserBean.getGender().equals("男")) {
            mLlVideoCall.setVisibility(View.GONE);
            mViewVideoCall.setVisibility(View.GONE);

            mRlWomanRule.setVisibility(View.GONE);

            mLlPrivateChat.setVisibility(View.GONE);
            mViewPrivateChat.setVisibility(View.GONE);
            iv_goddess.setVisibility(View.GONE);

            tv_gender_age.setBackgroundResource(R.drawable.shape_blue_rectangle_9);
            zw_tv.setText("余额（聊币）");
            mTvMoneyNumber.setText(mUserBean.getCoinNumber() + "");
        } else {
            //根据用户判断免费通话开始与结束显示
            if(SPUtils.getVideoVisibilityBoolean()){
                mLlVideoCall.setVisibility(View.VISIBLE);
                mViewVideoCall.setVisibility(View.VISIBLE);
            }else {
                mViewVideoCall.setVisibility(View.GONE);
                mLlVideoCall.setVisibility(View.GONE);
            }

            // The rule row is hidden in both branches.
            mRlWomanRule.setVisibility(View.GONE);
            iv_goddess.setVisibility(View.VISIBLE);
            // Goddess state 3 gets the title artwork, and every other state gets the default
            // goddess icon.
            if (mUserBean.getGoddessState() == 3) {
                iv_goddess.setBackgroundResource(R.mipmap.icon_goddess_title);
            } else {
                iv_goddess.setBackgroundResource(R.mipmap.icon_my_goddess);
            }
            tv_gender_age.setBackgroundResource(R.drawable.shape_pink_rectangle_9);
            zw_tv.setText("收益（元）");
            mTvMoneyNumber.setText(!StringUtil.isEmpty(mUserBean.getMoney()) ? mUserBean.getMoney() : "0");

        }
    }

    /**
     * Event-bus handler for "updata_video_vid_state". It resends lineState from the current online
     * checkbox, without the state-2 check used in the click handler.
     */
    @Subscriber("updata_video_vid_state")
    public void onEventBusMessage() {
        Map<String, Object> map = getParams();
        map.put("lineState", ResUtil.getInteger(cb_online_on_off.isChecked(), 3));
        updateUserDetail(map);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserData();
        }
    }

    /**
     * 获取用户数据
     */
    private void getUserData() {
        // Builds the request from getParams with an explicit uid entry and asks the presenter for
        // the user's details.
        Map<String, Object> map = getParams();
        map.put("uid", "");
        presenter.getUserDetailData(getHeader(), map);
    }

}
