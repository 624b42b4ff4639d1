package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.PageUtil;
import com.andy.fast.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.MyInviteBean;
import online.fennovio.heixiu.bean.MyInviteResult;
import online.fennovio.heixiu.ui.adapter.MyInviteAdapter;
import online.fennovio.heixiu.view.presenter.MyInvitePresenter;
import online.fennovio.heixiu.view.view.MyInviteView;

/**
 * 我的邀请: paged list of the users I invited, with pull-to-refresh and load-more. A row opens
 * that user's profile.
 */
public class MyInviteActivity extends BaseBussActivity<MyInviteView, MyInvitePresenter> implements MyInviteView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until the first reply's factory runs. The factory stores it here so later pages reuse
     * it.
     */
    MyInviteAdapter adapter;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_my_invite;
    }

    @Override
    protected MyInvitePresenter CreatePresenter() {
        return new MyInvitePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 16);
        refresh.setOnRefreshListener(refreshLayout -> {
            // Page 1 restarts the list from the top.
            page = 1;
            RequestMyInvite();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the call, so page 2 leads to a request for page 3.
            page++;
            RequestMyInvite();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        RequestMyInvite();
    }

    @Override
    public void RequestMyInvite() {
        Map<String, Object> params = getParams(page);
        presenter.myInvite(getHeader(), params);
    }

    @Override
    public void MyInviteResult(MyInviteResult result) {
        List<MyInviteBean> list = result.getData();
        // The row-click listener is created inside the factory, so every row of this adapter uses
        // it.
        PageUtil.page(_context, list, recyclerView, adapter, page, () -> {
            adapter = new MyInviteAdapter(_context, list, (g) ->
                    new MyInviteAdapter.ViewHolder(_context, R.layout.adapter_my_invite_item, g, (view, bean, position, args) -> {
                        Bundle bundle = new Bundle();
                        // The row's uid travels in the bundle under "uid", which is the only thing
                        // the details screen receives here.
                        bundle.putString("uid", bean.getUid());
                        IntentUtil.startActivity(_context, UserInfoDetailsActivity.class, bundle, "");
                    }));
            return adapter;
        });
    }

    @Override
    public void hideView() {
        super.hideView();
        refresh.finishLoadMore();
        // Both are finished because a reply cannot tell whether it came from a refresh or a
        // load-more.
        refresh.finishRefresh();
    }
}
