/*
 * Coin top-up packages shown as a list on the shared BaseRecyclerViewAdapter, which takes the data
 * and a holder creator. The binding class in this package injects each ViewHolder's four views.
 * initData then sets price, coin amount, discount badge and selected style from one bean. Unlike
 * the grid adapter it has no paging and no empty cells.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.MoneyUtils;

/**
 * 充值黑秀币
 */
public class TopUpMoneyAdapter extends BaseRecyclerViewAdapter<TopUpHeiXiuMoneyBean> {

    public TopUpMoneyAdapter(Context context, List<TopUpHeiXiuMoneyBean> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<TopUpHeiXiuMoneyBean> {

        /**
         * These fields are package-private so the binding class in the same package can assign
         * them.
         */
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_heixiu_money)
        TextView tv_heixiu_money;
        @BindView(R.id.ll_top_up_bg)
        RelativeLayout ll_top_up_bg;
        @BindView(R.id.iv_top_up_discounts)
        ImageView iv_top_up_discounts;


        public ViewHolder(Context context, int viewResourceId, ViewGroup parent, OnItemClickListener<TopUpHeiXiuMoneyBean> listener) {
            super(context, viewResourceId, parent, listener);
        }

        @Override
        public void initData(Context context, TopUpHeiXiuMoneyBean topUpHeiXiuMoneyBean, int i) {
            super.initData(context, topUpHeiXiuMoneyBean, i);
            // Price and coin are written without null checks, so every bean here needs both values
            // present.
            tv_money.setText("¥" + MoneyUtils.stringToDouble(topUpHeiXiuMoneyBean.getPrice()));
            tv_heixiu_money.setText(topUpHeiXiuMoneyBean.getCoin() + "聊币");
            // The badge is hidden in the else branch so a recycled holder never keeps an earlier
            // row's badge.
            if (topUpHeiXiuMoneyBean.getUrl() != null && topUpHeiXiuMoneyBean.getMarkState()) {
                iv_top_up_discounts.setVisibility(View.VISIBLE);
                ImageUtil.loadLeastImage(context, topUpHeiXiuMoneyBean.getUrl(), iv_top_up_discounts);
            } else {
                iv_top_up_discounts.setVisibility(View.GONE);
            }

            // getCleck marks the chosen package: white text on the true background, else black
            // text on the false background. These are the same resources the grid adapter uses.
            if (topUpHeiXiuMoneyBean.getCleck()) {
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
