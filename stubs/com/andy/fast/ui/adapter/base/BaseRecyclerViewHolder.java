// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** Inflates its layout and binds its views; item clicks go to the listener, which may be null. */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context _context;
    private final OnItemClickListener<T> listener;

    public BaseRecyclerViewHolder(Context context, int layoutId, ViewGroup parent, OnItemClickListener<T> listener) {
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        _context = context;
        this.listener = listener;
        ButterKnife.bind(this, itemView);
        initView(itemView);
    }

    protected void initView(View itemView) {
    }

    protected void initData(Context context, T data, int position) {
        RegisterClickListener(itemView, data, position);
    }

    public void RegisterClickListener(View view, T data, int position) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, data, position);
            }
        });
    }
}
