/*
 * Shows up to four of one user's dynamic posts in a two-column grid, with a more link when the
 * server returns extra posts. initData reads the uid argument and sends the first request, and the
 * presenter reports back through DynamicResult on the DynamicStateView interface. The more link
 * opens a list screen with the uid, and each grid item opens a detail screen with the post id,
 * both passed in a bundle. A bus event reloads from page one.
 */
package online.fennovio.heixiu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.PageUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;
import com.andy.fast.util.bus.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.ui.activity.DynamicDetailActivity;
import online.fennovio.heixiu.ui.activity.DynamicListActivity;
import online.fennovio.heixiu.ui.adapter.InfoDetailsDynamicAdapter;
import online.fennovio.heixiu.view.presenter.DynamicStatePresenter;
import online.fennovio.heixiu.view.view.DynamicStateView;

public class DynamicStateFragment extends BaseBussFragment<DynamicStateView, DynamicStatePresenter> implements DynamicStateView {

    @BindView(R.id.rv_dynamic_state)
    RecyclerView mRvDynamicState;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Id of the user whose posts are shown; it comes from the "uid" fragment argument and is sent
     * with both the request and the more link.
     */
    String uid;
    private InfoDetailsDynamicAdapter mInfoDetailsDynamicAdapter;

    @Override
    protected DynamicStatePresenter CreatePresenter() {
        return new DynamicStatePresenter();
    }

    @Override
    protected void initData() {
        // Two columns, spaced by image_item_margin.
        ViewUtil.initGrid(_context, mRvDynamicState, 2, R.dimen.image_item_margin);
        // getArguments() must hold a "uid" string; a fragment created without arguments throws
        // here.
        uid = getArguments().getString("uid");
        requestDynamic();

    }

    @Override
    public void requestDynamic() {
        // page comes from the base fragment; state 1 is the same value the more link passes to
        // DynamicListActivity.
        Map<String, Object> params = getParams(page);
        params.put("uid", uid);
        params.put("state", 1);
        presenter.getDynamic(getHeader(), params);
    }

    @Override
    public void DynamicResult(DynamicsResult result) {
        List<DynamicBean> data = result.getData();
        // An empty or missing list takes the else branch.
        if (!StringUtil.isEmpty(data)) {
            List<DynamicBean> list = new ArrayList<>();
            // Copies only the first four posts, e.g. 7 returned gives 4 shown and the more link
            // visible, while exactly 4 hides the link.
            for (int i = 0; i < data.size(); i++) {
                if (i<4){
                    list.add(data.get(i));
                }
            }
            if (data.size()>4){
                tv_more.setVisibility(View.VISIBLE);
            }else {
                tv_more.setVisibility(View.GONE);
            }

            // The factory lambda builds the adapter over the trimmed list and stores it in
            // mInfoDetailsDynamicAdapter, so a later empty result can clear it.
            PageUtil.page(_context, list, mRvDynamicState,
                    mInfoDetailsDynamicAdapter, page, () -> {
                        mInfoDetailsDynamicAdapter = new InfoDetailsDynamicAdapter(_context,
                                list, parent -> new InfoDetailsDynamicAdapter.ImageViewHolder(_context,
                                R.layout.adapter_info_details_dynamic, parent, (view, bean, position, extra) -> {
                            // A click on any view inside an item opens that post's detail screen
                            // with its id as "did" and requestCode 1.
                            switch (view.getId()) {
                                default:
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("did", bean.getId());
                                    bundle.putInt("requestCode", 1);
                                    IntentUtil.startActivity(_context, DynamicDetailActivity.class, bundle, "动态详情");
                                    break;
                            }
                        }));
                        return mInfoDetailsDynamicAdapter;
                    });
        } else {
            // With no data, the grid is emptied only on page 1 and only once an adapter exists; on
            // other pages it keeps what is already shown.
            if (mInfoDetailsDynamicAdapter != null) {
                if (page == 1) {
                    mInfoDetailsDynamicAdapter.getList().clear();
                    mInfoDetailsDynamicAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    @OnClick(R.id.tv_more)
    public void onViewClicked(View view) {
        Bundle mBundle;
        switch (view.getId()) {
            // Opens the full list for the same uid and state.
            case R.id.tv_more:
                mBundle = new Bundle();
                mBundle.putInt("state", 1);
                mBundle.putString("uid", uid);
                IntentUtil.startActivity(_context, DynamicListActivity.class, mBundle, "动态");
                break;
        }
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_dynamic_state;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscriber(value= "return_dynamic_details_fragment")
    public void onEventBusMessage()
    {
        // Resets to the first page before reloading, so the first four posts are read again.
        page=1;
        requestDynamic();
    }
}
