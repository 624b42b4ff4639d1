/*
 * Shows BaseItem rows in a RecyclerView through the shared base adapter, whose holder fills a
 * title, a message line and, for one item type, a flow of tag chips. Each bind picks between the
 * tag flow and the message by type, then writes the title and message text, falling back to a hint
 * when the content is empty.
 */
package online.fennovio.heixiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewHolder;
import com.andy.fast.ui.adapter.base.OnItemClickListener;
import com.andy.fast.ui.adapter.base.ViewHolderCreator;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.BaseItem;
import online.fennovio.heixiu.bean.LabelBean;

public class BaseItemAdapter extends BaseRecyclerViewAdapter<BaseItem> {
    public BaseItemAdapter(Context context, List<BaseItem> data, ViewHolderCreator creator) {
        super(context, data, creator);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder<BaseItem> {
        @BindView(R.id.tf_label)
        TagFlowLayout tf_label;
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_message)
        TextView tv_message;
        public ViewHolder(Context context, int model, ViewGroup viewGroup, OnItemClickListener<BaseItem> listener) {
            super(context, model, viewGroup, listener);
        }

        @Override
        public void initData(Context context, BaseItem data, int position) {
            super.initData(context, data, position);
            // Type 5 rows show their labels as tags in place of the message, and every other type
            // hides the tag flow. Both visibilities are set again on each bind, so a recycled
            // holder takes the look of the current item.
            if (data.getType()==5){
                tf_label.setVisibility(View.VISIBLE);
                tv_message.setVisibility(View.GONE);
                // A new TagAdapter is built on each bind from the item's label list, so the chips
                // always match the current item.
                tf_label.setAdapter(new TagAdapter<LabelBean>(data.getLabels()) {
                    @Override
                    public View getView(FlowLayout parent, int position, LabelBean data) {
                        TextView inflate =(TextView)ViewUtil.createItemView(_context, R.layout.adapter_label_list_item, parent);
                        inflate.setText(data.getName());
                        // A chip takes neither focus nor clicks itself.
                        inflate.setFocusable(false);
                        inflate.setClickable(false);
                        return inflate;
                    }
                });
            }else{
                tf_label.setVisibility(View.GONE);
                tv_message.setVisibility(View.VISIBLE);
            }
            tv_left.setText(data.getTitle());
            tv_message.setText(data.getContent());
            // With empty content the hint shows through the empty text; otherwise the content is
            // set.
            if (StringUtil.isEmpty(data.getContent())){
                tv_message.setHint(data.getHint());
            }else{
                tv_message.setText(data.getContent());
            }
        }
    }
}
