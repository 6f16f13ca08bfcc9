// Stand-in for the hhl RecyclerView page indicator (com.hhl.recyclerviewindicator, not served): the
// listener told of the page the indicator follows.
package com.hhl.recyclerviewindicator;

public interface OnPageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}
