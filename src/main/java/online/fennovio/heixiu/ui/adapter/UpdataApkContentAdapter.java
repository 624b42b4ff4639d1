package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;

/**
 * 版本更新内容列表
 */
public class UpdataApkContentAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Each list item is one line of update notes, shown as plain text.
     */
    public UpdataApkContentAdapter(Context context, List<String> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<String> {

        @BindView(R.id.tv_updata_apk_item_data)
        TextView tv_updata_apk_item_data;

        public ViewHolder(Context context, int viewResourceId, ViewGroup parent, OnItemClickListener<String> listener) {
            super(context, viewResourceId, parent, listener);
        }

        @Override
        protected void initData(Context context, String itemData, int position) {
            super.initData(context, itemData, position);
            // Text is set on every bind, so reused rows never keep an earlier line.
            tv_updata_apk_item_data.setText(itemData);
        }
    }
}
