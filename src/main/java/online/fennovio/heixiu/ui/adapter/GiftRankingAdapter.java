/*
 * Shows a gift ranking: each GifHankPersonBean row gets a one-based rank number, the person's
 * avatar, a flag icon for the top three places, and a horizontal strip of that person's gifts. The
 * strip is a nested RecyclerView. Each bind configures it with ViewUtil.initList and gives it a
 * new GiftAdapter built from getAllGift.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;
import com.andy.fast.util.ViewUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.GifHankPersonBean;
import online.fennovio.heixiu.util.ImageUtil;

public class GiftRankingAdapter extends BaseRecyclerViewAdapter<GifHankPersonBean> {

    public GiftRankingAdapter(Context context, List<GifHankPersonBean> dataList, ViewHolderCreator viewHolderCreator) {
        super(context, dataList, viewHolderCreator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<GifHankPersonBean> {
        @BindView(R.id.tv_user_ranking)
        TextView tv_user_ranking;
        @BindView(R.id.civ_user_head)
        CircleImageView civ_user_head;
        @BindView(R.id.rv_gift)
        RecyclerView rv_gift;
        @BindView(R.id.iv_ranking_flag)
        ImageView iv_ranking_flag;

        public ViewHolder(Context context, int resLayout, ViewGroup viewGroup, OnItemClickListener<GifHankPersonBean> onItemClickListener) {
            super(context, resLayout, viewGroup, onItemClickListener);
        }

        @Override
        public void initData(Context context, GifHankPersonBean data, int position) {
            super.initData(context, data, position);
            // Rank is the zero-based position plus one, turned into a string by concatenation.
            // Because the addition happens first, position 0 shows 1, not 01.
            tv_user_ranking.setText(position + 1 + "");
            ImageUtil.loadHead(context, data.getAvatar(), civ_user_head, true);

            // Positions 0 to 2 get the first, second and third flags. For example, position 4
            // falls to default, where setBackgroundResource(0) removes the background so a
            // recycled row does not keep a top-three flag.
            switch (position) {
                case 0:
                    iv_ranking_flag.setBackgroundResource(R.mipmap.icon_gift_ranking_first);
                    break;
                case 1:
                    iv_ranking_flag.setBackgroundResource(R.mipmap.icon_gift_ranking_second);
                    break;
                case 2:
                    iv_ranking_flag.setBackgroundResource(R.mipmap.icon_gift_ranking_thirdly);
                    break;
                default:
                    iv_ranking_flag.setBackgroundResource(0);
                    break;
            }

            List<String> gifts = data.getAllGift();
            // The nested list is set up as horizontal on every bind, before its adapter is
            // attached.
            ViewUtil.initList(context, rv_gift, ViewUtil.Model.HORIZONTAL, 0, 0, R.color.transparent);
            // A fresh GiftAdapter is created for each bind, using adapter_gift_item rows and a
            // click listener that does nothing, so tapping a gift icon has no effect here.
            GiftAdapter adapter = new GiftAdapter(_context, gifts, _group ->
                    new GiftAdapter.ViewHolder(_context, R.layout.adapter_gift_item, _group, (_adapter, _view, _data, _position) -> {
                    }));
            rv_gift.setAdapter(adapter);
        }
    }
}
