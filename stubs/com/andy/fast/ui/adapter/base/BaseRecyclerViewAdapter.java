// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

/** Single-type adapter over the caller's own list (kept by reference, never copied). */
public abstract class BaseRecyclerViewAdapter<T> extends BaseListAdapter<T> {
    private final ViewHolderCreator creator;

    /** A creator written as getViewHolder. */
    public interface ProvideViews extends ViewHolderCreator<BaseRecyclerViewHolder> {
        BaseRecyclerViewHolder getViewHolder(ViewGroup parent);

        @Override
        default BaseRecyclerViewHolder createHolder(ViewGroup parent) {
            return getViewHolder(parent);
        }
    }

    public BaseRecyclerViewAdapter(Context context, List<T> data, ViewHolderCreator creator) {
        super(context, data);
        this.creator = creator;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (BaseRecyclerViewHolder) creator.createHolder(parent);
    }

    public List<T> getList() {
        return _list;
    }

    public T getItem(int position) {
        return _list.get(position);
    }

    public void replaceBean(int position, T item) {
        _list.set(position, item);
        notifyItemChanged(position);
    }

    public void deleteItem(int position) {
        _list.remove(position);
        notifyDataSetChanged();
    }

    public void clearAll() {
        _list.clear();
        notifyDataSetChanged();
    }
}
