/*
 * Plays a one-off swipe hint on an address row: it slides the row's swipe layout open, then
 * schedules a reset that closes it again.
 */
package com.lorrevo.android.adapter;

import android.os.Handler;

class DeliveryAddressBookRecyclerViewAdapter$SwipeHintRunnable
    implements java.lang.Runnable {
  final DeliveryAddressBookRecyclerViewAdapter.HomeDeliveryAddressItemHolder holder;

  DeliveryAddressBookRecyclerViewAdapter$SwipeHintRunnable(DeliveryAddressBookRecyclerViewAdapter adapter, DeliveryAddressBookRecyclerViewAdapter.HomeDeliveryAddressItemHolder holder) {
    super();
    this.holder = holder;
  }

  @Override
  public void run() {
    this.holder.slItem.open(true, true);
    // A Handler built here is bound to the Looper of the thread running this runnable, so the
    // close runs on that same thread.
    Handler handler = new Handler();
    handler.postDelayed(new DeliveryAddressBookRecyclerViewAdapter$SwipeHintRunnable$SwipeResetRunnable(this), 1500);
  }
}
