/*
 * Shows a two-column grid whose first row is a banner carousel and whose other cells are user
 * cards. The banner and recommendation requests go to RecommendPresenter separately. Each answer
 * stores its list and calls initRecyclerviewData, which rebuilds or extends mList and pushes it
 * into a SlimDataAdapter created on first use. The inherited page counter drives paging: refresh
 * and filter changes reset it to 1, load-more raises it, and a failed recommendation page rolls it
 * back. The gender filter starts as the opposite of the signed-in user's gender, and the screening
 * dialog can replace it along with a coin range.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.widget.MarginDecoration;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.BannerBean;
import online.fennovio.heixiu.bean.BannerResult;
import online.fennovio.heixiu.bean.RecommendResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.ui.activity.GoddessRankingActivity;
import online.fennovio.heixiu.ui.activity.GreenActivity;
import online.fennovio.heixiu.ui.activity.InviteActivity;
import online.fennovio.heixiu.ui.activity.SubmitMeansActivity;
import online.fennovio.heixiu.ui.activity.UserInfoDetailsActivity;
import online.fennovio.heixiu.ui.activity.WebActivity;
import online.fennovio.heixiu.ui.activity.WoManDeityApplyForActivity;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.NetWorkImageHolderView;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.util.dialog.RecommendedScreeningDialog;
import online.fennovio.heixiu.util.slimadapter.SlimDataAdapter;
import online.fennovio.heixiu.util.slimadapter.SlimInjector;
import online.fennovio.heixiu.util.slimadapter.viewinjector.IViewInjector;
import online.fennovio.heixiu.view.presenter.RecommendPresenter;
import online.fennovio.heixiu.view.view.RecommendView;

public class RecommendFragment extends BaseBussFragment<RecommendView, RecommendPresenter> implements RecommendView {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ib_back)
    ImageView mIbBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ib_right)
    ImageView mIbRight;
    /**
     * Rows for the adapter, of mixed types. When banners are loaded, index 0 holds the whole
     * List<BannerBean> and every later entry is a UserBean; getItemViewType tells them apart with
     * instanceof List.
     */
    private List<Object> mList = new ArrayList<>();

    private SlimDataAdapter mSlimAdapterHeader;
    private List<BannerBean> mBannerBeans;

    /**
     * Holds only the latest response page, not all users shown so far. initRecyclerviewData
     * appends it to mList.
     */
    private List<UserBean> mUserBeans;//推荐列表

    private String gender;
    /**
     * Coin range for the filter. It stays null until the screening dialog supplies values, and is
     * sent as null in that case.
     */
    private Integer lowCoin;
    private Integer highCoin;

    private RecommendedScreeningDialog mRecommendedScreeningDialog;


    @Override
    protected RecommendPresenter CreatePresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Dropping the old users matters when the banner response arrives before the new
                // first page. The rebuilt mList then holds just the banner instead of adding the
                // previous users again.
                mUserBeans = null;
                requestBanner();
                requestRecommend();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only recommendations are paged; the banner is fetched again only on refresh. If
                // this page fails, getRecommendResult lowers page back.
                page++;
                requestRecommend();
            }
        });

    }

    @Override
    protected void initData() {
        mTvTitle.setText(ResUtil.getString(_context, R.string.recommend));
        // The left button gets the screening icon. Both header buttons are visible only when the
        // stored gender is "女"; a null or any other gender hides them.
        mIbBack.setImageResource(R.mipmap.icon_screen);
        UserBean userDetail = DataUtil.getUserDetail();
        if (userDetail.getGender() != null) {
            if (userDetail.getGender().equals("女")) {
                mIbRight.setVisibility(View.VISIBLE);
                mIbBack.setVisibility(View.VISIBLE);
                mIbRight.setImageResource(R.mipmap.icon_attestation);
            } else {
                mIbRight.setVisibility(View.GONE);
                mIbBack.setVisibility(View.GONE);
            }
        } else {
            mIbRight.setVisibility(View.GONE);
            mIbBack.setVisibility(View.GONE);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(_context, 2);
        // Position 0 takes both columns so the banner row spans the grid. It applies to whatever
        // item comes first, so with no banners loaded the first user card spans the full width.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 0) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new MarginDecoration(_context, R.dimen.recommend_item_margin));


        // The default filter is the opposite gender. "男" searches for "女", while "女", any other
        // value or null searches for "男".
        if (DataUtil.getUserDetail().getGender() != null) {
            if (DataUtil.getUserDetail().getGender().equals("男")) {
                gender = "女";
            } else {
                gender = "男";
            }
        } else {
            gender = "男";
        }
        // Both requests start here on first load and may be answered in either order. Each answer
        // rebuilds the list from what has been stored so far.
        requestBanner();
        requestRecommend();

    }

    @Override
    public void hideView() {
        super.hideView();

        // Also closes the screening dialog if it was ever opened.
        if (mRecommendedScreeningDialog != null)
            mRecommendedScreeningDialog.dismiss();
        finishRefresh();
    }

    public void finishRefresh() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_recommend;
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                // The dialog is built once and reused. Its listener replaces all three filter
                // values and reloads from page 1, so the response clears and rebuilds mList
                // instead of appending.
                if (mRecommendedScreeningDialog == null) {
                    mRecommendedScreeningDialog = new RecommendedScreeningDialog(_context);
                    mRecommendedScreeningDialog.setOnSelectListener((gender, lowCoin, highCoin) -> {
                        this.gender = gender;
                        this.lowCoin = lowCoin;
                        this.highCoin = highCoin;
                        page = 1;
                        requestRecommend();
                    });
                }
                mRecommendedScreeningDialog.show();
                break;
            case R.id.ll_right:
                // The action depends on goddessState. 1 opens the application screen, 2 and 4 open
                // the assessment submission, and 3 opens the ranking; any other value does
                // nothing.
                int goddessState = DataUtil.getUserDetail().getGoddessState();
                switch (goddessState) {
                    case 1:
                        //点击女神申请
                        IntentUtil.startActivity(_context, WoManDeityApplyForActivity.class, null, ResUtil.getString(_context, R.string.woman_apply_for));
                        break;
                    case 2:
                    case 4:
                        //点击提交考核资料
                        IntentUtil.startActivity(_context, SubmitMeansActivity.class, null, "提交考核资料");
                        break;
                    case 3://女神排名
                        IntentUtil.startActivity(_context, GoddessRankingActivity.class, null, _context.getResources().getString(R.string.goddess_ranking_title));
                        break;
                    default:
                        break;
                }

                break;
        }
    }

    @Override
    public void requestBanner() {
        presenter.getBanner(getHeader(), getParams());
    }

    @Override
    public void requestRecommend() {
        Map<String, Object> params = getParams(page);
        // A null gender is sent as an empty string. lowCoin and highCoin are sent as they are,
        // even when null.
        params.put("gender", StringUtil.isEmptyToString(gender, ""));
        params.put("lowCoin", lowCoin);
        params.put("highCoin", highCoin);
        presenter.getRecommend(getHeader(), params);
    }

    @Override
    public void getBannber(BannerResult bannerResult) {
        // Only a code of 0 with non-null data updates the banners. Any other answer leaves the
        // list as it was.
        if (bannerResult.getCode() == 0) {
            if (bannerResult.getData() == null) {
                return;
            }
            mBannerBeans = bannerResult.getData();
            initRecyclerviewData();
        }
    }

    @Override
    public void getRecommendResult(RecommendResult bannerResult) {
        if (bannerResult.getCode() == 0) {
            if (bannerResult.getData() == null) {
                return;
            }
            mUserBeans = bannerResult.getData();
            initRecyclerviewData();
        } else if (page > 1) {
            page--;
        }
    }

    /**
     * Example: on page 1 with 5 banners and 10 users, mList becomes [bannerList, u1..u10], which
     * is 11 items. A page 2 response with 10 more users appends them, giving 21 items with the
     * banner still at index 0.
     */
    private void initRecyclerviewData() {
        if (page == 1) {
            mList.clear();
            if (mBannerBeans != null)
                mList.add(0, mBannerBeans);
        }
        if (mUserBeans != null)
            mList.addAll(mUserBeans);
        // The adapter is created and refreshed only once some data exists. If both lists are null,
        // the cleared mList is not pushed.
        if (mBannerBeans != null || mUserBeans != null) {
            getAdapterData();
            mSlimAdapterHeader.updateData(mList).notifyDataSetChanged();
        }

    }

    private void getAdapterData() {
        // Built on the first data and attached to recyclerView once. Later calls reuse it, and
        // initRecyclerviewData only swaps its data.
        if (mSlimAdapterHeader == null) {
            mSlimAdapterHeader = SlimDataAdapter.create()
                    .setItemViewType(new SlimDataAdapter.ItemViewType() {
                        @Override
                        public int getItemViewType(Object data, int position) {
                            // The banner row is the only List entry in mList, so every other entry
                            // is drawn as a user card.
                            if (data instanceof List) {
                                return R.layout.view_banner;
                            } else {
                                return R.layout.adapter_recommend_list_item;
                            }
                        }
                    })
                    .register(R.layout.view_banner, new SlimInjector<List<BannerBean>>() {
                        @Override
                        public void onInject(List<BannerBean> BannerBeans, IViewInjector iViewInjector) {
                            ConvenientBanner banner = iViewInjector.getView(R.id.banner);
                            initBannerData(BannerBeans, banner);
                        }
                    })
                    .register(R.layout.adapter_recommend_list_item, new SlimInjector<UserBean>() {
                        @Override
                        public void onInject(UserBean data, IViewInjector injector) {
                            initUserData(data, injector);
                            injector.text(R.id.tv_name, data.getNickname())
                                    .text(R.id.tv_coin, data.getChatCoin() + "聊币")
                                    .text(R.id.tv_city, data.getCity())
                                    .text(R.id.tv_signature, data.getSignature())
                                    .visibility(R.id.tv_coin, SPUtils.getVideoVisibilityBoolean() ? View.VISIBLE : View.GONE)
                                    .onItemClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping a card opens the user detail screen and
                                            // passes the user's uid under "uid".
                                            Bundle bundle = new Bundle();
                                            bundle.putString("uid", data.getUid());
                                            IntentUtil.startActivity(_context, UserInfoDetailsActivity.class, bundle, "");
                                        }
                                    });
                        }
                    })
                    .attachTo(recyclerView);
        }
    }

    private void initUserData(UserBean data, IViewInjector injector) {
        ImageView imageView = injector.getView(R.id.iv_image);

        // The photo field is split on commas and only the first entry is loaded. An empty result
        // loads null instead. The gender is passed through ResUtil.getBoolean in both cases.
        List<String> images = StringUtil.getSListFromString(",", data.getPhoto());
        if (!StringUtil.isEmpty(images)) {
            ImageUtil.loadLong(_context, images.get(0), imageView, ResUtil.getBoolean(data.getGender()));
        } else {
            ImageUtil.loadLong(_context, null, imageView, ResUtil.getBoolean(data.getGender()));
        }
        Integer lineState = data.getLineState();

        TextView textView = injector.getView(R.id.tv_status);
        TextView tvGenderWO = injector.getView(R.id.tv_gender_age);
        // A null gender or any value other than "男" gets the female icon and pink
        // background.
        int resId = ("男".equals(data.getGender()) ? R.mipmap.icon_care_for_man : R.mipmap.icon_care_for_woman);
        ResUtil.setDrawableSrart(_context, tvGenderWO, resId);
        tvGenderWO.setBackgroundResource("男".equals(data.getGender()) ? R.drawable.shape_blue_rectangle_9 : R.drawable.shape_pink_rectangle_9);
        // The age text is empty when StringUtil.isEmpty reports no age; otherwise it is the age's
        // string form.
        tvGenderWO.setText(StringUtil.isEmpty(data.getAge()) ? "" : (data.getAge() + ""));

        // 1 is online, 2 is busy chatting and 3 is resting. A null or other value clears the
        // status text and icon.
        textView.setText("");
        textView.setCompoundDrawables(null, null, null, null);
        // The reset above matters because recycled card views would otherwise keep the previous
        // user's status text and dot.
        if (lineState != null) {
            if (lineState == 1) {
                textView.setText("在线");
                ResUtil.setDrawableSrart(_context, textView, R.drawable.circle_green_5);
            } else if (lineState == 3) {
                textView.setText("休息");
                ResUtil.setDrawableSrart(_context, textView, R.drawable.circle_gray_5);
            } else if (lineState == 2) {
                textView.setText("热聊");
                ResUtil.setDrawableSrart(_context, textView, R.drawable.circle_red_5);
            }
        }
    }


    private void initBannerData(final List<BannerBean> BannerBeans, ConvenientBanner banner) {
        // A null list leaves the banner as it is.
        if (BannerBeans == null) {
            return;
        }
        // The tag holds the BannerBeans list whose pages are already set. Binds with the same
        // list only reapply the indicator; a new list resets the pages and click handler.
        if (banner.getTag() == BannerBeans) {
            banner.setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus});
        } else {
            banner.setTag(BannerBeans);
            // Pages are drawn by NetWorkImageHolderView with adapter_banner_item and turn
            // automatically every 3000 ms.
            banner.setPages(new CBViewHolderCreator() {
                        @Override
                        public NetWorkImageHolderView createHolder(View view) {
                            return new NetWorkImageHolderView(view, _context);
                        }

                        @Override
                        public int getLayoutId() {
                            return R.layout.adapter_banner_item;
                        }
                    }, BannerBeans)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                    .startTurning(3000)
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The banner state picks the target. 3 opens GreenActivity and 2 opens
                            // InviteActivity, each titled with the banner title. Any other state
                            // opens the banner url in WebActivity, and a null url does nothing.
                            BannerBean bannerBean = BannerBeans.get(position);
                            if (bannerBean.getState() == 3) {
                                IntentUtil.startActivity(_context, GreenActivity.class, null, bannerBean.getTitle());
                            } else if (bannerBean.getState() == 2) {
                                IntentUtil.startActivity(_context, InviteActivity.class, null, bannerBean.getTitle());
                            } else {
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
    }
}
