/*
 * Shows an invite ranking as a tabbed pager of four tabs, each backed by its own InviteFragment
 * that is told which ranking to load through a "type" argument. initView builds the titles and
 * fragments in matching order and hands both lists to a TabLayoutAdapter on the pager. It then
 * links the TabLayout to the pager and restyles each tab through TabUtil.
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
import online.fennovio.heixiu.ui.fragment.InviteFragment;
import online.fennovio.heixiu.util.TabUtil;
import online.fennovio.heixiu.view.presenter.InviteRankPresenter;
import online.fennovio.heixiu.view.view.InviteRankView;

public class InviteRankActivity extends BaseBussActivity<InviteRankView, InviteRankPresenter> implements InviteRankView ,BaseFragment.FragmentCallBack{
    @BindView(R.id.tab_title)
    TabLayout tab_title;
    @BindView(R.id.vp_order)
    MyViewPager vp_order;

    TabLayoutAdapter adapter;

    /**
     * Tab titles; position i here must match position i in fragments, because both lists go to the
     * adapter side by side.
     */
    private List<String> list_title;
    private List<Fragment> fragments;

    @Override
    protected InviteRankPresenter CreatePresenter() {
        return new InviteRankPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        list_title=new ArrayList<>();
        fragments=new ArrayList<>();
        list_title.add("日榜");
        list_title.add("周榜");
        list_title.add("月榜");
        list_title.add("总榜");
        // Each fragment's type is its tab position plus one, as a string, so the first tab gets
        // "1" and the fourth gets "4"; reordering the titles changes which ranking each tab asks
        // for.
        for (int i = 0; i < list_title.size(); i++) {
            InviteFragment inviteFragment=new InviteFragment();
            Bundle bundle=new Bundle();
            bundle.putString("type",(i+1)+"");
            inviteFragment.setArguments(bundle);
            fragments.add(inviteFragment);
        }
        adapter=new TabLayoutAdapter(getSupportFragmentManager(), _context,fragments,list_title);
        vp_order.setAdapter(adapter);
        tab_title.setupWithViewPager(vp_order);
        // Runs after setupWithViewPager because that call creates the tabs from the adapter;
        // before it, getTabAt would have no tab to return.
        for (int i = 0; i < list_title.size(); i++) {
            TabLayout.Tab tab = tab_title.getTabAt(i);
            TabUtil.updataTab(_context,tab);
        }

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_invite_rank;
    }

    @Override
    public void setResult(Object... result) {

    }

}
