/*
 * Shows one paged list of orders, filtered by the "type" string read from the fragment arguments.
 * Pull-to-refresh resets the inherited page counter to 1 and load-more raises it by one. Both then
 * call requestOrder, which sends the page and type to OrderFragPresenter. The presenter answers
 * through OrderResult, which passes the rows to PageUtil.page along with a factory for the
 * adapter. hideView stops both refresh indicators.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;
import android.view.View;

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
import online.fennovio.heixiu.bean.OrderResult;
import online.fennovio.heixiu.ui.adapter.OrderAdapter;
import online.fennovio.heixiu.view.presenter.OrderFragPresenter;
import online.fennovio.heixiu.view.view.OrderFragView;

public class OrderFragment extends BaseBussFragment<OrderFragView, OrderFragPresenter> implements OrderFragView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    OrderAdapter adapter;

    /**
     * Order category, read once in initData and sent with every request. The fragment must be
     * created with arguments that hold a "type" entry.
     */
    String type;

    @Override
    protected OrderFragPresenter CreatePresenter() {
        return new OrderFragPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 16);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts paging at 1, and load-more below raises the same counter. The
                // next request therefore always names the page the user asked for last.
                page = 1;
                requestOrder();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                requestOrder();
            }
        });

    }

    @Override
    protected void initData() {
        type = getArguments().getString("type");
        requestOrder();
    }

    @Override
    public void requestOrder() {
        Map<String, Object> params = getParams(page);
        params.put("type", type);
        presenter.getOrder(getHeader(), params);
    }

    @Override
    public void OrderResult(OrderResult chatCoinRecord) {
        List<online.fennovio.heixiu.bean.OrderBean> data = chatCoinRecord.getData();
        // The lambda builds an OrderAdapter over this response's rows and stores it in adapter.
        // When PageUtil.page uses the factory, the field then points at the instance it was given.
        PageUtil.page(_context, data, recyclerView, adapter, page, () -> {
            adapter = new OrderAdapter(_context, data, group -> new OrderAdapter.ViewHolder(_context, R.layout.adapter_order_item, group, null));
            return adapter;
        });
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_order;
    }

    @Override
    public void hideView() {
        super.hideView();
        finishRefresh();
    }

    /**
     * Both indicators are finished because this one call ends whichever gesture was running, a
     * refresh or a load-more.
     */
    public void finishRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }
}
