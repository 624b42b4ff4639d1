// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.andy.fast.ui.adapter.base.BaseListAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerAdapter;
import com.andy.fast.ui.adapter.base.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * Paged lists: with no adapter yet the creator builds one (the caller keeps it) and it is set on
 * the list; page 1 replaces the adapter's data, later pages append.
 */
public final class PageUtil {

    public interface AdapterCreator {
        BaseRecyclerViewAdapter create();
    }

    /** A creator that only stores the new adapter in the caller's field. */
    public interface Creator {
        void create();
    }

    public static void page(Context context, List data, RecyclerView rv, BaseRecyclerViewAdapter adapter, int page, AdapterCreator creator) {
        if (adapter == null) {
            rv.setAdapter(creator.create());
        } else {
            fill(adapter, data, page);
        }
    }

    public static void page(Context context, List data, RecyclerView rv, BaseRecyclerAdapter adapter, int page, Creator creator) {
        if (adapter == null) {
            creator.create();
            rv.setAdapter(BaseRecyclerAdapter.latest());
        } else {
            fill(adapter, data, page);
        }
    }

    private static void fill(BaseListAdapter adapter, List data, int page) {
        if (page == 1) {
            adapter.refresh(data);
        } else {
            adapter.add(data);
        }
    }
}
