/*
 * Shows a list of report reasons and forwards the chosen one to InformReasonActivity. initData
 * reads the "complaint", "state" and "did" extras and requests the reasons, passing the state.
 * setReportContentData turns each returned bean into a BaseItem and builds the adapter. The
 * adapter's click handler passes all these values on and closes this screen.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.BaseItem;
import online.fennovio.heixiu.bean.InformBean;
import online.fennovio.heixiu.bean.InformResult;
import online.fennovio.heixiu.ui.adapter.BaseItemAdapter;
import online.fennovio.heixiu.view.presenter.InformPresenter;
import online.fennovio.heixiu.view.view.InformView;

public class InformActivity extends BaseBussActivity<InformView, InformPresenter> implements InformView {

    @BindView(R.id.rv_inform)
    RecyclerView mRvInform;

    private BaseItemAdapter mBaseItemAdapter;
    private List<BaseItem> mBaseItems;
    private String mUid;
    private int mState;
    private int did;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_inform;
    }

    @Override
    protected InformPresenter CreatePresenter() {
        return new InformPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mBaseItems = new ArrayList<>();
        mRvInform.setLayoutManager(new LinearLayoutManager(_context));
        // The launching intent must carry an extras bundle; a missing int key reads as 0.
        mUid = getIntent().getExtras().getString("complaint");
        mState = getIntent().getExtras().getInt("state");
        did = getIntent().getExtras().getInt("did");
        Map<String, Object> params = getParams_2();
        params.put("state", mState);
        //加载投诉内容

        presenter.getUserUserDetailsData(getHeader(), params);
    }

    private void setMessageData() {
        mBaseItemAdapter = new BaseItemAdapter(_context, mBaseItems, group -> {
            return new BaseItemAdapter.ViewHolder(_context, R.layout.adapter_person_info_base_item, group, (view1, item, position, e) -> {
                // The picked item supplies "complaint_id" from getType and "rcid" from getId; the
                // other three values pass through unchanged.
                Bundle bundle = new Bundle();
                bundle.putString("complaint", mUid);
                bundle.putInt("complaint_id", item.getType());
                bundle.putInt("state", mState);
                bundle.putInt("did", did);
                bundle.putInt("rcid", item.getId());
                IntentUtil.startActivity(_context, InformReasonActivity.class, bundle, _context.getResources().getString(R.string.inform_reason_title));
                // Finishing here removes this list from the back stack, so going back from the
                // reason screen skips it.
                finish();
            });
        });
        mRvInform.setAdapter(mBaseItemAdapter);
    }

    @Override
    public void setReportContentData(InformResult informResult) {
        List<InformBean> data = (List) informResult.getData();
        for (InformBean informBean : data) {
            // Each bean id must be a numeric string, or Integer.valueOf throws
            // NumberFormatException. Items are appended to mBaseItems, so a second result adds to
            // the first and a new adapter is built each time.
            mBaseItems.add(new BaseItem(Integer.valueOf(informBean.getId()), informBean.getContent()));
        }
        setMessageData();
    }
}
