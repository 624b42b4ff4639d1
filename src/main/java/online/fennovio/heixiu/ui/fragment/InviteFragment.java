/*
 * Shows a paged invite ranking list of one type inside a pull-to-refresh layout. The type comes
 * from the fragment arguments. Each request sends it with the current page to InvitePresenter,
 * which hands results back through inviteResult, where PageUtil puts them into the list. Pulling
 * down restarts at page 1, pulling up moves on one page, and hideView stops both refresh
 * animations when loading ends.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.InviteResult;
import online.fennovio.heixiu.ui.adapter.InviteAdapter;
import online.fennovio.heixiu.view.presenter.InvitePresenter;
import online.fennovio.heixiu.view.view.InviteView;

/**
 * 排行列表
 */
public class InviteFragment extends BaseBussFragment<InviteView, InvitePresenter> implements InviteView {


    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created by the factory given to PageUtil, then kept and passed in again for later pages.
     */
    InviteAdapter adapter;
    String type;

    @Override
    protected InvitePresenter CreatePresenter() {
        return new InvitePresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 16);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // page is reset before the request, so getParams(page) asks for the first page
                // again.
                page = 1;
                requestInviteResult();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is incremented before the request, so a load-more after page 1 asks for
                // page 2.
                page++;
                requestInviteResult();
            }
        });
    }

    @Override
    protected void initData() {
        // type must be read before the first request, because requestInviteResult sends this
        // field; the arguments must carry a type key.
        type = getArguments().getString("type");
        requestInviteResult();
    }

    @Override
    public void requestInviteResult() {
        Map<String, Object> params = getParams(page);
        params.put("type", type);
        presenter.getInviteRank(getHeader(), params);
    }

    @Override
    public void inviteResult(InviteResult result) {
        List list = (List) result.getData();
        // The lambda is only a factory: when PageUtil calls it, it builds an adapter over this
        // result's list and stores it in the adapter field, and that field is the adapter passed
        // in with the next result.
        PageUtil.page(_context, list, recyclerView, adapter, page, () -> {
            adapter = new InviteAdapter(_context, list, new InviteAdapter.ProvideViews() {
                @Override
                public InviteAdapter.ViewHolder getViewHolder(ViewGroup parent) {
                    return new InviteAdapter.ViewHolder(_context, R.layout.adapter_invite_rank_item, parent, null);
                }
            });
            return adapter;
        });
    }

    @Override
    public void hideView() {
        super.hideView();
        // Ends both the refresh and the load-more indicator, whichever one started the request.
        finishRefresh();
    }

    public void finishRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_invite;
    }

}
