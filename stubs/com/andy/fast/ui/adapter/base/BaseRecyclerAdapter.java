// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;

/** Multi-type adapter over the caller's own list (kept by reference, never copied). */
public abstract class BaseRecyclerAdapter<T> extends BaseListAdapter<T> {
    private static WeakReference<BaseRecyclerAdapter> latest = new WeakReference<>(null);
    private final ViewHoldersCreator creator;

    public BaseRecyclerAdapter(Context context, List<T> data, ViewHoldersCreator creator) {
        super(context, data);
        this.creator = creator;
        latest = new WeakReference<>(this);
    }

    /** The adapter built last: PageUtil attaches the one its void creator made. */
    public static BaseRecyclerAdapter latest() {
        return latest.get();
    }

    @Override
    public int getItemViewType(int position) {
        return creator.initViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (BaseRecyclerViewHolder) creator.createHolder(parent, viewType);
    }
}
