/*
 * Alipay binding screen. On each resume it shows the stored account name and asks the presenter
 * whether a binding exists; setPayAliPayBindExists stores the answer and switches the row label
 * between bind and unbind. Tapping the row opens BandZFPayActivity when no binding exists.
 * Otherwise it shows a confirm dialog that sends the bind request with state 2. If that request
 * returns code 0, the stored account is cleared and the screen closes.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.ToastUtil;

import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.PayAliPayBindExistsBean;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.dialog.HintAlertDialog;
import online.fennovio.heixiu.view.presenter.PayMannagerPresenter;
import online.fennovio.heixiu.view.view.PayManagerView;

public class PayManagerActivity extends BaseBussActivity<PayManagerView, PayMannagerPresenter> implements PayManagerView {
    /**
     * Null means the last check found no binding; this value drives both the label and the click
     * branch.
     */
    private PayAliPayBindExistsBean mBindExistsBean;
    /**
     * Created on the first unbind tap and reused afterwards, so its confirm listener is attached
     * only once.
     */
    private HintAlertDialog mHintAlertDialog;
    @BindView(R.id.tv_alipay_left)
    TextView mTvAlipayLeft;
    @BindView(R.id.tv_zfb_username)
    TextView tv_zfb_username;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_pay_manager;
    }

    @Override
    protected PayMannagerPresenter CreatePresenter() {
        return new PayMannagerPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.rl_alipay})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay://支付宝
                if(null != mBindExistsBean) {
                    if (null == mHintAlertDialog) {
                        mHintAlertDialog = new HintAlertDialog(_context, 6)
                                .setConfirmClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Params are built when confirm is pressed, not when the
                                        // dialog is created.
                                        Map<String, Object> params_2 = getParams_2();
                                        // State 2 is the value sent for the request whose
                                        // successful result clears the stored account below.
                                        params_2.put("state", 2);
                                        presenter.getPayAliPayBind(getHeader(), params_2);
                                    }
                                });
                    }
                    mHintAlertDialog.show();
                } else {
                    IntentUtil.startActivity(_context, BandZFPayActivity.class
                            , null
                            , ResUtil.getString(_context, R.string.band_zfb_title));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tv_zfb_username.setText(DataUtil.getUserDetail().getAlipayAccount());
        // The check is repeated on every resume, so returning from BandZFPayActivity refreshes
        // both the label and the click behaviour.
        presenter.getPayAliPayBindExists(getHeader(), getParams_2());
    }

    @Override
    public void setPayAliPayBindExists(BaseResult<PayAliPayBindExistsBean> result) {
        mBindExistsBean = result.getData();
        if(null == mBindExistsBean) {
            mTvAlipayLeft.setText("绑定支付宝");
        } else {
            mTvAlipayLeft.setText("解绑支付宝");
        }
    }

    @Override
    public void setPayAliPayBind(BaseResult result) {
        // Only code 0 is handled; any other code leaves the screen and the stored data unchanged.
        if(0 == result.getCode()) {
            UserBean userDetail = DataUtil.getUserDetail();
            // Storing an empty account means the name field shows empty the next time any screen
            // reads the user detail.
            userDetail.setAlipayAccount("");
            DataUtil.putUserDetail(userDetail);
            ToastUtil.obtain().Short(_context, "解绑成功");
            onBackPressed();
        }
    }
}
