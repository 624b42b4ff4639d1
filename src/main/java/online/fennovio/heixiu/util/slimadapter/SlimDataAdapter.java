/*
 * Multi-layout RecyclerView adapter built by chaining register calls, each pairing a layout
 * resource with an injector that fills it. getItemViewType maps an item to its layout and then to
 * that layout's index in registration order. onCreateViewHolder maps the index back to the layout
 * and its creator. An optional ItemViewType picks the layout per item, and the position one past
 * the data gets the load-more footer when moreLoader is set.
 */
package online.fennovio.heixiu.util.slimadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.util.slimadapter.ex.loadmore.SlimExLoadMoreViewHolder;
import online.fennovio.heixiu.util.slimadapter.viewinjector.IViewInjector;

public class SlimDataAdapter extends SlimAdapter {

    public static SlimDataAdapter create() {
        return new SlimDataAdapter();
    }

    //默认的创建ViewHolder的依据，当item的type只有一种的时候，可以用
    private IViewHolderCreator defaultCreator = null;
    //保存item对应的type
    private List<Integer> dataTypes = new ArrayList<>();
    //保存type创建ViewHolder的方法
    private Map<Integer, IViewHolderCreator> creators = new HashMap<>();
    //type获取方法，动态改变type依据
    private ItemViewType itemViewType;

    protected SlimDataAdapter() {

    }

    @Override
    public int getItemViewType(int position) {
        // Type -10 marks the footer row at index data.size(), which exists only when a load-more
        // view is attached; onCreateViewHolder checks for the same value.
        if (moreLoader != null && position == data.size())
            return -10;

        int type;
        try {
            // Without an ItemViewType, every item takes the first registered layout.
            int itemViewType = dataTypes.get(0);
            Object item = getItem(position);
            if (this.itemViewType != null)
                itemViewType = this.itemViewType.getItemViewType(item, position);
            type = itemViewType;
        } catch (Exception e) {
            // Any lookup failure, such as get(0) throwing because no layout is registered yet, is
            // rethrown as this exception.
            throw new IllegalArgumentException("判断数据对应的资源文件出错");
        }

        // The view type is the layout's index; e.g. after register(A) then register(B), an item
        // mapped to B yields 1, and onCreateViewHolder reads B back from index 1.
        return dataTypes.indexOf(type);
    }

    @Override
    public SlimViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -10)//如果定义了ViewHolderExLoadMoreViewHolder，type为-10的时候就用这个代替
            return new SlimExLoadMoreViewHolder(moreLoader.getLoadMoreView());
        Integer dataType = dataTypes.get(viewType);
        IViewHolderCreator creator = creators.get(dataType);
        if (creator == null) {
            creator = defaultCreator;
            if (creator == null) {
                throw new IllegalArgumentException(String.format("Neither the TYPE: %s not The DEFAULT injector found...", viewType));
            }
        }
        return creator.create(parent);

    }

    @Override
    public <T> SlimDataAdapter register(final int layoutRes, final SlimInjector<T> slimInjector) {
        // Registering the same layout twice adds a second list entry and replaces its creator,
        // while indexOf keeps resolving to the first entry.
        dataTypes.add(layoutRes);
        creators.put(layoutRes, new IViewHolderCreator() {
            @Override
            public SlimTypeViewHolder<T> create(ViewGroup parent) {
                // Each new holder inflates layoutRes and passes every bind straight to
                // slimInjector.
                return new SlimTypeViewHolder<T>(parent, layoutRes) {
                    @Override
                    protected void onBind(T data, IViewInjector injector) {
                        slimInjector.onInject(data, injector);
                    }
                };
            }
        });

        return this;
    }

    @Override
    public SlimDataAdapter attachTo(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        return this;
    }

    public SlimDataAdapter setItemViewType(ItemViewType itemViewType) {
        this.itemViewType = itemViewType;
        return this;
    }

    public interface ItemViewType<T> {
        int getItemViewType(T t, int position);
    }


}
