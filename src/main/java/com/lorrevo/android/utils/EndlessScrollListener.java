/*
 * Scroll listener that requests the next page of a paged RecyclerView list once the last visible
 * item reaches the end of the items expected so far. On each scroll, while fewer than maxPages
 * pages have been requested, it works out the expected count as (currentPage + 1) * pageSize. It
 * then finds the last visible adapter position for whichever layout manager is in use. It calls
 * the abstract onLoadMore once per page, using the loading flag and previousTotal to hold back
 * repeat requests.
 */
package com.lorrevo.android.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    RecyclerView.LayoutManager layoutManager;
    private int pageSize;

    private int maxPages;


    /**
     * Zero-based index of the last page requested; onLoadMore receives it already incremented.
     */
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * Starts true so the first scroll only records the expected count instead of triggering a
     * load.
     */
    private boolean loading = true;
    private int startPage = 0;
    RecyclerView.OnFlingListener snapHelper;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int pageSize, int maxPages) {
        this.layoutManager = layoutManager;
        this.pageSize = pageSize;
        this.maxPages = maxPages;
        snapHelper = snapHelper;
    }

    /**
     * Returns the largest element, seeded from the first one so all-negative input still works; an
     * empty array returns 0.
     */
    public int findMaxValue(int[] list) {
        int maxValue = 0;
        for (int i = 0; i < list.length; i++) {
            if (i == 0) {
                maxValue = list[i];
            } else if (list[i] > maxValue) {
                maxValue = list[i];
            }
        }
        return maxValue;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        if (currentPage < maxPages) {
            int maxVisibleItemPosition = 0;

            int totalLoadedItems = 0;
            if (currentPage != 0) {
                totalLoadedItems = ((currentPage + 1) * pageSize);
            } else {
                totalLoadedItems = pageSize;
            }
            if (layoutManager instanceof StaggeredGridLayoutManager) {

                // Passing null makes the layout manager allocate an array holding one last-visible
                // position per span.
                int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions((int[]) null);

                maxVisibleItemPosition = findMaxValue(firstVisibleItemPositions);


            } else if (layoutManager instanceof GridLayoutManager) {
                maxVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                maxVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

            // Expected item count dropped below the last one: go back to the start page
            if (totalLoadedItems < previousTotal) {
                currentPage = startPage;
                previousTotal = totalLoadedItems;
                if (totalLoadedItems == 0) {
                    loading = true;
                }
            }

            if (loading && totalLoadedItems >= previousTotal) {
                loading = false;
                previousTotal = totalLoadedItems;
            }

            LogUtil.logWithTag("last visible", "last visible : " + maxVisibleItemPosition + "total : " + totalLoadedItems);
            // Positions are zero-based, so with pageSize 20 on page 0 the load fires when position
            // 20, the 21st item, becomes visible; onLoadMore(1) is called, and the next scroll
            // records 40 as the expected count.
            if (!loading && maxVisibleItemPosition >= totalLoadedItems ) {
                onLoadMore(++currentPage, recyclerView);
                loading = true;
            }

        }
    }

    public abstract void onLoadMore(int currentPage, RecyclerView recyclerView);
}
