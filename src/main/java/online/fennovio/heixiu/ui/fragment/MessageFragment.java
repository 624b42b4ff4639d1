/*
 * Hosts the message screen as swipeable tabs: a chat tab always, plus a call tab only when
 * SPUtils.getVideoVisibilityBoolean() is true. The titles list and the fragments list are built in
 * step, so tab i shows fragments.get(i), and one pager adapter drives both the ViewPager and the
 * SlidingTabLayout. The second menu icon opens CareForActivity. Both onHiddenChanged and
 * setChatMessageFeagment ask the chat tab to refresh its message visibility.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.TabLayoutAdapter;
import com.andy.fast.util.IntentUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.ui.activity.CareForActivity;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.view.presenter.MessagePresetner;
import online.fennovio.heixiu.view.view.MessageView;

/**
 * 聊天消息列表
 */

public class MessageFragment extends BaseBussFragment<MessageView, MessagePresetner> implements MessageView {

    @BindView(R.id.ll_menu)
    LinearLayout ll_menu;
    @BindView(R.id.iv_menu1)
    ImageView iv_screen;
    @BindView(R.id.iv_menu2)
    ImageView iv_search;
    @BindView(R.id.tab_title)
    SlidingTabLayout tab_title;
    @BindView(R.id.vp_home)
    ViewPager vp_home;
    List<String> list_title;
    TabLayoutAdapter adapter;

    List<Fragment> fragments;
    private ChatMessageFeagment mChatMessageFeagment;

    @Override
    protected MessagePresetner CreatePresenter() {
        return new MessagePresetner();
    }

    @Override
    protected void initData() {
        // The child manager is used because the tab fragments live inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();

        list_title = new ArrayList<>();
        fragments = new ArrayList<>();
        mChatMessageFeagment = new ChatMessageFeagment();
        // Created every time, but added to the pager only when the video flag is set.
        VideoMessageFragment videoMessageFragment = new VideoMessageFragment();
        fragments.add(mChatMessageFeagment);
        list_title.add("消息");
        if (SPUtils.getVideoVisibilityBoolean()) {
            list_title.add("通话");
            fragments.add(videoMessageFragment);
        }
        adapter = new TabLayoutAdapter<Fragment>(fragmentManager, _context, fragments, list_title);
        vp_home.setAdapter(adapter);
        // Must come after setAdapter, because the tab strip reads its tabs from the pager's
        // adapter.
        tab_title.setViewPager(vp_home);
        iv_search.setImageResource(R.mipmap.icon_care_for);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startActivity(_context, CareForActivity.class,
                        null,
                        getResources().getString(R.string.relationship));
            }
        });
        tab_title.setIndicatorColor(R.drawable.shape_rectangle_tab_item);
    }

    @Override
    public void onHiddenChanged(boolean isHide) {
        super.onHiddenChanged(isHide);
        // The chat tab exists only after initData has run, so this check covers calls that come
        // earlier.
        if (mChatMessageFeagment != null) {
            mChatMessageFeagment.setVisibilityMessage();
        }
    }

    public void setChatMessageFeagment() {
        if (mChatMessageFeagment != null) {
            mChatMessageFeagment.setVisibilityMessage();
        }
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_message;
    }
}
