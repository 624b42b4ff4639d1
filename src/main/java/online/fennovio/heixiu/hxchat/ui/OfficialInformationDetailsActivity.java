/*
 * Shows one official message in full. initData reads the message id from the intent and requests
 * its details with that id as nid. setOfficialMsgDetailsResult then shows one of two layouts.
 * Types 1, 2 and 5 show the system layout with text and time. Types 3, 4, 6 and 7 show the money
 * layout with a title for that type, the amount, the order state, the accounting date and the
 * order id. Any other type, a non-zero code or null data changes nothing on screen.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.bean.BaseResult;

import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.OfficialMessageBean;
import online.fennovio.heixiu.util.MoneyUtils;
import online.fennovio.heixiu.view.presenter.OfficialInformationDetailsPresenter;
import online.fennovio.heixiu.view.view.OfficialInformationDetailsView;

/**
 * 官方信息详情
 */
public class OfficialInformationDetailsActivity extends BaseBussActivity<OfficialInformationDetailsView, OfficialInformationDetailsPresenter> implements OfficialInformationDetailsView {

    @Override
    protected OfficialInformationDetailsPresenter CreatePresenter() {
        return new OfficialInformationDetailsPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_official_information_details;
    }

    /**
     * Holds the id taken from the intent, which is 0 when no id was passed.
     */
    private int mId;
    @BindView(R.id.tv_content)
    TextView mTvContent;   //系统消息平台返回的文字内容
    @BindView(R.id.tv_date_item)
    TextView mTvDateItem;  //系统消息平台返回的时间
    @BindView(R.id.ll_system)
    LinearLayout mLlSystem; // 系统消息的数据的布局
    @BindView(R.id.tv_moeny)
    TextView mTvMoeny;  //消费/收入金额
    @BindView(R.id.tv_account)
    TextView mTvAccount; //订单状态
    @BindView(R.id.tv_into_time)
    TextView mTvIntoTime; //进账时间
    @BindView(R.id.tv_mark)
    TextView mTvMark; //交易号
    @BindView(R.id.ll_money)
    LinearLayout mLlMoney; // 钱款的数据布局
    @BindView(R.id.tv_title_type)
    TextView tv_title_type; //标题

    @Override
    protected void initData() {
        super.initData();

        // The key must match the one written by OfficialInformationActivity.
        mId = getIntent().getIntExtra("official_information_id", 0);
        Map<String, Object> params = getParams_2();
        // The server expects the message id under the name nid.
        params.put("nid", mId);
        presenter.getOfficialMsgDetails(getHeader(), params);

    }

    /**
     * Left empty: the view interface requires this method, but this screen never sends the
     * mark-as-read request.
     */
    @Override
    public void setUpdataOfficialmsgData(BaseResult baseResult) {

    }

    @Override
    public void setOfficialMsgDetailsResult(BaseResult<OfficialMessageBean> officialMessageBeanBaseResult) {
        // Only code 0 with non-null data updates the screen.
        if (officialMessageBeanBaseResult.getCode()==0){
            if (officialMessageBeanBaseResult.getData()!=null){
                OfficialMessageBean data = officialMessageBeanBaseResult.getData();
                switch (data.getMsgType()){
                    case 1:
                    case 2:
                    case 5:
                        // Exactly one of the two layouts is made visible, so fields from an
                        // earlier state are not shown together.
                        mLlMoney.setVisibility(View.GONE);
                        mLlSystem.setVisibility(View.VISIBLE);
                        mTvContent.setText(data.getMsgContent());
                        mTvDateItem.setText(data.getTime());
                        break;
                    case 3:
                    case 4:
                    case 6:
                    case 7:
                        // Each money type gets its own title; the outer case list guarantees one
                        // of these four branches matches.
                        if (data.getMsgType() == 3){
                            tv_title_type.setText("充值到账通知");
                        }else if (data.getMsgType() == 4){
                            tv_title_type.setText("提现通知");
                        }else if (data.getMsgType() == 6){
                            tv_title_type.setText("提现发起通知");
                        }else if (data.getMsgType() == 7){
                            tv_title_type.setText("充VIP通知");
                        }
                        mLlMoney.setVisibility(View.VISIBLE);
                        mLlSystem.setVisibility(View.GONE);
                        // The amount string is passed through MoneyUtils.stringToDouble and
                        // prefixed with the yuan sign.
                        mTvMoeny.setText("¥" +MoneyUtils.stringToDouble(data.getWithdrawMoney()));
                        // Each value is inserted into a format string resource, so the label text
                        // comes from resources and not from this code.
                        mTvAccount.setText(_context.getResources().getString(R.string.current_state,data.getOrderState()));
                        mTvIntoTime.setText(_context.getResources().getString(R.string.accounting_date,data.getAccountingDate()));
                        mTvMark.setText(_context.getResources().getString(R.string.trasaction_id,data.getOrderId()));
                        break;
                }
            }
        }
    }
}
