/*
 * Shows a paged list of invite detail records, fetched through a presenter, inside a
 * pull-to-refresh layout. initView sets up the list and the two gestures, and initData requests
 * the first page. Both gestures adjust the inherited page counter and then call
 * requestInviteDetails. The presenter's answer comes back through InviteDetailsResult, which hands
 * the records to PageUtil together with the current page, and hideView closes the refresh
 * indicators.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;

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
import online.fennovio.heixiu.bean.InviteDetailResult;
import online.fennovio.heixiu.ui.adapter.InviteDetailAdapter;
import online.fennovio.heixiu.view.presenter.InviteOneDetailPresenter;
import online.fennovio.heixiu.view.view.InviteOneDetailView;

public class InviteOneDetailActivity extends BaseBussActivity<InviteOneDetailView, InviteOneDetailPresenter> implements InviteOneDetailView {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    InviteDetailAdapter adapter;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_invite_one_detail;
    }

    @Override
    protected InviteOneDetailPresenter CreatePresenter() {
        return new InviteOneDetailPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 16);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1.
                page = 1;
                requestInviteDetails();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; from page 2 it requests page 3.
                page++;
                requestInviteDetails();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the first page; later pages are reached only through the gestures set up in
        // initView.
        requestInviteDetails();
    }

    @Override
    public void requestInviteDetails() {
        // getParams builds the request parameters from the page number and getHeader supplies the
        // request headers; both come from the base class.
        Map<String, Object> params = getParams(page);
        presenter.getInViteDetailsData(getHeader(), params);
    }

    @Override
    public void InviteDetailsResult(InviteDetailResult result) {
        List<online.fennovio.heixiu.bean.InviteOneDetailsBean> list = result.getData();
        // PageUtil.page receives the adapter, which is null before the first result, and the page
        // number. The factory lambda builds the adapter and keeps it in the field for later pages.
        PageUtil.page(_context, list, recyclerView, adapter, page, () -> {
            adapter = new InviteDetailAdapter(_context, list, (g) ->
                    new InviteDetailAdapter.ViewHolder(_context, R.layout.adapter_order_item, g, null));
            return adapter;
        });
    }

    @Override
    public void hideView() {
        // Ends both indicators after the base hiding, whichever gesture began the request.
        super.hideView();
        finishRefresh();
    }

    public void finishRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }
}
