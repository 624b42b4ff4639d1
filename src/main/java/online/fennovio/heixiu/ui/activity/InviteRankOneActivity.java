/*
 * Shows a paged invite ranking list with pull-to-refresh and load-more. initData and both gestures
 * all call requestInviteResult, which sends the shared params and header through the presenter.
 * The presenter answers through inviteResult, which hands the rows and the current page to
 * PageUtil. hideView also stops both refresh indicators.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.PageUtil;
import com.andy.fast.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.InviteResult;
import online.fennovio.heixiu.ui.adapter.InviteAdapter;
import online.fennovio.heixiu.view.presenter.InviteRankOnePresenter;
import online.fennovio.heixiu.view.view.InviteRankOneView;

public class InviteRankOneActivity extends BaseBussActivity<InviteRankOneView,InviteRankOnePresenter> implements InviteRankOneView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    InviteAdapter adapter;

    @Override
    protected InviteRankOnePresenter CreatePresenter() {
        return new InviteRankOnePresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_invite_rank;
    }

    @Override
    protected void initView() {
        super.initView();
        ViewUtil.initList(_context,recyclerView, ViewUtil.Model.VERTICAL,16);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets the inherited page counter to 1 before requesting, so the list
                // reloads from the first page.
                page=1;
                requestInviteResult();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is bumped before the request so the call asks for the following
                // page; for example, 1 becomes 2.
                page++;
                requestInviteResult();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        requestInviteResult();
    }

    @Override
    public void requestInviteResult() {
        Map<String,Object> params=getParams_2();
        presenter.getInviteRank(getHeader(),params);
    }

    @Override
    public void inviteResult(InviteResult result) {
        List data=(List) result.getData();
        // adapter is null until the first result arrives. The lambda builds a new InviteAdapter
        // over this result's data with the invite row layout and stores it in the field.
        // PageUtil.page receives the current adapter, page and this factory.
        PageUtil.page(_context, data, recyclerView, adapter, page, () -> {
            adapter=new InviteAdapter(_context, data,
                    parent -> new InviteAdapter.ViewHolder(_context,R.layout.adapter_invite_rank_item,parent,null));
            return adapter;
        });
    }

    @Override
    public void hideView() {
        super.hideView();
        // Stops both the refresh and the load-more indicators whenever the loading view is hidden,
        // so whichever gesture started the request is ended.
        finishRefresh();
    }

    public void finishRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }
}
