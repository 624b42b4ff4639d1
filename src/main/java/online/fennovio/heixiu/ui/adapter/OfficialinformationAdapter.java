/*
 * Shows official messages of mixed kinds through two row holders that share the
 * OfficialMessageBean type. SystemMsgHolder shows notices as a title, content and date.
 * WithdrawMsgHolder shows money notices as an amount, account, accounting date and memo under a
 * title and a type label. The adapter extends BaseRecyclerAdapter with a ViewHoldersCreator and
 * holds no logic of its own for picking between the two holders. Each holder chooses its title
 * text from getMsgType: SystemMsgHolder handles types 1, 2 and 5, and WithdrawMsgHolder handles
 * types 3, 4, 6 and 7.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHoldersCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.OfficialMessageBean;
import online.fennovio.heixiu.util.MoneyUtils;

public class OfficialinformationAdapter extends BaseRecyclerAdapter< OfficialMessageBean> {
    public OfficialinformationAdapter(Context context, List< OfficialMessageBean> list, ViewHoldersCreator viewHoldersCreator) {
        super(context, list, viewHoldersCreator);
    }
    public static class SystemMsgHolder extends BaseRecyclerViewHolder< OfficialMessageBean> {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_content)
        TextView tv_content;


        @BindView(R.id.tv_date_item)
        TextView tv_date_item;

        public SystemMsgHolder(Context context, int itemId, ViewGroup parent, OnItemClickListener<OfficialMessageBean> onItemClickListener) {
            super(context, itemId, parent, onItemClickListener);
        }

        @Override
        protected void initData(Context context,  OfficialMessageBean itemData, int position) {
            super.initData(context, itemData, position);
            // getMsgType is an Integer, read here through intValue, so it must not be null. Types
            // 1 and 2 both give the title 官方通知, and type 5 gives 会员到期通知.
            if(itemData.getMsgType().intValue()==1){
                tv_title.setText("官方通知");
            }else if(itemData.getMsgType().intValue()==2){
                tv_title.setText("官方通知");
            }else if(itemData.getMsgType().intValue()==5){
                tv_title.setText("会员到期通知");
            }
            // Content and date are written for every message, whatever its type.
            tv_content.setText(itemData.getMsgContent());
            tv_date_item.setText(itemData.getTime());

        }
    }
    public static class WithdrawMsgHolder extends BaseRecyclerViewHolder< OfficialMessageBean> {
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_moeny)
        TextView tv_moeny;

        @BindView(R.id.tv_account)
        TextView tv_account;
        @BindView(R.id.tv_into_time)
        TextView tv_into_time;
        @BindView(R.id.tv_mark)
        TextView tv_mark;
        @BindView(R.id.tv_title_type)
        TextView tv_title_type;

        public WithdrawMsgHolder(Context context, int itemId, ViewGroup parent, OnItemClickListener<OfficialMessageBean> onItemClickListener) {
            super(context, itemId, parent, onItemClickListener);
        }

        @Override
        protected void initData(Context context,  OfficialMessageBean itemData, int position) {
            super.initData(context, itemData, position);
            // Here the Integer is unboxed by ==, so getMsgType must again be non-null. Each of
            // types 3, 4, 6 and 7 sets both the header title and the shorter type label.
            if(itemData.getMsgType()==3){
                tv_title.setText("充值到账通知");
                tv_title_type.setText("充值到账");
            }else if(itemData.getMsgType()==4){
                tv_title.setText("提现通知");
                tv_title_type.setText("提现通知");
            }else if(itemData.getMsgType()==6){
                tv_title.setText("提现发起通知");
                tv_title_type.setText("提现发起");
            }else if(itemData.getMsgType()==7){
                tv_title.setText("充VIP通知");
                tv_title_type.setText("开通VIP");
            }
            // The withdraw amount string goes through MoneyUtils.stringToDouble and is shown after
            // ¥. For example, if that returns the double 100.0, the view reads ¥100.0.
            tv_moeny.setText("¥"+ MoneyUtils.stringToDouble(itemData.getWithdrawMoney()));
            // The account, accounting date and memo labels come from the cash_account,
            // accounting_date and memo string resources. Each is formatted with one bean value
            // through getString with format arguments, so the wording stays in resources and only
            // the value comes from the message.
            tv_account.setText(context.getResources().getString(R.string.cash_account,itemData.getAccount()));
            tv_into_time.setText(context.getResources().getString(R.string.accounting_date,itemData.getAccountingDate()));
            tv_mark.setText(context.getResources().getString(R.string.memo,itemData.getMark()));

        }
    }
}
