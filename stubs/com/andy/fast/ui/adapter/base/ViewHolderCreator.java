// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.ui.adapter.base;

import android.view.ViewGroup;

public interface ViewHolderCreator<VH> {
    VH createHolder(ViewGroup parent);
}
