/*
 * Holds two tabbed pages, a care-for list and a fans list. Each is a RelationshipFragment told
 * apart by its "care_for_type" argument. initData first fills the fragment and title lists, then
 * builds a TabLayoutAdapter over them. It sets that adapter on the pager and links the tab strip
 * to the pager.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.TabLayoutAdapter;
import com.andy.fast.widget.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.view.presenter.RelationPresenter;
import online.fennovio.heixiu.view.view.RelationView;

public class RelationFragment extends BaseBussFragment<RelationView, RelationPresenter> implements RelationView {


    @BindView(R.id.tab_care_for)
    SlidingTabLayout mTabCareFor;
    @BindView(R.id.vp_care_for)
    MyViewPager mVpCareFor;
    /**
     * Parallel lists: the fragment at each index is shown under the title at the same index, so
     * both must be changed together.
     */
    private List<Fragment> mFragments;
    private List<String> mTitleString;


    @Override
    protected RelationPresenter CreatePresenter() {
        return new RelationPresenter();
    }


    @Override
    protected void initData() {
        // Must run first because the adapter below reads both lists.
        setTitleAndFragmentData();
        mTabCareFor.setIndicatorColor(R.drawable.shape_rectangle_tab_item);
        TabLayoutAdapter adapter = new TabLayoutAdapter(getFragmentManager(), _context, mFragments, mTitleString);
        mVpCareFor.setAdapter(adapter);
        mTabCareFor.setViewPager(mVpCareFor);
    }

    private void setTitleAndFragmentData() {
        RelationshipFragment careForFragment = new RelationshipFragment();
        Bundle careForBundle = new Bundle();
        // Type 1 marks the care-for tab and type 2 the fans tab. The tab order follows the order
        // in which they are added below.
        careForBundle.putInt("care_for_type", 1);
        careForFragment.setArguments(careForBundle);

        RelationshipFragment fansFragment = new RelationshipFragment();
        Bundle fansBundle = new Bundle();
        fansBundle.putInt("care_for_type", 2);
        fansFragment.setArguments(fansBundle);

        mFragments = new ArrayList<Fragment>();
        mFragments.add(careForFragment);
        mFragments.add(fansFragment);

        mTitleString = new ArrayList<String>();
        mTitleString.add(_context.getResources().getString(R.string.care_for));
        mTitleString.add(_context.getResources().getString(R.string.fans));
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_care_for;

    }
}
