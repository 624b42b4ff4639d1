/*
 * Details screen with four tabs over a pager, one OrderFragment per tab. Each fragment gets a
 * "type" argument from "1" to "4" in the same order as the titles. initView builds the fragments,
 * the adapter and the tabs; initData then picks the starting tab from the "position" extra,
 * defaulting to 0. The OrderView callbacks and onViewClicked are left empty.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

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
import online.fennovio.heixiu.ui.fragment.OrderFragment;
import online.fennovio.heixiu.util.TabUtil;
import online.fennovio.heixiu.view.presenter.OrderPresenter;
import online.fennovio.heixiu.view.view.OrderView;

/**
 * Description: 明细
 */

public class OrderActivity extends BaseBussActivity<OrderView, OrderPresenter> implements OrderView, BaseFragment.FragmentCallBack {



    @BindView(R.id.tab_title)
    TabLayout tab_title;
    @BindView(R.id.vp_order)
    MyViewPager vp_order;
    /**
     * Built in initView from the fragments and titles below; the two lists must stay the same
     * length and in the same order.
     */
    TabLayoutAdapter adapter;
    private List<String> list_title;
    private List<Fragment> fragments;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_order;
    }

    @Override
    protected OrderPresenter CreatePresenter() {
        return new OrderPresenter();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();

        list_title = new ArrayList<>();
        fragments = new ArrayList<>();
        list_title.add("收入");
        list_title.add("支出");
        list_title.add("充值");
        // Order matters: index i gets type i+1, and callers choose a tab by index (MyVipActivity
        // passes 2, the third title).
        list_title.add("提现"); //1  2  3 4

        for (int i = 0; i < list_title.size(); i++) {
            OrderFragment orderFragment = new OrderFragment();
            Bundle bundle=new Bundle();
            // The type is passed as a string, e.g. tab 0 gets "1" and tab 3 gets "4".
            bundle.putString("type",""+(i+1));
            orderFragment.setArguments(bundle);
            fragments.add(orderFragment);
        }

        adapter = new TabLayoutAdapter(getSupportFragmentManager(), _context, fragments, list_title);
        vp_order.setAdapter(adapter);
        // Creates the tabs from the adapter's titles; it must come after setAdapter so that
        // getTabAt below finds them.
        tab_title.setupWithViewPager(vp_order);
        for (int i = 0; i < list_title.size(); i++) {
            TabLayout.Tab tab = tab_title.getTabAt(i);
            // Each tab is styled by TabUtil after it exists; getTabAt returns null if the count
            // ever falls below the number of titles.
            TabUtil.updataTab(_context,tab);
        }
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    protected void initData() {
        super.initData();

        // Runs in initData, after initView has set the pager's adapter, so the requested page
        // already exists.
        int position = getIntent().getIntExtra("position", 0);
        vp_order.setCurrentItem(position);
    }


    @Override
    public void loadView() {

    }

    @Override
    public void setResult(Object... objects) {

    }

    @Override
    public void hideView() {

    }
}
