/*
 * Shows one page of a shared gift list in a grid: the adapter holds the whole list and maps its
 * positions onto the slice for its page. setGifts swaps in a new list and redraws. Each cell shows
 * the gift image, name and coin price, with a framed background when the gift is marked selected;
 * a tap passes the gift to the listener.
 */
package online.fennovio.heixiu.hxchat.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.hxchat.domain.Gift;
import online.fennovio.heixiu.util.ImageUtil;

/**
 * 礼物列表中一页的礼物（第 pageIndex 页，每页 pageSize 个）
 */
public class GiftGridViewAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final int mPageIndex;
    private final int mPageSize;
    private ArrayList<Gift> mGifts = new ArrayList<>();
    private OnGridViewClickListener mListener;

    public GiftGridViewAdapter(Activity activity, int pageIndex, int pageSize) {
        mActivity = activity;
        mPageIndex = pageIndex;
        mPageSize = pageSize;
    }

    public void setGifts(ArrayList<Gift> gifts) {
        mGifts = gifts;
        notifyDataSetChanged();
    }

    public void setOnGridViewClickListener(OnGridViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        // Items left for this page, capped at pageSize; with 10 gifts and pageSize 8, page 0 shows
        // 8, page 1 shows 2 and page 2 gets max(0, -6) = 0.
        return Math.max(0, Math.min(mPageSize, mGifts.size() - mPageIndex * mPageSize));
    }

    @Override
    public Gift getItem(int position) {
        // Page 1, position 0 with pageSize 8 reads index 8.
        return mGifts.get(mPageIndex * mPageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.adapter_gif_item, parent, false);
        }
        final Gift gift = getItem(position);
        ImageUtil.load(mActivity, gift.img, (ImageView) convertView.findViewById(R.id.iv_gif), true);
        TextView tvCount = convertView.findViewById(R.id.tv_count);
        tvCount.setGravity(Gravity.CENTER);
        tvCount.setText(gift.name + "\n" + gift.coin + "聊币");
        // Selection lives on the Gift and is never set here, so whoever changes it must call
        // notifyDataSetChanged to redraw.
        convertView.setBackgroundResource(gift.isOnClick() ? R.drawable.shape_rectangle_with_rim_5 : R.drawable.shape_rectangle_with_5);
        convertView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.click(gift);
            }
        });
        return convertView;
    }

    public interface OnGridViewClickListener {
        void click(Gift gift);
    }
}
