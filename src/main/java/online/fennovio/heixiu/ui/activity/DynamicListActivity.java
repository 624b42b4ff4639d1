/*
 * Shows one user's posts as a two-column grid filtered to images or videos, and pages through
 * results from DynamicListPresenter. The user id and media state come from the launching Intent.
 * requestDynamic combines them with the inherited page counter into request params, and results
 * arrive in DynamicResult. Pull-to-refresh, a result with code 1 and the
 * return_dynamic_details_activity bus event all reset page to 1 and request again, while load-more
 * advances page. hideView stops both the refresh and the load-more indicators.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.PageUtil;
import com.andy.fast.util.ViewUtil;
import com.andy.fast.util.bus.Subscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.ui.adapter.InfoDetailsDynamicAdapter;
import online.fennovio.heixiu.view.presenter.DynamicListPresenter;
import online.fennovio.heixiu.view.view.DynamicListView;

public class DynamicListActivity extends BaseBussActivity<DynamicListView, DynamicListPresenter> implements DynamicListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Media filter read once in initData and sent with every request. It also chooses the view
     * holder and click action in DynamicResult; values other than 1 or 2 are sent but nothing is
     * rendered for them.
     */
    int state;
    /**
     * Null until the first non-empty result builds it.
     */
    InfoDetailsDynamicAdapter adapter;

    @Override
    protected DynamicListPresenter CreatePresenter() {
        return new DynamicListPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns, spaced by image_item_margin.
        ViewUtil.initGrid(_context, recyclerView, 2, R.dimen.image_item_margin);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // page is inherited state that getParams reads, so a refresh restarts at 1.
                page = 1;
                requestDynamic();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request, so getParams receives the next page number.
                page++;
                requestDynamic();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        state = intent.getIntExtra("state", 1);//1=图片，2=视频
        // state must be set before this first request because requestDynamic reads it.
        requestDynamic();
    }

    @Override
    public void requestDynamic() {
        Intent intent = getIntent();
        // uid is read from the Intent on every call rather than cached.
        String uid = intent.getStringExtra("uid");
        Map<String, Object> params = getParams(page);
        params.put("uid", uid);
        params.put("state", state);
        presenter.getDynamic(getHeader(), params);
    }

    @Override
    public void DynamicResult(DynamicsResult result) {
        List<DynamicBean> data = result.getData();
        // An empty first page clears the existing list, so a refresh that returns nothing empties
        // the grid. An empty later page leaves the list as it is. If no adapter exists yet,
        // nothing is shown.
        if (data == null || data.size() == 0) {
            if (adapter != null && page == 1) {
                adapter.getList().clear();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        switch (state) {
            case 1:
                // The supplier assigns the adapter field as a side effect, so the adapter it
                // builds is the one that later pages and the empty-result branch use.
                PageUtil.page(_context, data, recyclerView, adapter, page, () -> (adapter = new InfoDetailsDynamicAdapter(_context,data, parent -> new InfoDetailsDynamicAdapter.ImageViewHolder(_context,R.layout.adapter_info_details_dynamic, parent, (itemView, model, position, type) -> {
                    Bundle bundle = new Bundle();
                    // Image items open DynamicDetailActivity with only the post id.
                    bundle.putSerializable("did", model.getId());
                    bundle.putInt("requestCode",2);
                    IntentUtil.startActivity(_context, DynamicDetailActivity.class, bundle, "动态详情");
                }))));
                break;
            case 2:
                PageUtil.page(_context, data, recyclerView, adapter, page, () -> (adapter = new InfoDetailsDynamicAdapter(_context,data, parent -> new InfoDetailsDynamicAdapter.VideoViewHolder(_context,R.layout.adapter_info_details_dynamic, parent, (itemView, model, position, type) -> {
                    Bundle bundle = new Bundle();
                    // Video items pass their position and the list captured when the adapter was
                    // built, so VideoActivity receives the surrounding items as well as the tapped
                    // one.
                    bundle.putInt("position",position);
                    bundle.putInt("size",data.size());
                    bundle.putString("uid",model.getUid());
                    bundle.putSerializable("list", (Serializable) data);
                    bundle.putString("video_url",model.getVideoUrl());
                    bundle.putInt("requestCode",2);
                    // Request code 1 is the code doActivityResult checks before reloading.
                    IntentUtil.startActivityForResult(_context, VideoActivity.class, bundle,"",1);
                }))));
                break;
        }
    }

    @Override
    public void hideView() {
        super.hideView();
        finishRefresh();
    }

    public void finishRefresh(){
        // Both are finished because hideView cannot tell whether a refresh or a load-more started
        // the request.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        super.doActivityResult(requestCode, data);
        // Code 1 matches the startActivityForResult call for video items.
        if (requestCode == 1) {
            // Reloads from the first page.
            page = 1;
            requestDynamic();
        }
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_list;
    }

    /**
     * Runs on the bus event of that name. It takes no payload and always reloads from page 1.
     */
    @Subscriber(value = "return_dynamic_details_activity")
    public void onEventBusMessage() {
        page = 1;
        requestDynamic();
    }
}
