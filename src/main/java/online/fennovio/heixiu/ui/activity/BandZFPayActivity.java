/*
 * A screen that binds a payment account to the user. It fills the account and real-name fields
 * from the cached user detail, checks both when the bind button is pressed, and sends them through
 * the presenter. When the presenter reports success through setPayAliPayBind, the trimmed inputs
 * are written into the cached user detail and the screen closes.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.StringUtil;

import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.UserBean;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.view.presenter.BandZFPayPresenter;
import online.fennovio.heixiu.view.view.BandZFPayView;

public class BandZFPayActivity extends BaseBussActivity<BandZFPayView, BandZFPayPresenter> implements BandZFPayView {


    @BindView(R.id.et_zfb_account_number)
    EditText mEtZfbAccountNumber;
    @BindView(R.id.et_username)
    EditText mEtUsername;


    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_band_zf_pau;
    }

    @Override
    protected BandZFPayPresenter CreatePresenter() {
        return new BandZFPayPresenter();
    }


    @Override
    protected void initData() {
        super.initData();
        // Both fields start from DataUtil's cached user, so the user edits the currently stored
        // values rather than starting from blank fields.
        mEtZfbAccountNumber.setText(DataUtil.getUserDetail().getAlipayAccount());
        mEtUsername.setText(DataUtil.getUserDetail().getRealname());
    }

    @Override
    @OnClick(R.id.btn_band)
    public void onViewClicked(View v) {


        switch (v.getId()) {

            case R.id.btn_band:

                // This emptiness check uses the untrimmed text, while the request below sends
                // trimmed values.
                if (StringUtil.isEmpty(mEtZfbAccountNumber.getText().toString())) {
                    showToast(ToastMode.SHORT, "账号不能为空！");
                    return;
                }

                if (StringUtil.isEmpty(mEtUsername.getText().toString())) {
                    showToast(ToastMode.SHORT, "姓名不能为空！");
                    return;
                }


                // getParams_2 supplies the base request map, and the three fields are added on top
                // of it; state is fixed at 1 for every bind request.
                Map<String, Object> params = getParams_2();
                params.put("account", mEtZfbAccountNumber.getText().toString().trim());
                params.put("realname", mEtUsername.getText().toString().trim());
                params.put("state", 1);
                // The reply does not come back here; it arrives later in setPayAliPayBind.
                presenter.getPayAliPayBind(getHeader(), params);
                break;

        }

    }


    @Override
    public void setPayAliPayBind(BaseResult bean) {


        // Only code 0 is handled. Any other code leaves the cache unchanged and keeps the screen
        // open, and this method shows no message for it.
        if (bean.getCode() == 0) {


            UserBean userDetail = DataUtil.getUserDetail();

            // The account and the real name are both written back.
            userDetail.setAlipayAccount(mEtZfbAccountNumber.getText().toString().trim());
            userDetail.setRealname(mEtUsername.getText().toString().trim());

            // Putting the changed object back means later DataUtil.getUserDetail calls return the
            // new values, including the prefill in initData the next time this screen opens.
            DataUtil.putUserDetail(userDetail);

            new UserInfoActivity();

            // The screen is left only after a successful bind.
            onBackPressed();

        }


    }


}
