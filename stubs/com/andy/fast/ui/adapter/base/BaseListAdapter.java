// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** What both adapters share: the caller's own list (kept by reference, never copied), bound to the holders. */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    private final Context _context;
    List<T> _list;

    BaseListAdapter(Context context, List<T> data) {
        _context = context;
        _list = data;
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
