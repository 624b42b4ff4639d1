/*
 * Lists plain strings, one per row, each shown in a single text view. Two nested interfaces adapt
 * the library's callbacks. One lets a holder creator be written as createView. The other turns the
 * library's item click into onClick, with the row's parent passed in.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;

import java.util.List;

import online.fennovio.heixiu.R;

/**
 * 版本更新内容列表
 */
public class UpdataApkContentAdapter extends BaseRecyclerViewAdapter<String> {

    public UpdataApkContentAdapter(Context context, List<String> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    /**
     * The holder creator, written as createView.
     */
    public interface OnViewChangeListener extends ViewHolderCreator<ViewHolder> {
        /**
         * The only abstract method, so the interface can be given as a lambda.
         */
        ViewHolder createView(ViewGroup parent);

        @Override
        default ViewHolder createHolder(ViewGroup parent) {
            // Library hook; forwards to createView unchanged.
            return createView(parent);
        }
    }

    /**
     * The item click listener, written as onClick; parent is the list the row sits in.
     */
    public interface OnItemClickListener extends com.andy.fast.ui.adapter.base.OnItemClickListener<String> {
        void onClick(View view, String item, int position, ViewGroup parent);

        @Override
        default void onItemClick(View view, String item, int position, Object... args) {
            // Extra args are dropped. The parent is read from the clicked view, so a view with no
            // parent passes null and a parent that is not a ViewGroup fails the cast.
            onClick(view, item, position, (ViewGroup) view.getParent());
        }
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<String> {

        @BindView(R.id.tv_updata_apk_item_data)
        TextView tv_updata_apk_item_data;

        /**
         * Takes the nested listener type, so callers must pass one of those rather than any
         * library listener.
         */
        public ViewHolder(Context context, int viewResourceId, ViewGroup parent, OnItemClickListener listener) {
            super(context, viewResourceId, parent, listener);
        }

        @Override
        protected void initData(Context context, String itemData, int position) {
            super.initData(context, itemData, position);
            // The item string is shown exactly as given.
            tv_updata_apk_item_data.setText(itemData);
        }
    }
}
