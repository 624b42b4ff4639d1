/*
 * Binds the user-details screen's views to the activity's fields and routes clicks on four of them
 * to the activity's onViewClicked. The constructor looks up each view by resource id under a root
 * view and assigns it to the matching field. Views that also need a click handler are kept in this
 * object's own fields. unbind then nulls every activity field and detaches those four listeners,
 * so it must come after construction and may run only once.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.widget.IndictorView;

/**
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class UserInfoDetailsActivity_ViewBinding implements Unbinder {
    private UserInfoDetailsActivity target;

    /**
     * Views that carry click listeners, retained only so unbind can remove those listeners later.
     */
    private View viewIvInfoAttention;
    private View viewLlVideoChat;
    private View viewIvChat;
    private View viewRlGift;

    public UserInfoDetailsActivity_ViewBinding(UserInfoDetailsActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity layout; the layout must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoDetailsActivity_ViewBinding(final UserInfoDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, with
        // the quoted field name in the message, so a layout change fails fast here instead of
        // leaving a null field.
        target.mTabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabTitle'", SlidingTabLayout.class);
        target.mVpDetails = Utils.findRequiredViewAsType(source, R.id.vp_details, "field 'mVpDetails'", ViewPager.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
        target.mTvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'mTvInfoName'", TextView.class);
        target.mIvInfoVip = Utils.findRequiredViewAsType(source, R.id.iv_info_vip, "field 'mIvInfoVip'", ImageView.class);
        target.mIvInfoCap = Utils.findRequiredViewAsType(source, R.id.iv_info_cap, "field 'mIvInfoCap'", ImageView.class);
        target.mTvInfoId = Utils.findRequiredViewAsType(source, R.id.tv_info_id, "field 'mTvInfoId'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvInfoCity = Utils.findRequiredViewAsType(source, R.id.tv_info_city, "field 'mTvInfoCity'", TextView.class);
        target.mTvInfoSexAndAge = Utils.findRequiredViewAsType(source, R.id.tv_info_sex_and_age, "field 'mTvInfoSexAndAge'", TextView.class);
        target.mRbNormal = Utils.findRequiredViewAsType(source, R.id.rb_normal, "field 'mRbNormal'", RatingBar.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mIvGiftOne = Utils.findRequiredViewAsType(source, R.id.iv_gift_one, "field 'mIvGiftOne'", ImageView.class);
        target.mIvGiftTwo = Utils.findRequiredViewAsType(source, R.id.iv_gift_two, "field 'mIvGiftTwo'", ImageView.class);
        target.mIvGiftThree = Utils.findRequiredViewAsType(source, R.id.iv_gift_three, "field 'mIvGiftThree'", ImageView.class);
        target.mIvGiftFour = Utils.findRequiredViewAsType(source, R.id.iv_gift_four, "field 'mIvGiftFour'", ImageView.class);
        target.mIvGiftFive = Utils.findRequiredViewAsType(source, R.id.iv_gift_five, "field 'mIvGiftFive'", ImageView.class);
        // Looked up and cast in two steps because the same view is needed both as a typed field
        // and as the raw view that gets the click listener; the message names both uses.
        view = Utils.findRequiredView(source, R.id.iv_info_attention, "field 'mIvInfoAttention' and method 'onViewClicked'");
        target.mIvInfoAttention = Utils.castView(view, R.id.iv_info_attention, "field 'mIvInfoAttention'", ImageView.class);
        viewIvInfoAttention = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
        // once; the clicked view is passed through so the activity can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IndictorView.class);
        view = Utils.findRequiredView(source, R.id.ll_video_chat, "field 'mLlVideoChat' and method 'onViewClicked'");
        target.mLlVideoChat = Utils.castView(view, R.id.ll_video_chat, "field 'mLlVideoChat'", LinearLayout.class);
        viewLlVideoChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mIvChat' and method 'onViewClicked'");
        target.mIvChat = Utils.castView(view, R.id.iv_chat, "field 'mIvChat'", ImageView.class);
        viewIvChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvVideoLogo = Utils.findRequiredViewAsType(source, R.id.iv_video_logo, "field 'mIvVideoLogo'", ImageView.class);
        target.mTvVideoChat = Utils.findRequiredViewAsType(source, R.id.tv_video_chat, "field 'mTvVideoChat'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // The gift row has no activity field, only a click handler, so it is kept solely in
        // viewRlGift for unbind.
        view = Utils.findRequiredView(source, R.id.rl_gift, "method 'onViewClicked'");
        viewRlGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoDetailsActivity target = this.target;
        // Reading and nulling target first makes a second unbind fail with this exception instead
        // of silently clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabTitle = null;
        target.mVpDetails = null;
        target.mBanner = null;
        target.mTvInfoName = null;
        target.mIvInfoVip = null;
        target.mIvInfoCap = null;
        target.mTvInfoId = null;
        target.mTvName = null;
        target.mTvInfoCity = null;
        target.mTvInfoSexAndAge = null;
        target.mRbNormal = null;
        target.mTvGrade = null;
        target.mIvGiftOne = null;
        target.mIvGiftTwo = null;
        target.mIvGiftThree = null;
        target.mIvGiftFour = null;
        target.mIvGiftFive = null;
        target.mIvInfoAttention = null;
        target.indicator = null;
        target.mLlVideoChat = null;
        target.mIvChat = null;
        target.mIvVideoLogo = null;
        target.mTvVideoChat = null;
        target.ll_bottom = null;

        // Removing the listeners drops the anonymous listeners' references to the activity, so the
        // views no longer keep it reachable after unbinding.
        viewIvInfoAttention.setOnClickListener(null);
        viewIvInfoAttention = null;
        viewLlVideoChat.setOnClickListener(null);
        viewLlVideoChat = null;
        viewIvChat.setOnClickListener(null);
        viewIvChat = null;
        viewRlGift.setOnClickListener(null);
        viewRlGift = null;
    }
}
