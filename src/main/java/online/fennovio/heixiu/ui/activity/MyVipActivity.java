/*
 * Shows the VIP membership screen: a fixed four-column grid of benefit tiles, a fixed two-column
 * grid of top-up plans, the stored VIP end time and a right-hand title button. Tapping a plan
 * makes it the only checked one and records its price and id in money and state. The top-up button
 * passes these to ZfPayActivity, with category 2, for a result. The end time is read again from
 * DataUtil on every resume, and VipResult writes the returned user data back into that same store.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.TopUpVipBean;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.bean.VipEquitiesBean;
import online.fennovio.heixiu.ui.adapter.TopUpVipAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.slimadapter.SlimAdapter;
import online.fennovio.heixiu.util.slimadapter.SlimInjector;
import online.fennovio.heixiu.util.slimadapter.viewinjector.IViewInjector;
import online.fennovio.heixiu.view.presenter.MyVipPresenter;
import online.fennovio.heixiu.view.view.MyVipView;

public class MyVipActivity extends BaseBussActivity<MyVipView, MyVipPresenter> implements MyVipView {

    @BindView(R.id.rv_top_up_vip)
    RecyclerView mRvTopUpVip;
    @BindView(R.id.rv_vip_equities)
    RecyclerView mRvVipEquities;
    @BindView(R.id.tv_finish_time)
    TextView tv_finish_time;
    @BindView(R.id.tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.tv_vip_hint)
    TextView mTvVipHint;
    /**
     * Assigned in initData; the selection lambda reads it only when a row is tapped, by which
     * point the assignment has already happened.
     */
    private TopUpVipAdapter mTopUpVipAdapter;
    private SlimAdapter mSlimAdapter;
    /**
     * The price string and id of the selected plan. initData sets them from the first plan, each
     * tap overwrites them, and the top-up click sends them as the "money" and "state" extras.
     */
    String money;
    Integer state;
    Integer pattern;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_my_vip;
    }

    @Override
    protected MyVipPresenter CreatePresenter() {
        return new MyVipPresenter();
    }


    @Override
    protected void initView() {
        super.initView();
        mTvMemberName.setText("嘿聊会员");
        mTvVipHint.setText("点亮嘿聊会员标识彰显您的尊贵");
        // Span count 4 with orientation value 1 (vertical), so the benefit tiles fill rows of
        // four.
        mRvVipEquities.setLayoutManager(new StaggeredGridLayoutManager(4, 1));
        tv_finish_time.setText(DataUtil.getUserDetail().getVipEndTime());
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("明细");
        tv_right.setTextColor(ResUtil.getColor(_context, R.color.white));
        // The adapter has to exist before updateData below; building it also attaches it to
        // mRvVipEquities.
        if (mSlimAdapter == null){
            initVipEquitiesData();
        }
        // Benefit tiles are fixed, each an icon resource plus a label, and this list replaces
        // whatever data the adapter held before.
        List<VipEquitiesBean> vipEquitiesBeans = new ArrayList<>();
        vipEquitiesBeans.add(new VipEquitiesBean(R.mipmap.icon_top_up_vip_logo, "尊贵标识"));
        vipEquitiesBeans.add(new VipEquitiesBean(R.mipmap.icon_top_up_private_look, "私密无限看"));
        vipEquitiesBeans.add(new VipEquitiesBean(R.mipmap.icon_top_up_visitors_record, "访客记录"));
        vipEquitiesBeans.add(new VipEquitiesBean(R.mipmap.icon_top_up_premier_plus, "优先推荐"));
        mSlimAdapter.updateData(vipEquitiesBeans)
                .notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        super.initData();
        ViewUtil.initGrid(_context, mRvTopUpVip, 2, R.dimen.item_margin_12);
        List<TopUpVipBean> topUpVipBeans = new ArrayList<>();
        // Each plan holds an id, a period label, a price string and a checked flag. Only the first
        // plan starts checked, which matches the defaults set at the end of this method.
        topUpVipBeans.add(new TopUpVipBean(1,"1个月","15",true));
        topUpVipBeans.add(new TopUpVipBean(2,"3个月","40",false));
        topUpVipBeans.add(new TopUpVipBean(3,"6个月","70",false));
        topUpVipBeans.add(new TopUpVipBean(4,"12个月","120",false));
        mTopUpVipAdapter = new TopUpVipAdapter(_context, topUpVipBeans, parent ->
                new TopUpVipAdapter.ViewHolder(_context,R.layout.adapter_top_up_money_item, parent,
                    (view, bean, position, extras) -> {
                        // Single selection: clear every flag, set the tapped one, then redraw all
                        // rows so the old highlight goes away. For example, tapping the 3-month
                        // row leaves only id 2 checked and sets money to "40" and state to 2.
                        for (TopUpVipBean item : topUpVipBeans) {
                            item.setCleck(false);
                        }
                        bean.setCleck(true);
                        mTopUpVipAdapter.notifyDataSetChanged();
                        money = bean.getMoney();
                        state = bean.getId();
                }));
        mRvTopUpVip.setAdapter(mTopUpVipAdapter);
        // These defaults mirror the pre-checked first plan, so pressing top-up without tapping any
        // plan sends "15" and 1.
        money = topUpVipBeans.get(0).getMoney();
        state = topUpVipBeans.get(0).getId();
    }

    @OnClick({R.id.btn_top_up_vip, R.id.tv_right})
    @Override
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_top_up_vip:
                // With no price recorded, a toast is shown and no payment screen opens.
                if (StringUtil.isEmpty(money)){
                    showToast(ToastMode.SHORT,"请选择充值金额");
                }else {
                    bundle.putInt("category", 2);//vip:2
                    bundle.putString("money", money);
                    bundle.putString("state", String.valueOf(state));
                    // Request code 1; the returned result is passed to doActivityResult.
                    IntentUtil.startActivityForResult(_context, ZfPayActivity.class,bundle, "支付",1);
                }
                break;
            case R.id.tv_right://明细
                // Index 2 is the third tab of OrderActivity, which moves its pager to this
                // position in initData.
                bundle.putInt( "position", 2);
                IntentUtil.startActivity(_context, OrderActivity.class, bundle, "明细");
                break;
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        super.doActivityResult(requestCode, data);
    }

    @Override
    public void VipResult(UserResult result) {
        // Storing the returned user data means the next onResume shows the updated end time.
        DataUtil.putUserDetail(result.getData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The end time is read again on each resume, so returning from the payment screen shows
        // whatever DataUtil now holds.
        tv_finish_time.setText(DataUtil.getUserDetail().getVipEndTime());
    }

    @Override
    protected boolean isStatusBarTextColorDark() {
        return false;
    }

    private void initVipEquitiesData() {
        // Each VipEquitiesBean fills one item_vip_equities cell, loading its getUrl image into the
        // icon view and putting its name into the label.
        mSlimAdapter = SlimAdapter.create().register(R.layout.item_vip_equities, new SlimInjector<VipEquitiesBean>() {
            @Override
            public void onInject(VipEquitiesBean data, IViewInjector injector) {
                injector.loadImage(R.id.iv_top_up_logo, data.getUrl())
                        .text(R.id.tv_top_up_name, data.getEquitiesName());
            }
        }).attachTo(mRvVipEquities);
    }
}
