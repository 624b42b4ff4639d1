/*
 * Recharge screen. On every resume it shows the coin balance stored in SPUtils, and it lists the
 * preset amounts from DataUtil in a three-column grid with a single selection. It tracks the
 * selected option and its price, and the top-up button opens ZfPayActivity with that price. The
 * title-bar link opens OrderActivity with a details title.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.ui.adapter.TopUpMoneyAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.view.presenter.TopUpPresenter;
import online.fennovio.heixiu.view.view.TopUpView;
import online.fennovio.heixiu.widget.GradientColorTextView;

/**
 * <p>Description: { 充值 }</p>
 */
public class TopUpActivity extends BaseBussActivity<TopUpView, TopUpPresenter> implements TopUpView {

    /**
     * Displays the stored coin count, refreshed in onResume.
     */
    @BindView(R.id.tv_money)
    GradientColorTextView mTvMoney;
    @BindView(R.id.rv_top_up)
    RecyclerView mRvTopUp;

    private TopUpMoneyAdapter mTopUpMoneyAdapter;
    /**
     * The currently selected amount option; money always holds its price and is updated whenever
     * the selection changes.
     */
    private TopUpHeiXiuMoneyBean mHeiXiuMoneyBean;
    String money;

    @Override
    protected TopUpPresenter CreatePresenter() {
        return new TopUpPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // tv_right comes from the base activity's title bar and is repurposed here as a white
        // details link.
        tv_right.setText(_context.getResources().getString(R.string.details_title));
        tv_right.setTextColor(_context.getResources().getColor(R.color.white));
        tv_right.setVisibility(View.VISIBLE);

        ViewUtil.initGrid(_context, mRvTopUp, 3, R.dimen.item_margin);
        List<TopUpHeiXiuMoneyBean> heiXiuMoney = DataUtil.getHeiXiuMoney();
        // The initial selection is the first option whose pitchState is true; later options are
        // not examined.
        for (TopUpHeiXiuMoneyBean mTopUpMoney :
                heiXiuMoney) {
            if (mTopUpMoney.getPitchState()) {
                mHeiXiuMoneyBean = mTopUpMoney;
                break;
            }
        }
        money = mHeiXiuMoneyBean.getPrice();
        // Tapping an item clears the check flag on every option, sets it on the tapped one, and
        // redraws the whole grid, so exactly one item shows as checked. For example, tapping the
        // third item leaves only that item checked and sets money to its price.
        mTopUpMoneyAdapter = new TopUpMoneyAdapter(_context, heiXiuMoney,
                group -> new TopUpMoneyAdapter.ViewHolder(_context, R.layout.adapter_top_up_money_item, group,
                        (view, mHeiXiuMoneyBean, position, extra) -> {
                            for (TopUpHeiXiuMoneyBean bean : heiXiuMoney) {
                                bean.setCleck(false);
                            }
                            mHeiXiuMoneyBean.setCleck(true);
                            // this. is required because the lambda parameter has the same name as
                            // the field and hides it.
                            this.mHeiXiuMoneyBean = mHeiXiuMoneyBean;
                            mTopUpMoneyAdapter.notifyDataSetChanged();
                            money = this.mHeiXiuMoneyBean.getPrice();
                        }));
        mRvTopUp.setAdapter(mTopUpMoneyAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so the balance shown matches whatever SPUtils holds after
        // returning from other screens.
        mTvMoney.setText(String.valueOf(SPUtils.getCoinNumber()));
    }

    @OnClick({
            R.id.tv_right,
            R.id.btn_top_up
    })
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                // OrderActivity receives a position of 2 under the key "position", along with the
                // title.
                bundle.putInt("position", 2);
                IntentUtil.startActivity(_context, OrderActivity.class, bundle, "明细");
                break;
            case R.id.btn_top_up:
                showPayDialog();
                break;
        }
    }

    public void showPayDialog() {
        // An empty price shows a prompt. Otherwise the payment screen gets category 1, the
        // selected option's price, and a null state.
        if (StringUtil.isEmpty(money)) {
            showToast(ToastMode.SHORT, "请选择充值金额");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("category", 1);
            bundle.putString("money", mHeiXiuMoneyBean.getPrice());
            bundle.putString("state", null);
            IntentUtil.startActivity(_context, ZfPayActivity.class, bundle, "支付");
        }
    }

    @Override
    protected boolean isStatusBarTextColorDark() {
        return false;
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_top_up;
    }

}
