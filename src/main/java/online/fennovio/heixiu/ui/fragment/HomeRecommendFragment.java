/*
 * Hosts the home recommend page: a ViewPager of four sub-pages with a sliding tab strip above it,
 * and three header buttons for search, filtering and goddess verification. initData builds the
 * pages and their titles and hands them to TabLayoutAdapter through the child fragment manager,
 * and the tab strip then follows the pager. Clicks are routed by view id in onViewClicked, where
 * the filter dialog is created lazily and the verification button picks a screen from the user's
 * goddess state.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.ui.adapter.base.TabLayoutAdapter;
import com.andy.fast.util.IntentUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.ui.activity.GoddessRankingActivity;
import online.fennovio.heixiu.ui.activity.SubmitMeansActivity;
import online.fennovio.heixiu.ui.activity.WoManDeityApplyForActivity;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.dialog.RecommendedScreeningDialog;
import online.fennovio.heixiu.view.presenter.HomeRecommendPresenter;
import online.fennovio.heixiu.view.view.HomeRecommendView;

public class HomeRecommendFragment extends BaseBussFragment<HomeRecommendView, HomeRecommendPresenter> implements HomeRecommendView {
    @BindView(R.id.tab_title)
    SlidingTabLayout mTabInformation;
    @BindView(R.id.vp_recommend_fragment)
    ViewPager mVpRecommendFragment;

    private List<Fragment> mFragmentArrayList;
    TabLayoutAdapter adapter;
    /**
     * Created on the first filter click and reused for later ones.
     */
    private RecommendedScreeningDialog mRecommendedScreeningDialog;

    @Override
    protected HomeRecommendPresenter CreatePresenter() {

        return new HomeRecommendPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_home_recommend;
    }

    @Override
    protected void initData() {
        mTabInformation.setIndicatorColor(R.drawable.shape_rectangle_tab_item);
        // Pages and titles are matched by index, so both lists must keep the same order and
        // length: nearby, hot, active, new person.
        mFragmentArrayList = new ArrayList<>();
        mFragmentArrayList.add(new NeighbouringFragment());
        mFragmentArrayList.add(new HotFragment());
        mFragmentArrayList.add(new HotActiveFragment());
        mFragmentArrayList.add(new NewPersonFragment());
        List<String> mTitleArrayList = new ArrayList<>();
        mTitleArrayList.add("附近");
        mTitleArrayList.add("热门");
        mTitleArrayList.add("活跃");
        mTitleArrayList.add("新人");
        // The child fragment manager is used because these pages are nested inside this fragment.
        FragmentManager childFragmentManager = getChildFragmentManager();
        adapter = new TabLayoutAdapter(childFragmentManager, _context, mFragmentArrayList, mTitleArrayList);
        mVpRecommendFragment.setAdapter(adapter);
        // Must follow setAdapter, since the tab strip reads its page titles from the pager's
        // adapter.
        mTabInformation.setViewPager(mVpRecommendFragment);
    }

    /**
     * “筛”“搜”“认证”Button 点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.ll_sousou, R.id.ll_home_recommend_sorl, R.id.ll_home_recommend_attestation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search button is bound but does nothing.
            case R.id.ll_sousou:
                break;
            case R.id.ll_home_recommend_sorl: //筛选
                if (mRecommendedScreeningDialog == null) {
                    mRecommendedScreeningDialog = new RecommendedScreeningDialog(_context);
                    // The select listener has an empty body, so a selection changes nothing here.
                    mRecommendedScreeningDialog.setOnSelectListener((type, itemTypeId, tagId) -> {

                    });
                }
                mRecommendedScreeningDialog.show();
                break;
            case R.id.ll_home_recommend_attestation: //女神认证
                // Goddess state 1 opens the application form, 3 the ranking, and 2 or 4 the
                // materials submission; any other value does nothing.
                switch (DataUtil.getUserDetail().getGoddessState()) {
                    case 1:
                        IntentUtil.startActivity(_context, WoManDeityApplyForActivity.class,null, ResUtil.getString(_context,R.string.woman_apply_for));
                        break;
                    case 3:
                        IntentUtil.startActivity(_context, GoddessRankingActivity.class,null, _context.getResources().getString(R.string.goddess_ranking_title));
                        break;
                    case 2:
                    case 4:
                        IntentUtil.startActivity(_context, SubmitMeansActivity.class,null, "提交考核资料");
                        break;
                }

                break;
        }
    }
}
