// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T data, int position, Object... args);
}
