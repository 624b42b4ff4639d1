// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

/** Multi-type adapter over the caller's own list (kept by reference, never copied). */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    private static WeakReference<BaseRecyclerAdapter> latest = new WeakReference<>(null);
    private final Context _context;
    private List<T> _list;
    private final ViewHoldersCreator creator;

    public BaseRecyclerAdapter(Context context, List<T> data, ViewHoldersCreator creator) {
        _context = context;
        _list = data;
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

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.initData(_context, _list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return _list == null ? 0 : _list.size();
    }

    public void add(List<T> list) {
        if (list != null) {
            _list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Takes the given list as the adapter's list. */
    public void refresh(List<T> list) {
        _list = list;
        notifyDataSetChanged();
    }
}
