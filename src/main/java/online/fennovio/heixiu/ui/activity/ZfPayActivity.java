/*
 * Lets the user pick a payment method and runs an Alipay payment for a top-up. Picking Alipay
 * sends category, money, pattern and state from the intent to the presenter. Its setAliPayData
 * reply supplies an order string and a platform order id, which are kept in fields for the later
 * steps. The order string goes to the Alipay SDK on a worker thread, and the result comes back
 * through mHandler on the main thread. A success status asks the presenter to confirm the order by
 * id, and setPayOkData then updates the locally stored coin count.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.ToastUtil;
import com.andy.fast.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseZfBussActivity;
import online.fennovio.heixiu.bean.AliPayBean;
import online.fennovio.heixiu.bean.HomeRechargeResult;
import online.fennovio.heixiu.bean.PayBean;
import online.fennovio.heixiu.bean.PayResult;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.bean.ZfPayBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.ui.adapter.PayAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.RingtoneUtils;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.view.presenter.ZfPayPresenter;
import online.fennovio.heixiu.view.view.ZfPayView;

public class ZfPayActivity extends BaseZfBussActivity<ZfPayView, ZfPayPresenter> implements ZfPayView {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    PayAdapter adapter;

    /**
     * Set in setAliPayData before the worker thread starts, then read by payRunnable on that
     * thread.
     */
    private String mOrderInfo;



    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_zf_pay;
    }

    @Override
    protected ZfPayPresenter CreatePresenter() {
        return new ZfPayPresenter();
    }

    /**
     * Category defaults to 1 when the extra is missing. Money and state have no default and are
     * null when their extras are absent.
     */
    private int mCategory;
    private String mState;
    private String mMoney;
    /**
     * Copied from MyApplication.VIDEO_TOP_UP_TYPE when data loads. A value of 1 adds to the stored
     * coin count. Any other value, including null, replaces the count with the server's figure.
     */
    private Integer mType;

    @Override
    protected void initData() {
        super.initData();
        mCategory = getIntent().getIntExtra("category", 1);
        mType = MyApplication.VIDEO_TOP_UP_TYPE;
        mMoney = getIntent().getStringExtra("money");
        mState = getIntent().getStringExtra("state");
        // A two-column grid, so the two methods sit side by side.
        ViewUtil.initGrid(_context, mRecyclerView, 2, R.dimen.item_margin);
        tv_title.setText("选择支付方式");
        List<PayBean> payBeans = new ArrayList<>();
        payBeans.add(new PayBean(1, R.mipmap.icon_share_wx, "微信"));
        payBeans.add(new PayBean(2, R.mipmap.icon_alipay, "支付宝"));
        adapter = new PayAdapter(_context,
                payBeans,
                parent -> new PayAdapter.ViewHolder(_context, R.layout.adapter_pay_item, parent, (view, bean, position, payloads) -> {
                    // Only id 2 starts a payment, and pattern carries that id. Id 1 only shows a
                    // coming-soon toast.
                    if (bean.getId() == 2) {
                        Map<String, Object> params = getParams_2();
                        params.put("category", mCategory);
                        params.put("money", mMoney);
                        params.put("pattern", bean.getId());
                        params.put("state", mState);
                        presenter.getAliPayData(getHeader(), params);
                    } else if (bean.getId() == 1) {
                        ToastUtil.obtain().Short(_context, "敬请期待。。。");
                    }
                }));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Platform order id from setAliPayData, sent as oid to confirm the payment once the SDK
     * reports success.
     */
    private String mOrderId;

    /**
     * Both the close icon and the backdrop just leave the screen.
     */
    @Override
    @OnClick({R.id.iv_close, R.id.rl_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.rl_bg:
                onBackPressed();
                break;
        }
    }

    @Override
    public void setHomeRechargeData(HomeRechargeResult result) {
        showToast(ToastMode.SHORT, "支付成功");
        LogUtils.d(mType + "---------------------------决定是否进行加加还是直接赋值");
        // The null check avoids unboxing a null Integer. With type 1 and money "6", 6 × 100 = 600
        // coins are added to the stored count. parseInt throws if money is null or not a whole
        // number.
        if (mType != null && mType == 1) {
            SPUtils.putCoinNumber(SPUtils.getCoinNumber() + (Integer.parseInt(mMoney)) * 100);
        } else {
            SPUtils.putCoinNumber(result.getData());
        }
        onBackPressed();
    }

    @Override
    public void setAliPayData(BaseResult<AliPayBean> result) {
        // Code 0 means the server created the order. Any other code shows the server's message,
        // and no payment starts.
        if (result.getCode() == 0) {
            mOrderInfo = result.getData().getOrderStr();
            LogUtils.d("支付宝-------------" + mOrderInfo);
            mOrderId = result.getData().getPlatformOrderId();
            LogUtils.d("支付宝-------------" + mOrderId);
            // payV2 blocks until the payment ends, so it runs on a new thread instead of the main
            // thread.
            new Thread(payRunnable).start();
        } else {
            showToast(ToastMode.SHORT, result.getMessage());
        }
    }

    @Override
    public void setPayOkData(BaseResult<ZfPayBean> result) {
        // Treats the order as paid only when the code is 0 and the state is 2. Anything else shows
        // the failure toast.
        if (result.getCode() == 0 && result.getData().getState() == 2) {
            onBackPressed();
            showToast(ToastMode.SHORT, "支付成功");

            if (result.getData().getState() != 2) {
                if (result.getData().getVipEndTime() != null) {
                    UserBean userBean = DataUtil.getUserDetail();
                    userBean.setVipEndTime(result.getData().getVipEndTime());
                    DataUtil.putUserDetail(userBean);
                }
            } else {
                // Type 1 adds rechargeCoin to the stored count, so 500 stored plus 600 gives 1100.
                // Other types replace the count with coinNumber from the server.
                if (mType != null && mType == 1) {
                    SPUtils.putCoinNumber(SPUtils.getCoinNumber() + result.getData().getRechargeCoin());
                } else {
                    SPUtils.putCoinNumber(result.getData().getCoinNumber());
                }
            }
        } else {
            showToast(ToastMode.SHORT, "支付失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        RingtoneUtils.videoData(getContext());
    }

    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(ZfPayActivity.this);
            // The true flag asks the SDK to show its loading UI. The call returns the result map
            // only after the user finishes or leaves the payment.
            Map<String, String> result = alipay.payV2(mOrderInfo, true);
            LogUtils.d(result.toString());
            Message msg = new Message();
            // 2 is the only code that mHandler acts on.
            msg.what = 2;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Built without a Looper argument while the activity is constructed on the main thread, so
     * handleMessage runs there, where the presenter call and the toasts are made.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                PayResult alipayResult = new PayResult((Map<String, String>) msg.obj);
                alipayResult.getResult();
                // 9000 is the Alipay success status. Only that status confirms the order with the
                // server; any other closes the screen with a retry message.
                if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                    Map<String, Object> params = getParams_2();
                    params.put("oid", mOrderId);
                    presenter.getPayOkData(getHeader(), params);
                    LogUtils.d("成功");
                } else {
                    onBackPressed();
                    showToast(ToastMode.SHORT, "支付失败,请重新支付");
                }
                // Clears any other queued messages or callbacks once a result has been handled.
                mHandler.removeCallbacksAndMessages(null);
            }
        }
    };
}
