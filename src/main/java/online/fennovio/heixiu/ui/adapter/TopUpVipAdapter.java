/*
 * VIP top-up options shown as a list on the shared recycler base adapter. Its binding class fills
 * each holder. initData shows a price and a message, then styles the row as selected or not from
 * the bean's flag.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.TopUpVipBean;
import online.fennovio.heixiu.util.MoneyUtils;

/**
 * vip充值
 */
public class TopUpVipAdapter extends BaseRecyclerViewAdapter<TopUpVipBean> {

    public TopUpVipAdapter(Context context, List<TopUpVipBean> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<TopUpVipBean> {

        /**
         * The field names match the coin item, but here tv_heixiu_money shows the option's
         * message, not a coin amount.
         */
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_heixiu_money)
        TextView tv_heixiu_money;
        @BindView(R.id.ll_top_up_bg)
        RelativeLayout ll_top_up_bg;


        public ViewHolder(Context context, int viewResourceId, ViewGroup parent, OnItemClickListener<TopUpVipBean> listener) {
            super(context, viewResourceId, parent, listener);
        }

        @Override
        public void initData(Context context, TopUpVipBean topUpVipBean, int i) {
            super.initData(context, topUpVipBean, i);
            // Price comes from getMoney here, not getPrice, and goes through
            // MoneyUtils.stringToDouble before the yen sign is added.
            tv_money.setText("¥" + MoneyUtils.stringToDouble(topUpVipBean.getMoney()));
            tv_heixiu_money.setText(topUpVipBean.getMessage());

            // Both branches set colours and background, so a recycled row always shows the current
            // bean's selection state.
            if (topUpVipBean.getCleck()) {
                tv_heixiu_money.setTextColor(context.getResources().getColor(R.color.white));
                tv_money.setTextColor(context.getResources().getColor(R.color.white));
                ll_top_up_bg.setBackgroundResource(R.mipmap.icon_top_up_item_bg_true);
            } else {
                tv_heixiu_money.setTextColor(context.getResources().getColor(R.color.black));
                tv_money.setTextColor(context.getResources().getColor(R.color.black));
                ll_top_up_bg.setBackgroundResource(R.mipmap.icon_top_up_item_bg_false);
            }
        }
    }
}
