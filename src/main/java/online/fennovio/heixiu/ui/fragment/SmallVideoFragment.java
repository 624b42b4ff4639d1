/*
 * Shows at most four of a user's items, requested with state 2, in a two-column grid, and reveals
 * a "more" link when the server returns more than four. initData reads uid and requests the first
 * page; DynamicResult trims the data and passes it to PageUtil.page with a factory that builds the
 * adapter. Tapping an item starts VideoActivity for result, and returning with request code 1
 * reloads. A "return_dynamic_details_video_fragment" bus event resets page to 1 and reloads. The
 * more link opens DynamicListActivity for the same uid and state.
 */
package online.fennovio.heixiu.ui.fragment;

import android.content.Intent;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussFragment;
import online.fennovio.heixiu.bean.DynamicBean;
import online.fennovio.heixiu.bean.DynamicsResult;
import online.fennovio.heixiu.ui.activity.DynamicListActivity;
import online.fennovio.heixiu.ui.activity.VideoActivity;
import online.fennovio.heixiu.ui.adapter.InfoDetailsDynamicAdapter;
import online.fennovio.heixiu.view.presenter.SmallVideoPresenter;
import online.fennovio.heixiu.view.view.SmallVideoView;

public class SmallVideoFragment extends BaseBussFragment<SmallVideoView, SmallVideoPresenter> implements SmallVideoView {


    @BindView(R.id.rv_dynamic_state)
    RecyclerView  mRvDynamicState;
    @BindView(R.id.tv_more)
    TextView tv_more;
    /**
     * Owner of the shown items, taken from the "uid" argument; it is used both in the request and
     * in the more link.
     */
    String uid;
    private InfoDetailsDynamicAdapter mInfoDetailsDynamicAdapter;

    @Override
    protected SmallVideoPresenter CreatePresenter() {
        return new SmallVideoPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.fragment_small_video;
    }

    @Override
    protected void initData() {
        ViewUtil.initGrid(_context, mRvDynamicState, 2, R.dimen.image_item_margin);
        uid = getArguments().getString("uid");
        requestDynamic();
    }


    @Override
    public void requestDynamic() {
        // page comes from the base fragment and is reset only by the bus subscriber, so the reload
        // in doActivityResult reuses whatever page is current.
        Map<String, Object> params = getParams(page);
        params.put("uid",uid);
        params.put("state",2);
        presenter.getDynamic(getHeader(), params);
    }

    @Override
    public void DynamicResult(DynamicsResult dynamicsBean) {
        List<DynamicBean> data = dynamicsBean.getData();
        if (!StringUtil.isEmpty(data)) {
            List<DynamicBean> list = new ArrayList<>();
            // Copies only the first four items. Example: 7 items gives a list of 4 and tv_more
            // becomes visible, while exactly 4 items gives 4 and tv_more is hidden.
            for (int i = 0; i < data.size(); i++) {
                if(i<4){
                    list.add(data.get(i));
                }
            }
            if(data.size()>4){
                tv_more.setVisibility(View.VISIBLE);
            }else {
                tv_more.setVisibility(View.GONE);
            }
            // The factory and the click handler both capture the trimmed list, so VideoActivity
            // receives at most four items, with position and size counted within them.
            PageUtil.page(_context, list, mRvDynamicState, mInfoDetailsDynamicAdapter, page, () -> {
                mInfoDetailsDynamicAdapter = new InfoDetailsDynamicAdapter(_context, list, group -> new InfoDetailsDynamicAdapter.VideoViewHolder(_context, R.layout.adapter_info_details_dynamic, group, (view, mBean, position, extra) -> {
                    switch (view.getId()) {
                        default:
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putInt("size", list.size());
                        bundle.putString("uid", mBean.getUid());
                        // The cast holds because list is an ArrayList, which implements
                        // Serializable.
                        bundle.putSerializable("list", (Serializable) list);
                            bundle.putString("video_url",mBean.getVideoUrl());
                        // Request code 1 is sent both in the bundle and to startActivityForResult;
                        // doActivityResult reloads only for that code.
                        bundle.putInt("requestCode", 1);
                        IntentUtil.startActivityForResult(_context, VideoActivity.class, bundle, "",1);
                    }
                }));
                return mInfoDetailsDynamicAdapter;
            });
        }else {
            // An empty first page clears the rows and hides tv_more.
            if (mInfoDetailsDynamicAdapter != null && page == 1) {
                tv_more.setVisibility(View.GONE);
                mInfoDetailsDynamicAdapter.getList().clear();
                mInfoDetailsDynamicAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                 Bundle bundle = new Bundle();
                 bundle.putInt("state",2);
                 bundle.putString("uid",uid);
                // Opens the full list for the same uid with state 2; the last argument is a fixed
                // string.
                IntentUtil.startActivity(_context, DynamicListActivity.class, bundle, "小视频");
                break;
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        super.doActivityResult(requestCode, data);
        if (requestCode == 1) {
            requestDynamic();
        }
    }

    @Subscriber("return_dynamic_details_video_fragment")
    public void onEventBusMessage() {
        // page is reset first so the reload fetches the first page rather than the current one.
        page = 1;
        requestDynamic();
    }
}
