// Stand-in for ConvenientBanner OnItemClickListener: a page was clicked.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
