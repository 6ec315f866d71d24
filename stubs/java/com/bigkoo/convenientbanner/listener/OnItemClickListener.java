// Stand-in for ConvenientBanner's OnItemClickListener: told the index of a tapped page; written
// from this app's callers.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
