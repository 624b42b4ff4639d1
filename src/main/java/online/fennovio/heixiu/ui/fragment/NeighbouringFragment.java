/*
 * Shows a refreshable, paged list of recommended users in one RecyclerView, with an image banner
 * as the first row. Pull-to-refresh resets page to 1 and load-more increments it. getData then
 * asks the presenter for the banner (on page 1) and for the recommend page, and the answers arrive
 * through setBannber and setRecommendResult. Both callbacks store their data and call
 * initRecyclerviewData, which rebuilds mList on page 1, appends to it on later pages, and pushes
 * it into one adapter that is built the first time it is needed. hideView ends both refresh
 * indicators.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.BannerBean;
import online.fennovio.heixiu.bean.BannerResult;
import online.fennovio.heixiu.bean.RecommendResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.ui.activity.GreenActivity;
import online.fennovio.heixiu.ui.activity.InviteActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.activity.WebActivity;
import online.fennovio.heixiu.util.NetWorkImageHolderView;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.slimadapter.SlimDataAdapter;
import online.fennovio.heixiu.util.slimadapter.SlimInjector;
import online.fennovio.heixiu.util.slimadapter.viewinjector.IViewInjector;
import online.fennovio.heixiu.view.presenter.NeighbouringPresenter;
import online.fennovio.heixiu.view.view.NeighbouringView;

/**
 * 邻居动态
 */
public class NeighbouringFragment extends BaseBussFragment<NeighbouringView, NeighbouringPresenter> implements NeighbouringView {
    @BindView(R.id.rv_neighbouring)
    RecyclerView mRvNeighbouring;
    @BindView(R.id.srl_neighbouring)
    SmartRefreshLayout mSrlNeighbouring;
    /**
     * Adapter rows. On page 1 the banner list itself may sit at index 0, followed by UserBean
     * items; the adapter tells the two apart by whether a row is a List.
     */
    private List<Object> mList = new ArrayList<>();
    /**
     * Created when the first data arrives and attached to the RecyclerView at that point; every
     * later update reuses it.
     */
    private SlimDataAdapter mSlimAdapterHeader;
    /**
     * Latest banner list. It is kept across pages so each page-1 rebuild can put it back at the
     * top.
     */
    private List<BannerBean> mBannerBeans;
    /**
     * Users from the most recent recommend answer only, not the whole list; initRecyclerviewData
     * appends them to mList.
     */
    private List<UserBean> mUserBeans;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_neighbouring;
    }

    @Override
    protected NeighbouringPresenter CreatePresenter() {
        return new NeighbouringPresenter();
    }

    @Override
    protected void initData() {
        initRefresh();
        mRvNeighbouring.setLayoutManager(new LinearLayoutManager(_context));
        // Starting at page 1 makes getData ask for the banner as well.
        page = 1;
        getData();
    }

    private void initRefresh() {
        mSrlNeighbouring.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1, so initRecyclerviewData clears mList and getData
                // asks for the banner again.
                page=1;
                getData();
            }
        });
        mSrlNeighbouring.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before asking; a failed answer moves it back in
                // setRecommendResult.
                page++;
                getData();
            }
        });

    }

    /**
     * The banner is asked for on page 1 only: a banner answer on a later page would append the
     * last page's users again. Each result updates the list on its own, in whatever order it arrives.
     */
    private void getData() {
        if (page == 1) {
            // Cleared so that, if the banner answer comes first, the page-1 rebuild shows the
            // banner without the previous list's users; the recommend answer then rebuilds the
            // list again with the new users.
            mUserBeans = null;
            presenter.getBanner(getHeader(), getParams());
        }
        presenter.getRecommend(getHeader(), getParams(page));
    }

    private void getAdapterData() {
        if (mSlimAdapterHeader == null) {
            mSlimAdapterHeader = SlimDataAdapter.create()
                    .setItemViewType(new SlimDataAdapter.ItemViewType() {
                        @Override
                        public int getItemViewType(Object obj, int position) {
                            // The banner row is the List<BannerBean> object placed in mList; every
                            // other row is treated as a UserBean.
                            if (obj instanceof List) {
                                return R.layout.view_banner;
                            } else {
                                return R.layout.adapter_home_neighbouring_list_item;
                            }
                        }
                    })
                    .register(R.layout.view_banner, new SlimInjector<List<BannerBean>>() {
                        @Override
                        public void onInject(List<BannerBean> data, IViewInjector injector) {
                            ConvenientBanner banner = injector.getView(R.id.banner);
                            initBannerData(data, banner);
                        }
                    })
                    .register(R.layout.adapter_home_neighbouring_list_item, new SlimInjector<UserBean>() {
                        @Override
                        public void onInject(UserBean data, IViewInjector injector) {
                            TextView textView = injector.getView(R.id.tv_gender_age);
                            // Only the exact gender "男" gets the male icon and blue background;
                            // any other value, null included, gets the female styling.
                            int drawable = "男".equals(data.getGender()) ? R.mipmap.icon_care_for_man : R.mipmap.icon_care_for_woman;
                            ResUtil.setDrawableSrart(_context, textView, drawable);
                            textView.setBackgroundResource("男".equals(data.getGender()) ? R.drawable.shape_blue_rectangle_9 : R.drawable.shape_pink_rectangle_9);
                            textView.setText(StringUtil.isEmpty(data.getAge()) ? "":data.getAge()+"");
                            injector.text(R.id.tv_neighbouring_name, data.getNickname())
                                    .loadImage(R.id.iv_neighbouring_head, data.getAvatar())
                                    .text(R.id.tv_neighbouring_signature, data.getSignature())
                                    .text(R.id.tv_neighbouring_distance, "1.25公里")
                                    .onItemClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The tapped user's uid goes into the Bundle under
                                            // "uid"; here the last argument to
                                            // IntentUtil.startActivity is an empty string.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("uid", data.getUid());
                                            IntentUtil.startActivity(_context, UserInfoDetailsActivity.class, bundle, "");
                                        }
                                    });
                        }
                    }).attachTo(mRvNeighbouring);
        }
    }

    private void initBannerData(final List<BannerBean> data, ConvenientBanner banner) {
        // A null list leaves the banner as it is.
        if (data == null) {
            return;
        }
        // The tag holds the list whose pages are already set. A rebind with the same list only sets
        // the indicator again; a new list resets the pages, the 3000 ms auto-turn and the click
        // listener.
        if (banner.getTag() == data) {
            banner.setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus});
            return;
        }
        banner.setTag(data);
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public NetWorkImageHolderView createHolder(View itemView) {
                        return new NetWorkImageHolderView(itemView, _context);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.adapter_banner_item;
                    }
                }, data)
                .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                .startTurning(3000)
                .setOnItemClickListener(
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // position indexes the same list that was passed to setPages, so
                                // each page maps to its own BannerBean.
                                BannerBean bannerBean = data.get(position);
                                // State 3 opens GreenActivity and state 2 opens InviteActivity,
                                // each titled with the banner title. Any other state opens
                                // WebActivity with the banner url, or does nothing when the url is
                                // null.
                                if (bannerBean.getState()==3){
                                    IntentUtil.startActivity(_context, GreenActivity.class, null, bannerBean.getTitle());
                                }else if (bannerBean.getState()==2){
                                    IntentUtil.startActivity(_context, InviteActivity.class, null, bannerBean.getTitle());
                                }else {
                                    String url = bannerBean.getUrl();
                                    if (url != null) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", url);
                                        IntentUtil.startActivity(_context, WebActivity.class, bundle, bannerBean.getTitle());
                                    }
                                }
                            }
                        });
    }


    @Override
    public void setBannber(BannerResult bannerResult) {
        // A failed or empty answer changes nothing, so the previous banner, if there is one,
        // stays.
        if (bannerResult.getCode() == 0 && bannerResult.getData() != null) {
            mBannerBeans = bannerResult.getData();
            initRecyclerviewData();
        }
    }

    @Override
    public void setRecommendResult(RecommendResult recommendResult) {
        // Only code 0 with non-null data is taken. Otherwise mUserBeans keeps the previous page's
        // users, and a later page is asked for again on the next load-more.
        if (recommendResult.getCode() == 0 && recommendResult.getData() != null) {
            mUserBeans = recommendResult.getData();
            initRecyclerviewData();
        } else if (page > 1) {
            page--;
        }
    }

    private void initRecyclerviewData() {
        // On page 1 the rows are rebuilt from scratch; later pages only append. For example, a
        // page-1 answer with 20 users plus a banner gives 21 rows, and a page-2 answer with 20
        // users brings it to 41. On page 1 both answers call this method and each call rebuilds,
        // so once both have arrived the list is the banner followed by the users.
        if (page==1){
            mList.clear();
            if (mBannerBeans != null) {
                mList.add(0, mBannerBeans);
            }
        }
        if (mUserBeans != null) {
            mList.addAll(mUserBeans);
        }
        // With neither a banner nor users there is nothing to show, so the adapter is not created
        // yet.
        if (mBannerBeans != null || mUserBeans != null) {
            getAdapterData();
            // The same mList instance is handed over every time, and the whole list is redrawn.
            mSlimAdapterHeader.updateData(mList).notifyDataSetChanged();
        }
    }

    @Override
    public void hideView() {
        // After the base behaviour, it also ends both the refresh and the load-more indicators.
        super.hideView();
        finishRefresh();
    }

    /**
     * Finishes both indicators, so callers need not know whether a refresh or a load-more was
     * running.
     */
    public void finishRefresh(){
        mSrlNeighbouring.finishLoadMore();
        mSrlNeighbouring.finishRefresh();
    }
}
