/*
 * Shows the received gifts a page at a time. Every load goes through requestMyGif with the
 * inherited page counter. Pull-to-refresh resets the counter to 1 and load-more raises it by one.
 * Each reply goes to PageUtil.page, whose factory builds and stores the adapter. hideView stops
 * both the refresh and load-more indicators.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.PageUtil;
import com.andy.fast.util.ViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.MyGif;
import online.fennovio.heixiu.bean.MyGifResult;
import online.fennovio.heixiu.ui.adapter.MyGifAdapter;
import online.fennovio.heixiu.view.presenter.MyGifPresenter;
import online.fennovio.heixiu.view.view.MyGifView;

/**
 * 我的礼物: paged list of the gifts received, with pull-to-refresh and load-more.
 */
public class MyGifActivity extends BaseBussActivity<MyGifView, MyGifPresenter> implements MyGifView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Null until PageUtil.page runs the factory. The factory saves what it builds here, so later
     * pages pass that adapter back in.
     */
    MyGifAdapter adapter;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_my_gif;
    }

    @Override
    protected MyGifPresenter CreatePresenter() {
        return new MyGifPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ViewUtil.initList(_context, recyclerView, ViewUtil.Model.VERTICAL, 16);
        refresh.setOnRefreshListener(refreshLayout -> {
            // Resets the counter to page 1 before the request.
            page = 1;
            requestMyGif();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // Raises the counter first, so after page 2 the next request asks for page 3.
            page++;
            requestMyGif();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        requestMyGif();
    }

    @Override
    public void requestMyGif() {
        // getParams builds the paging parameters for the current page value.
        Map<String, Object> params = getParams(page);
        presenter.getMyGif(getHeader(), params);
    }

    @Override
    public void myGifResult(MyGifResult result) {
        List<MyGif> list = result.getData().getAllGiftInfo();
        // list is the reply's getAllGiftInfo. The factory captures it as the adapter's first data.
        PageUtil.page(_context, list, recyclerView, adapter, page, () -> {
            adapter = new MyGifAdapter(_context, list, (g) ->
                    new MyGifAdapter.ViewHolder(_context, R.layout.adapter_my_gif_item, g, null));
            return adapter;
        });
    }

    @Override
    public void hideView() {
        super.hideView();
        // Both are finished because hideView does not know which gesture started the request.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }
}
