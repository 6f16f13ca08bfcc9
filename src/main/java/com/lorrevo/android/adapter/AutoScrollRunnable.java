package com.lorrevo.android.adapter;

class AutoScrollRunnable implements Runnable {
  final AutoScrollTask task;

  AutoScrollRunnable(AutoScrollTask task) {
    this.task = task;
  }

  @Override public void run() {
    // Wraps back to the first item once position reaches the layout manager's getItemCount() value; with 3,
    // it scrolls 0, 1, 2, 0.
    if (task.position >= ((DynamicLandingComponentRecyclerViewAdapter.MainBannerItemViewHolder) task.holder).rv_home_snappy_item.getLayoutManager().getItemCount()) {
      task.position = 0;
    }
    ((DynamicLandingComponentRecyclerViewAdapter.MainBannerItemViewHolder) task.holder).rvi_recycler_indicator.onPageSelected(task.position);
    ((DynamicLandingComponentRecyclerViewAdapter.MainBannerItemViewHolder) task.holder).rv_home_snappy_item.smoothScrollToPosition(task.position);
    task.position++;
  }
}
