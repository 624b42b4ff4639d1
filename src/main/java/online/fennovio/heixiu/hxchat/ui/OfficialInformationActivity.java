/*
 * Shows a paged list of official messages with pull-to-refresh and load-more. On start, initData
 * sends one request to mark messages as read; on success that request resets
 * MyApplication.MESSAGE_NUMBER to 0. It then loads the current page. The page field inherited from
 * the base class is shared by the refresh and load-more handlers and by getData: refresh resets it
 * to 1 and load-more increments it. Each result goes through PageUtil.page, which receives the
 * current adapter and page. The adapter chooses a row layout from each item's message type, and
 * tapping a row opens the detail screen with that item's id.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHoldersCreator;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.PageUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.OfficialMessageBean;
import online.fennovio.heixiu.bean.OfficialMessageResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.ui.adapter.OfficialinformationAdapter;
import online.fennovio.heixiu.view.presenter.OfficialInformationPresenter;
import online.fennovio.heixiu.view.view.OfficialInformationView;

/**
 * 官方信息
 */
public class OfficialInformationActivity extends BaseBussActivity<OfficialInformationView, OfficialInformationPresenter> implements OfficialInformationView {


    /**
     * Both views are filled in by the matching binding class before they are used.
     */
    @BindView(R.id.rv_official_information_data)
    RecyclerView mRvOfficialInformationData;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    @Override
    protected OfficialInformationPresenter CreatePresenter() {
        return new OfficialInformationPresenter();
    }

    private OfficialinformationAdapter mOfficialinformationAdapter;

    @Override
    protected void initData() {
        super.initData();
        // A vertical linear list; without a layout manager the RecyclerView shows no rows.
        mRvOfficialInformationData.setLayoutManager(new LinearLayoutManager(this));

        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1. The spinner is stopped before the request is
                // sent, so it does not wait for the reply.
                page = 1;
                finishRefresh();
                getData();

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page, for example from 2 to 3, and requests it.
                page++;
                finishRefresh();
                getData();
            }
        });
        // The mark-as-read request uses getParams_2, which takes no page, unlike the list request
        // in getData.
        Map<String, Object> params = getParams_2();
        presenter.getUpdataOfficialmsgData(getHeader(), params);
        getData();
    }

    /**
     * Requests whatever page the shared page field holds at the moment of the call.
     */
    private void getData() {
        Map<String, Object> params = getParams(page);
        presenter.getOfficialMsg(getHeader(), params);

    }

    /**
     * Also stops the refresh and load-more indicators whenever the base class hides its loading
     * view.
     */
    @Override
    public void hideView() {
        super.hideView();
        finishRefresh();
    }

    /**
     * Stops both indicators, because this is called from both handlers and from hideView without
     * knowing which one is running.
     */
    public void finishRefresh() {
        mRefresh.finishLoadMore();
        mRefresh.finishRefresh();
    }

    /**
     * A null list is ignored and the rows on screen stay as they were.
     */
    @Override
    public void OfficialMsgResult(OfficialMessageResult officialMessageBeanBaseResult) {
        List<OfficialMessageBean> officialMessageBean = officialMessageBeanBaseResult.getData();
        if (officialMessageBean!=null){
            setDataToView(officialMessageBean);
        }
    }

    @Override
    public void setUpdataOfficialmsgData(BaseResult baseResult) {
        // Only code 0 clears the global unread count; any other code leaves it as it was.
        if (baseResult.getCode() == 0) {
            MyApplication.MESSAGE_NUMBER = 0;
        }
    }


    private void setDataToView(List<OfficialMessageBean> list) {
        // PageUtil.page receives the current page and the adapter, which may still be null; the
        // lambda builds an adapter over this result's list.
        PageUtil.page(_context, list, mRvOfficialInformationData, mOfficialinformationAdapter, page, () -> {
            mOfficialinformationAdapter = new OfficialinformationAdapter(_context, list, new ViewHoldersCreator<BaseRecyclerViewHolder>() {
                @Override
                public BaseRecyclerViewHolder createHolder(ViewGroup viewGroup, int viewType) {
                    // Types 3, 4, 6 and 7 use the order-message layout and all other types use the
                    // system-message layout. The detail screen groups the same types the same way.
                    if (viewType == 3 || viewType == 4 || viewType == 6 || viewType == 7) {
                        return new OfficialinformationAdapter.WithdrawMsgHolder(_context, R.layout.adapter_order_message, viewGroup, new OnItemClickListener<OfficialMessageBean>() {
                            @Override
                            public void onItemClick(View view, OfficialMessageBean data, int position, Object... args) {
                                Bundle bundle = new Bundle();
                                // The key matches the one read by
                                // OfficialInformationDetailsActivity; the detail screen falls back
                                // to 0 when the key is missing.
                                bundle.putInt("official_information_id", data.getId());
                                IntentUtil.startActivity(_context, OfficialInformationDetailsActivity.class, bundle, "详情");
                            }
                        });
                    } else {
                        return new OfficialinformationAdapter.SystemMsgHolder(_context, R.layout.adapter_system_message, viewGroup, new OnItemClickListener<OfficialMessageBean>() {
                            @Override
                            public void onItemClick(View view, OfficialMessageBean data, int position, Object... args) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("official_information_id", data.getId());
                                IntentUtil.startActivity(_context, OfficialInformationDetailsActivity.class, bundle, "详情");
                            }
                        });
                    }
                }

                @Override
                public int initViewType(int position) {
                    // The view type is the item's raw message type, which createHolder then maps
                    // to a layout.
                    return list.get(position).getMsgType();
                }
            });
        });
    }


    @Override
    protected int getLayout(Bundle savedInstanceState) {
        // The layout must contain the ids bound in this class.
        return R.layout.activity_official_information;
    }
}
