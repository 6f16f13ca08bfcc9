/*
 * Ends the swipe hint by closing the row the hint opened, reaching that row through the hint
 * runnable passed in.
 */
package com.lorrevo.android.adapter;

class DeliveryAddressBookRecyclerViewAdapter$SwipeHintRunnable$SwipeResetRunnable
    implements java.lang.Runnable {

  final DeliveryAddressBookRecyclerViewAdapter$SwipeHintRunnable hintRunnable;

  DeliveryAddressBookRecyclerViewAdapter$SwipeHintRunnable$SwipeResetRunnable(DeliveryAddressBookRecyclerViewAdapter$SwipeHintRunnable hintRunnable) {
    super();
    this.hintRunnable = hintRunnable;
  }

  @Override
  public void run() {
    // Mirrors the hint's open(true, true) call with the same flag pair.
    this.hintRunnable.holder.slItem.close(true, true);
  }
}
