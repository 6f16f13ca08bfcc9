/*
 * Timer task for one rotating-banner row. Each tick posts an AutoScrollRunnable to the adapter's
 * activity UI thread, and that runnable reads and advances this task's position counter for the
 * stored holder.
 */
package com.lorrevo.android.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask {
  final DynamicLandingComponentRecyclerViewAdapter adapter;
  final RecyclerView.ViewHolder holder;
  int position;

  AutoScrollTask(DynamicLandingComponentRecyclerViewAdapter adapter, RecyclerView.ViewHolder holder) {
    position = 0;
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override public void run() {
    adapter.activity.runOnUiThread(new AutoScrollRunnable(AutoScrollTask.this));
  }
}
