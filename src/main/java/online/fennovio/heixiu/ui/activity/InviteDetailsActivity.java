/*
 * Shows a scrolling list of invite reward entries inside a pull-to-refresh layout, with text views
 * above it for totals. initData sets up the list and its two refresh gestures, then fills the list
 * once through setAdapterData. The inherited page counter records which page a gesture asks for.
 * Both gestures end by calling hideView, which closes whichever refresh or load-more indicator is
 * showing.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.PageUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.InviteDetailsBean;
import online.fennovio.heixiu.ui.adapter.InviteDetailsAdapter;
import online.fennovio.heixiu.util.ScrollLinearLayoutManager;
import online.fennovio.heixiu.view.presenter.InviteDetailsPresenter;
import online.fennovio.heixiu.view.view.InviteDetailsView;

public class InviteDetailsActivity extends BaseBussActivity<InviteDetailsView, InviteDetailsPresenter> implements InviteDetailsView {

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_invite_fund)
    TextView mTvInviteFund;
    @BindView(R.id.tv_top_up_award)
    TextView mTvTopUpAward;
    @BindView(R.id.tv_income_award)
    TextView mTvIncomeAward;
    @BindView(R.id.tv_goddess_award)
    TextView mTvGoddessAward;
    @BindView(R.id.rv_invite_details)
    RecyclerView mRvInviteDetails;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private InviteDetailsAdapter mInviteDetailsAdapter;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_invite_details;
    }

    @Override
    protected InviteDetailsPresenter CreatePresenter() {
        return new InviteDetailsPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mRvInviteDetails.setLayoutManager(new ScrollLinearLayoutManager(_context));
        mRvInviteDetails.setHasFixedSize(true);
        // With nested scrolling off, the list does not take scroll gestures for itself and leaves
        // scrolling to the layout around it.
        mRvInviteDetails.setNestedScrollingEnabled(false);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down resets paging to the first page.
                page = 1;
                hideView();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more gesture advances the page by one, so three gestures after a
                // refresh leave page at 4.
                page++;
                hideView();

            }
        });
        setAdapterData();
    }

    // Fills the list with sample entries
    private void setAdapterData() {
        // Builds ten entries whose amount text runs from "+ 0" to "+ 9"; for example, i = 3 gives
        // "+ 3".
        List<InviteDetailsBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new InviteDetailsBean("邀请基金", "2018.06.23 23:00", "+ " + i));
        }
        // PageUtil.page receives the current adapter, which is null until the factory lambda has
        // run, along with the page number. The lambda builds the adapter and stores it in
        // mInviteDetailsAdapter, so later calls pass the existing instance.
        PageUtil.page(_context, list, mRvInviteDetails, mInviteDetailsAdapter, page, () -> {
            mInviteDetailsAdapter = new InviteDetailsAdapter(_context, list, (g) -> new InviteDetailsAdapter.ViewHolder(_context, R.layout.adapter_invite_details_item, g, null));
            return mInviteDetailsAdapter;
        });
    }

    @Override
    public void hideView() {
        // Runs the base class's hiding first, then stops both indicators, because hideView cannot
        // tell which gesture started the load.
        super.hideView();
        finishRefresh();
    }

    /**
     * Ends both indicators together, so one call covers whichever gesture is in progress.
     */
    public void finishRefresh() {
        mRefresh.finishLoadMore();
        mRefresh.finishRefresh();
    }
}
