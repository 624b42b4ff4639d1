/*
 * Shows a paged list of users for one relation type and lets the user change the follow state of a
 * row or open that user's details. initData reads the type and sends the first request.
 * Pull-to-refresh resets page to 1, load-more increments it, and becoming visible resets and
 * reloads; all of these call getCareForData. The presenter answers through
 * setProfessionAttentionUserData, which hands the page to PageUtil.page with a factory that builds
 * the adapter. Follow changes are answered through setProfessionCancelattentionData, which updates
 * the row remembered in mItemPosition. hideView ends both refresh indicators.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.PageUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.ProfessionAttentionUserBean;
import online.fennovio.heixiu.bean.ProfessionAttentionUserResult;
import online.fennovio.heixiu.bean.ProfessionCancelattentionResult;
import online.fennovio.heixiu.common.NetStatusEnum;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.adapter.CareForAdapter;
import online.fennovio.heixiu.view.presenter.RelationshipPresenter;
import online.fennovio.heixiu.view.view.RelationshipView;

/**
 * 我的关注和粉丝页
 * 类型  1.关注   2.粉丝
 */
public class RelationshipFragment extends BaseBussFragment<RelationshipView, RelationshipPresenter> implements RelationshipView {


    @BindView(R.id.rv_care_for)
    RecyclerView mRvCareFor;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Row index of the last tapped follow button. setProfessionCancelattentionData reads it when
     * the response arrives, so it must still point at the same row by then.
     */
    private Integer mItemPosition;
    private List<ProfessionAttentionUserBean> mCareForBeans;
    private CareForAdapter mCareForAdapter;
    /**
     * Relation type from the arguments: 1 for follows, 2 for fans. It is sent as the "state"
     * request parameter and decides whether a follow-change response removes a row or toggles its
     * state.
     */
    private Integer mType;

    @Override
    protected RelationshipPresenter CreatePresenter() {
        return new RelationshipPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_relationship;
    }

    @Override
    protected void initData() {
        // getArguments() must be non-null here. If the key is absent, Bundle.getInt returns 0, and
        // 0 matches neither branch in setProfessionCancelattentionData.
        mType = getArguments().getInt("care_for_type");
        mRvCareFor.setLayoutManager(new LinearLayoutManager(_context));
        mCareForBeans = new ArrayList<>();
        getCareForData();
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getCareForData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getCareForData();
            }
        });
    }

    private void getCareForData() {
        // getParams(page) comes from the base fragment; the current page travels with every
        // request, so page must be set before this is called.
        Map<String, Object> params = getParams(page);
        params.put("state", mType);
        presenter.getBeanVermicelliData(getHeader(), params);
    }

    @Override
    public void hideView() {
        super.hideView();
        finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isUiVisible) {
        super.setUserVisibleHint(isUiVisible);
        //判断Frangment是否显示
        try {
            if (getUserVisibleHint()) {
                page = 1;
                mCareForBeans.clear();
                getCareForData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void setProfessionAttentionUserData(ProfessionAttentionUserResult professionAttentionUserBean) {
        if (professionAttentionUserBean.getCode() == NetStatusEnum.OK.getCode()) {
            // An empty or null list on page 1 shows the no-data view. An empty list on a later
            // page falls through both branches and leaves the list unchanged. A response whose
            // code isn't OK is ignored.
            if ((professionAttentionUserBean.getData() == null || professionAttentionUserBean.getData().size() == 0) && page == 1) {
                showNoData();
            } else if (professionAttentionUserBean.getData() != null && professionAttentionUserBean.getData().size() != 0 ) {
                hideBaseView();
                // mCareForBeans now refers only to this page's list; combining it with earlier
                // pages is up to PageUtil.page.
                mCareForBeans = professionAttentionUserBean.getData();
                PageUtil.page(_context, mCareForBeans, mRvCareFor, mCareForAdapter, page, () -> {
                    mCareForAdapter = new CareForAdapter(_context, mCareForBeans, group -> new CareForAdapter.ViewHolder(_context, R.layout.adapter_relationship, group, (view, mBean, position, extra) -> {
                        switch (view.getId()) {
                            case R.id.tv_care_for:
                                mItemPosition = position;
                                Map<String, Object> params = getParams();
                                params.put("puid",mBean.getUid());
                                // Example: a row with state 2 sends puid and state=1, and a row
                                // with state 1 sends state=3. A row with state 3 sends no state at
                                // all.
                                if (mBean.getState() == 2) { // 当前用户与选中用户关系状态：2=取关了，1=关注了，3=互相关注了
                                    params.put("state",1);
                                } else if (mBean.getState() == 1) { // 当前用户与选中用户关系状态：2=取关了，1=关注了，3=互相关注了
                                    params.put("state",3);
                                }
                                presenter.getProfessionCancelattentionData(getHeader(),params);
                                break;
                            // Any other clicked view in the row opens UserInfoDetailsActivity with
                            // the row's uid.
                            default:
                                Bundle bundle = new Bundle();
                                bundle.putString("uid", mBean.getUid());
                                IntentUtil.startActivity(_context, UserInfoDetailsActivity.class, bundle,null);
                                break;
                        }
                    }));
                    return mCareForAdapter;
                });
                // The adapter is attached to the RecyclerView only on page 1; later pages go
                // through the adapter that is already attached.
                if (page == 1) {
                    mRvCareFor.setAdapter(mCareForAdapter);
                }
            }
        }
    }

    @Override
    public void setProfessionCancelattentionData(ProfessionCancelattentionResult professionCancelattentionBean) {
        // The response body is not checked. For type 1 the row is removed. For type 2, state 1
        // becomes 2 and any other state becomes 1, so a row in state 3 ends up as 1.
        if (mType == 1) {
            mCareForAdapter.deleteItem(mItemPosition);
            mCareForAdapter.notifyDataSetChanged();
        } else if (mType == 2) {
            // 当前用户与选中用户关系状态：2=取关了，1=关注了，3=互相关注了
            ProfessionAttentionUserBean professionAttentionUserBean = mCareForAdapter.getList().get(mItemPosition);
            mCareForAdapter.getList().get(mItemPosition).setState(professionAttentionUserBean.getState() == 1 ? 2 : 1);
            mCareForAdapter.notifyDataSetChanged();
        }
    }
}
