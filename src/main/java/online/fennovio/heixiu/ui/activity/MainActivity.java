/*
 * Hosts five tabs, where tab i shows mFragments[i]. showFragment hides the current fragment and
 * shows or adds the chosen one in a single transaction. Each onResume requests the user info and
 * the official unread count again. The user info is cached, and for a new user it triggers at most
 * one picks request per instance; a non-empty answer opens a dialog. The unread total drives the
 * badge and then refreshes the message fragment. Back needs two presses to quit.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.StringUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.OfficialmsgNoMessageBean;
import online.fennovio.heixiu.bean.RecommendResult;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.ui.fragment.HomeRecommendFragment;
import online.fennovio.heixiu.ui.fragment.MessageFragment;
import online.fennovio.heixiu.ui.fragment.MyFragment;
import online.fennovio.heixiu.ui.fragment.RecommendFragment;
import online.fennovio.heixiu.ui.fragment.RelationFragment;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.EventUtil;
import online.fennovio.heixiu.util.TabUtil;
import online.fennovio.heixiu.util.dialog.NewUserRecommendationDialog;
import online.fennovio.heixiu.view.presenter.MainPresenter;
import online.fennovio.heixiu.view.view.MainView;

/**
 * 主界面: recommend, nearby, follow, message and my tabs, shown and hidden in one container. Each
 * tab's fragment is added on its first selection, so MyFragment reads the app info after the
 * preload answered.
 */
public class MainActivity extends BaseBussActivity<MainView, MainPresenter> implements MainView {
    @BindView(R.id.tab_main)
    TabLayout mTabMain;
    @BindView(R.id.tv_message_number)
    TextView mTvMessageNumber;

    /**
     * Kept in its own field so the unread-count reply can reach it. It is the same instance as
     * mFragments[3].
     */
    private final MessageFragment mMessageFragment = new MessageFragment();
    /**
     * The order must match the titles array: "消息" is index 3 and "我的" is index 4.
     */
    private final Fragment[] mFragments = {new RecommendFragment(), new HomeRecommendFragment(), new RelationFragment(),
            mMessageFragment, new MyFragment()};
    /**
     * Null until the first showFragment, so the first call hides nothing.
     */
    private Fragment mCurrentFragment;
    /**
     * The new-user picks are asked for at most once per main screen.
     */
    private boolean mIsRecommendRequested;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter CreatePresenter() {
        return new MainPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        //预加载配置数据
        new CallContentActivity(this);
        String[] titles = {getString(R.string.recommend), "附近", getString(R.string.care_for), "消息", "我的"};
        for (String title : titles) {
            TabLayout.Tab tab = mTabMain.newTab().setText(title);
            mTabMain.addTab(tab);
            TabUtil.updataTab(_context, tab);
        }
        // Registered after the tabs are added. TabLayout's automatic selection of the first added
        // tab therefore fires no callback, and showFragment(0) shows that tab explicitly.
        // Reselecting a tab does nothing.
        mTabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showFragment(0);
    }

    /**
     * Example: from tab 0 to tab 3, RecommendFragment is hidden. MessageFragment is added the
     * first time, and on later visits it is only shown, so its state is kept.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        mCurrentFragment = mFragments[position];
        if (mCurrentFragment.isAdded()) {
            transaction.show(mCurrentFragment);
        } else {
            transaction.add(R.id.fl_content, mCurrentFragment);
        }
        // commitNow applies the change at once, so isAdded() is already true when the next tab tap
        // arrives and a fragment cannot be added twice.
        transaction.commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map<String, Object> params = getParams_2();
        params.put("uid", "");
        presenter.getUserInfo(getHeader(), params);
        // Uses a fresh parameter map, separate from the one that carried uid.
        presenter.getOfficialmsgNoMessageData(getHeader(), getParams_2());
    }

    @Override
    public void userInfoResult(UserResult result) {
        // The detail is cached before the newbie check, so other screens read the latest data.
        DataUtil.putUserDetail(result.getData());
        // newbieState 1 marks a new user, who is offered free-call picks on arrival.
        Integer newbieState = result.getData().getNewbieState();
        // The flag is set before the request goes out, so a second onResume before the reply does
        // not ask again. A null newbieState counts as not new.
        if (!mIsRecommendRequested && newbieState != null && newbieState == 1) {
            mIsRecommendRequested = true;
            presenter.getHomeUserRecommendData(getHeader(), getParams_2());
        }
    }

    @Override
    public void setHomeUserRecommendData(RecommendResult result) {
        // Only non-empty data opens the dialog.
        if (!StringUtil.isEmpty(result.getData())) {
            new NewUserRecommendationDialog(this, result.getData()).show();
        }
    }

    @Override
    public void setOfficialmsgNoMessageData(BaseResult<OfficialmsgNoMessageBean> result) {
        MyApplication.MESSAGE_NUMBER = result.getData().getTotal();
        // For example, a total of 5 shows the badge with "5", and a total of 0 hides it.
        if (MyApplication.MESSAGE_NUMBER != 0) {
            mTvMessageNumber.setVisibility(View.VISIBLE);
            mTvMessageNumber.setText(String.valueOf(MyApplication.MESSAGE_NUMBER));
        } else {
            mTvMessageNumber.setVisibility(View.GONE);
        }
        // Runs on every count reply, including when the count is zero.
        mMessageFragment.setChatMessageFeagment();
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a toast. A second press that EventUtil counts as a double hit
        // closes every activity and ends the process.
        if (EventUtil.isDoubleHit()) {
            MyApplication.closeActivity();
            MyApplication.killApp();
        } else {
            showToast(ToastMode.SHORT, "再按一次退出程序");
        }
    }
}
