/*
 * Fills a fixed grid of six cells for one page of coin top-up packages, using a list supplied
 * through setData. A cell's list index is page * count + position, so each adapter instance shows
 * one window of the shared list. Cells past the list's end get an empty layout. Each filled cell
 * shows price, coin amount, an optional discount badge and a selected or unselected style, and a
 * tap hands that cell's bean to the registered listener. setData must run before the grid draws,
 * because getView reads the list's size.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.util.ImageUtil;
import online.fennovio.heixiu.util.MoneyUtils;

/**
 * 充值黑秀币
 */
public class TopUpAdapter extends BaseAdapter {
    /**
     * Zero-based page number; together with count it picks which slice of gifts this grid shows.
     */
    private int page;
    private Context context;
    /**
     * Full list shared across pages; it is null until setData replaces it.
     */
    private List<TopUpHeiXiuMoneyBean> gifts;

    //一页展示多少数据,所以可定制
    private int count;

    /**
     * Swaps in the whole list and asks the grid to redraw all six cells.
     */
    public void setData(List<TopUpHeiXiuMoneyBean> gifts) {
        this.gifts = gifts;
        notifyDataSetChanged();
    }

    /**
     * @param context
     * @param page    第几页
     * @param count   一页显示的个数
     */
    public TopUpAdapter(Context context, int page, int count) {
        this.page = page;
        this.count = count;
        this.context = context;
    }

    @Override
    public int getCount() {
        //固定显示6格,没有数据的格子显示空布局
        return 6;
    }

    @Override
    public TopUpHeiXiuMoneyBean getItem(int position) {
        // Uses the same page offset as getView: page 1, count 6, position 2 reads index 8, so this
        // only suits cells that getView filled.
        return gifts.get(page * count + position);
    }

    @Override
    public long getItemId(int position) {
        // Every cell reports id 0, so ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view;
        // Example: page 1, count 6, position 2 gives index 8. A list of 8 items (indices 0 to 7)
        // fails the size check below, so that cell gets the empty layout.
        int index = page * count + position;
        if (gifts.size() > index) {
            final TopUpHeiXiuMoneyBean catogary = gifts.get(page * count + position);
            // Empty cells carry no ViewHolder tag, so a recycled empty cell is never reused for
            // data; a fresh item view is inflated instead.
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.adapter_top_up_money_item, null);
                holder.tv_heixiu_money = (TextView) view.findViewById(R.id.tv_heixiu_money);
                holder.tv_money = (TextView) view.findViewById(R.id.tv_money);
                holder.ll_top_up_bg = (RelativeLayout) view.findViewById(R.id.ll_top_up_bg);
                holder.iv_top_up_discounts = (ImageView) view.findViewById(R.id.iv_top_up_discounts);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }
            if (holder != null) {
                if (holder.tv_money != null && catogary.getPrice() != null) {
                    holder.tv_money.setText("¥" + MoneyUtils.stringToDouble(catogary.getPrice()));
                }
                if (holder.tv_heixiu_money != null && catogary.getCoin() != null) {
                    holder.tv_heixiu_money.setText(catogary.getCoin() + "聊币");
                }
                // The badge shows only when the bean has a URL and its mark state is set.
                // Otherwise it is hidden, so a reused cell drops an earlier badge.
                if (catogary.getUrl() != null && catogary.getMarkState()) {
                    holder.iv_top_up_discounts.setVisibility(View.VISIBLE);
                    ImageUtil.loadLeastImage(context, catogary.getUrl(), holder.iv_top_up_discounts);
                } else {
                    holder.iv_top_up_discounts.setVisibility(View.GONE);
                }
                // Both branches set both text colours and the background, so a reused cell always
                // takes this bean's selection style.
                if (catogary.getCleck()) {
                    holder.tv_heixiu_money.setTextColor(context.getResources().getColor(R.color.white));
                    holder.tv_money.setTextColor(context.getResources().getColor(R.color.white));
                    holder.ll_top_up_bg.setBackgroundResource(R.mipmap.icon_top_up_item_bg_true);
                } else {
                    holder.tv_heixiu_money.setTextColor(context.getResources().getColor(R.color.black));
                    holder.tv_money.setTextColor(context.getResources().getColor(R.color.black));
                    holder.ll_top_up_bg.setBackgroundResource(R.mipmap.icon_top_up_item_bg_false);
                }
                // A new listener is attached on each bind so the tap reports this cell's bean. The
                // listener field is read at tap time, so one registered after binding still
                // receives taps.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTopUpViewClickListener != null) {
                            onTopUpViewClickListener.click(catogary);
                        }
                    }
                });
            }
        } else {
            // Placeholder cell with no tag and no click handler.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_top_up_money_item_no_data, null);
        }
        return view;
    }

    public class ViewHolder {
        public TextView tv_money, tv_heixiu_money;
        public RelativeLayout ll_top_up_bg;
        public ImageView iv_top_up_discounts;
    }

    public OnTopUpViewClickListener onTopUpViewClickListener;

    /**
     * Stores the callback that every filled cell's tap handler calls; null means taps are ignored.
     */
    public void setOnGridViewClickListener(OnTopUpViewClickListener onTopUpViewClickListener) {
        this.onTopUpViewClickListener = onTopUpViewClickListener;
    }

    public interface OnTopUpViewClickListener {
        void click(TopUpHeiXiuMoneyBean gift);
    }
}
