/*
 * Connects MyFragment to the views of a layout root. The constructor looks up each required view
 * by id and stores it in the fragment's field. For clickable views it also installs a debounced
 * listener that passes the clicked View to the fragment's single onViewClicked, which has to tell
 * the views apart by itself. Eighteen views get a listener, and each one is also kept in a private
 * field here so unbind can detach it. The fragment's view fields are set once the constructor
 * returns, and unbind may run only once; after it, those fields are null and no bound view still
 * holds a listener pointing at the fragment.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

/**
 * One instance serves one fragment and one layout root; all binding happens in the constructor, so
 * the fragment's fields are ready as soon as this object exists.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * Each View field below holds one clickable view so unbind can remove its listener. The views
   * from ll_connection_service on have no matching field on the fragment, so these fields are the
   * only references kept to them.
   */
  private View cbVideoOnOffClickView;

  private View cbOnlineOnOffClickView;

  private View ivPrivateChatOnOffClickView;

  private View ivInfoHeadClickView;

  private View ivGoddessClickView;

  private View llVideoCallClickView;

  private View rlWomanRuleClickView;

  private View llConnectionServiceClickView;

  private View ivMySelectClickView;

  private View tvTopUpClickView;

  private View tvWithdrawDepositClickView;

  private View tvRuleDescriptionClickView;

  private View llIconAutodyneClickView;

  private View llMyYaoqingyouliClickView;

  private View llMyVipClickView;

  private View llMyLiwuClickView;

  private View llInfoClickView;

  private View rlWidthdrawClickView;

  /**
   * source is the root that is searched. Every lookup uses the required form, so a missing id or a
   * view of the wrong class throws IllegalStateException, and the quoted string names the field or
   * method in that message. Bindings made before a failing lookup stay on the fragment, and the
   * binder object is never returned.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a field and a listener.
    View view;
    target.zw_tv = Utils.findRequiredViewAsType(source, R.id.zw_tv, "field 'zw_tv'", TextView.class);
    target.mTvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'mTvMoneyNumber'", TextView.class);
    // The view is looked up untyped first, so the same View can be cast for the field and also
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.cb_video_on_off, "field 'cb_video_on_off' and method 'onViewClicked'");
    target.cb_video_on_off = Utils.castView(view, R.id.cb_video_on_off, "field 'cb_video_on_off'", CheckBox.class);
    cbVideoOnOffClickView = view;
    // DebouncingOnClickListener drops a second click that is handled before the main thread runs
    // its re-enable step, even when that click lands on another debounced view, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_online_on_off, "field 'cb_online_on_off' and method 'onViewClicked'");
    target.cb_online_on_off = Utils.castView(view, R.id.cb_online_on_off, "field 'cb_online_on_off'", CheckBox.class);
    cbOnlineOnOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_private_chat_on_off, "field 'iv_private_chat_on_off' and method 'onViewClicked'");
    target.iv_private_chat_on_off = Utils.castView(view, R.id.iv_private_chat_on_off, "field 'iv_private_chat_on_off'", CheckBox.class);
    ivPrivateChatOnOffClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFreeOfChargetimes = Utils.findRequiredViewAsType(source, R.id.tv_free_of_chargetimes, "field 'mTvFreeOfChargetimes'", TextView.class);
    // If this id is absent, the error message names the field mIvInfoHead, not the id
    // iv_info_head.
    view = Utils.findRequiredView(source, R.id.iv_info_head, "field 'mIvInfoHead' and method 'onViewClicked'");
    target.mIvInfoHead = Utils.castView(view, R.id.iv_info_head, "field 'mIvInfoHead'", CircleImageView.class);
    ivInfoHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to iv_vip are display-only: they are bound by type and get no listener.
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'mTvMyName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.tv_online_status = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tv_online_status'", TextView.class);
    target.tv_gender_age = Utils.findRequiredViewAsType(source, R.id.tv_gender_age, "field 'tv_gender_age'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_auth_status = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tv_auth_status'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_goddess, "field 'iv_goddess' and method 'onViewClicked'");
    target.iv_goddess = Utils.castView(view, R.id.iv_goddess, "field 'iv_goddess'", ImageView.class);
    ivGoddessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_call, "field 'mLlVideoCall' and method 'onViewClicked'");
    target.mLlVideoCall = Utils.castView(view, R.id.ll_video_call, "field 'mLlVideoCall'", LinearLayout.class);
    llVideoCallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlPrivateChat = Utils.findRequiredViewAsType(source, R.id.ll_private_chat, "field 'mLlPrivateChat'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any class at this id is accepted.
    target.mViewPrivateChat = Utils.findRequiredView(source, R.id.view_private_chat, "field 'mViewPrivateChat'");
    view = Utils.findRequiredView(source, R.id.rl_woman_rule, "field 'mRlWomanRule' and method 'onViewClicked'");
    target.mRlWomanRule = Utils.castView(view, R.id.rl_woman_rule, "field 'mRlWomanRule'", RelativeLayout.class);
    rlWomanRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMinuteMoney = Utils.findRequiredViewAsType(source, R.id.tv_minute_money, "field 'mTvMinuteMoney'", TextView.class);
    target.mTvPrivateChatMinuteMoney = Utils.findRequiredViewAsType(source, R.id.tv_private_chat_minute_money, "field 'mTvPrivateChatMinuteMoney'", TextView.class);
    target.mViewVideoCall = Utils.findRequiredView(source, R.id.view_video_call, "field 'mViewVideoCall'");
    // From here on, views are only looked up to attach the listener; none of them is stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_connection_service, "method 'onViewClicked'");
    llConnectionServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_select, "method 'onViewClicked'");
    ivMySelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_up, "method 'onViewClicked'");
    tvTopUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_deposit, "method 'onViewClicked'");
    tvWithdrawDepositClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule_description, "method 'onViewClicked'");
    tvRuleDescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_icon_autodyne, "method 'onViewClicked'");
    llIconAutodyneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_yaoqingyouli, "method 'onViewClicked'");
    llMyYaoqingyouliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_vip, "method 'onViewClicked'");
    llMyVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_liwu, "method 'onViewClicked'");
    llMyLiwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_widthdraw, "method 'onViewClicked'");
    rlWidthdrawClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local and cleared first, so a second call hits the null check and throws instead
    // of clearing twice.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the fragment stops holding views once its
    // layout is gone.
    target.zw_tv = null;
    target.mTvMoneyNumber = null;
    target.cb_video_on_off = null;
    target.cb_online_on_off = null;
    target.iv_private_chat_on_off = null;
    target.mTvFreeOfChargetimes = null;
    target.mIvInfoHead = null;
    target.mTvMyName = null;
    target.mTvId = null;
    target.tv_online_status = null;
    target.tv_gender_age = null;
    target.tv_level = null;
    target.tv_auth_status = null;
    target.iv_vip = null;
    target.iv_goddess = null;
    target.mLlVideoCall = null;
    target.mLlPrivateChat = null;
    target.mViewPrivateChat = null;
    target.mRlWomanRule = null;
    target.mTvMinuteMoney = null;
    target.mTvPrivateChatMinuteMoney = null;
    target.mViewVideoCall = null;

    // Each listener is removed before its view is dropped, because every listener captures the
    // fragment and would otherwise keep it reachable from the view.
    cbVideoOnOffClickView.setOnClickListener(null);
    cbVideoOnOffClickView = null;
    cbOnlineOnOffClickView.setOnClickListener(null);
    cbOnlineOnOffClickView = null;
    ivPrivateChatOnOffClickView.setOnClickListener(null);
    ivPrivateChatOnOffClickView = null;
    ivInfoHeadClickView.setOnClickListener(null);
    ivInfoHeadClickView = null;
    ivGoddessClickView.setOnClickListener(null);
    ivGoddessClickView = null;
    llVideoCallClickView.setOnClickListener(null);
    llVideoCallClickView = null;
    rlWomanRuleClickView.setOnClickListener(null);
    rlWomanRuleClickView = null;
    llConnectionServiceClickView.setOnClickListener(null);
    llConnectionServiceClickView = null;
    ivMySelectClickView.setOnClickListener(null);
    ivMySelectClickView = null;
    tvTopUpClickView.setOnClickListener(null);
    tvTopUpClickView = null;
    tvWithdrawDepositClickView.setOnClickListener(null);
    tvWithdrawDepositClickView = null;
    tvRuleDescriptionClickView.setOnClickListener(null);
    tvRuleDescriptionClickView = null;
    llIconAutodyneClickView.setOnClickListener(null);
    llIconAutodyneClickView = null;
    llMyYaoqingyouliClickView.setOnClickListener(null);
    llMyYaoqingyouliClickView = null;
    llMyVipClickView.setOnClickListener(null);
    llMyVipClickView = null;
    llMyLiwuClickView.setOnClickListener(null);
    llMyLiwuClickView = null;
    llInfoClickView.setOnClickListener(null);
    llInfoClickView = null;
    rlWidthdrawClickView.setOnClickListener(null);
    rlWidthdrawClickView = null;
  }
}
