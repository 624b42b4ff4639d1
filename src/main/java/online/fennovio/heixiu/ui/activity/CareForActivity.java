/*
 * Shows two tabs in a tab strip linked to a view pager, each tab backed by its own
 * RelationshipFragment and titled from the care_for and fans strings. initData builds the
 * fragments and titles, gives them to a TabLayoutAdapter, links the tab layout to the pager and
 * then restyles each tab through TabUtil. The presenter is created, but no requests are sent from
 * here, and setResult ignores fragment callbacks.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.TabLayoutAdapter;
import com.andy.fast.ui.fragment.base.BaseFragment;
import com.andy.fast.widget.MyViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.ui.fragment.RelationshipFragment;
import online.fennovio.heixiu.util.TabUtil;
import online.fennovio.heixiu.view.presenter.CareForPresenter;
import online.fennovio.heixiu.view.view.CareForView;

/**
 * 关注ac
 */
public class CareForActivity extends BaseBussActivity<CareForView, CareForPresenter> implements CareForView, BaseFragment.FragmentCallBack {


    @BindView(R.id.tab_care_for)
    TabLayout mTabCareFor;
    @BindView(R.id.vp_care_for)
    MyViewPager mVpCareFor;

    /**
     * These two lists run in parallel: the title at index i belongs to the fragment at index i, so
     * both must grow together.
     */
    private List<String> mTitleString;
    private List<Fragment> mFragments;


    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_care_for;
    }

    @Override
    protected CareForPresenter CreatePresenter() {
        return new CareForPresenter();
    }

    @Override
    protected void initData() {
        super.initData();


        // This must run before the adapter is built, because the adapter receives both lists.
        setTitleAndFragmentData();



        //实例化viewpaper的适配器
        TabLayoutAdapter viewPageAdapter = new TabLayoutAdapter(getSupportFragmentManager(), _context, mFragments, mTitleString);

        mVpCareFor.setAdapter(viewPageAdapter);

        // setupWithViewPager creates the tabs from the adapter's titles, so the loop below can
        // restyle tabs only after this call.
        mTabCareFor.setupWithViewPager(mVpCareFor);

        // The bound is the title count, which equals the tab count because the tabs are made from
        // the same titles. getTabAt returns null for an index past the end.
        for (int menuIndex = 0; menuIndex < mTitleString.size(); menuIndex++) {

            TabLayout.Tab tab = mTabCareFor.getTabAt(menuIndex);
            TabUtil.updataTab(_context, tab);
        }


    }


    //初始化标题与fragment数据
    private void setTitleAndFragmentData() {

        RelationshipFragment careForF = new RelationshipFragment();
        Bundle bundleCareFor = new Bundle();
        // The two fragments differ only in the care_for_type argument: 1 for the first tab and 2
        // for the second.
        bundleCareFor.putInt("care_for_type", 1);
        careForF.setArguments(bundleCareFor);

        RelationshipFragment fansF = new RelationshipFragment();
        Bundle bundleFans = new Bundle();
        bundleFans.putInt("care_for_type", 2);
        fansF.setArguments(bundleFans);


        //实例化fragment
        mFragments = new ArrayList<>();
        mFragments.add(careForF);
        mFragments.add(fansF);


        //菜单数据标题
        mTitleString = new ArrayList<>();
        mTitleString.add(_context.getResources().getString(R.string.care_for));
        mTitleString.add(_context.getResources().getString(R.string.fans));
    }






    @Override
    public void setResult(Object... result) {

    }
}
