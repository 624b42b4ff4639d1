// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.view.ViewGroup;

/** Holder factory for adapters with several view types. */
public interface ViewHoldersCreator<VH> {
    VH createHolder(ViewGroup parent, int viewType);

    int initViewType(int position);
}
