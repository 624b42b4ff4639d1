/*
 * Invitation screen: shows the reward pool amount and two hint lines, and leads to a menu of
 * invitation pages, a withdrawal page and a share dialog. Share content is fetched once in
 * initView, while home data is refetched on every onResume so the amount is current after
 * returning from other pages. Both responses arrive through the InviteOneView callbacks, which
 * store money and mShareContentBean for the click handlers; results from activities started for a
 * result are also forwarded to UMShareAPI.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.bean.BaseResult;
import com.andy.fast.util.IntentUtil;
import com.umeng.socialize.UMShareAPI;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.ShareContentBean;
import online.fennovio.heixiu.bean.ShareHomeBean;
import online.fennovio.heixiu.util.ResUtil;
import online.fennovio.heixiu.util.dialog.ShareAlertDialog;
import online.fennovio.heixiu.view.presenter.InviteOnePresenter;
import online.fennovio.heixiu.view.view.InviteOneView;
import online.fennovio.heixiu.widget.MenuView;

/**
 *邀请
 */
public class InviteActivity extends BaseBussActivity<InviteOneView, InviteOnePresenter> implements InviteOneView {

    @BindView(R.id.tv_hint_two)
    TextView        mTvHintTwo;
    @BindView(R.id.tv_hint_one)
    TextView        mTvHintOne;
    @BindView(R.id.tv_jackpot)
    TextView        mTvJackpot;
    @BindView(R.id.tv_draw_money)
    TextView        mTvDrawMoney;
    MenuView menuView;
    /**
     * Last amount from setShareHomeData; it is null until the first successful response and is
     * passed as-is to the withdrawal page.
     */
    String money;
    private ShareContentBean mShareContentBean;
    /**
     * Created on the first invite tap after share content has arrived, then reused.
     */
    ShareAlertDialog mShareAlertDialog;

    @Override
    protected InviteOnePresenter CreatePresenter() {
        return new InviteOnePresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        ib_right.setImageResource(R.mipmap.icon_chat_menu);
        ib_right.setVisibility(View.VISIBLE);
        presenter.getShareContentData(getHeader(), getParams_2());
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getShareHomeData(getHeader(), getParams_2());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick({R.id.ib_right, R.id.tv_draw_money, R.id.btn_invite})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_right:
                // A new MenuView is built on each tap; each entry opens its page and then
                // dismisses the menu through this field.
                menuView = new MenuView(_context, view, R.layout.menu_invite,new MenuView.MeunInitialization() {
                    @Override
                    public void Initialization(View menuLayout) {
                        menuLayout.findViewById(R.id.btn_detail).setOnClickListener(v->{
                            IntentUtil.startActivity(_context,InviteOneDetailActivity.class,null,"\u9080\u8bf7\u660e\u7ec6");
                            menuView.dismiss();
                        });
                        menuLayout.findViewById(R.id.btn_rank).setOnClickListener(v->{
                            IntentUtil.startActivity(_context,InviteRankOneActivity.class,null,"\u9080\u8bf7\u6392\u884c\u699c");
                            menuView.dismiss();
                        });
                        menuLayout.findViewById(R.id.btn_myInvite).setOnClickListener(v->{
                            IntentUtil.startActivity(_context,MyInviteActivity.class,null,"\u6211\u7684\u9080\u8bf7");
                            menuView.dismiss();
                        });
                    }
                });
                break;
            case R.id.tv_draw_money:
                Bundle bundle = new Bundle();
                bundle.putString("money", money);
                bundle.putInt("type", 3);
                IntentUtil.startActivity(_context, WithdrawDepositActivity.class, bundle, ResUtil.getString(_context, R.string.withdraw_deposit_title));
                break;
            case R.id.btn_invite:
                // Before share content has loaded, the invite tap does nothing.
                if (mShareAlertDialog == null && mShareContentBean != null) {
                    mShareAlertDialog = new ShareAlertDialog(_context, mShareContentBean);
                }
                if (mShareAlertDialog != null) {
                    mShareAlertDialog.show();
                }
                break;
        }
    }

    @Override
    public void setShareHomeData(BaseResult<ShareHomeBean> shareHomeBeanBaseResult) {
        // Only code 0 updates the screen. content is split on ';': the first part fills hint one,
        // the second fills hint two and any further parts are ignored, so "a;b;c" shows "a" and
        // "b".
        if (shareHomeBeanBaseResult.getCode() == 0) {
            money = shareHomeBeanBaseResult.getData().getMoney();
            mTvJackpot.setText("\u00a5 " + money);
            String[] text = shareHomeBeanBaseResult.getData().getContent().split(";");
            if (text.length>0){
                mTvHintOne.setText(text[0]);
                if (text.length > 1) {
                    mTvHintTwo.setText(text[1]);
                }
            }
        }
    }

    @Override
    public void setShareContentData(BaseResult<ShareContentBean> shareContentBeanBaseResult) {
        // Stored without checking the code; if it is null, the invite button stays inactive.
        mShareContentBean = shareContentBeanBaseResult.getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK complete the callbacks for the share it
        // launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_invite_one;
    }
}
