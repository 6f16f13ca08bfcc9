/*
 * Turns a view click into a callback call that also gets the position fixed when the listener was
 * built, so one ClickCallback can serve many rows with one listener per row.
 */
package com.lorrevo.android.click;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }

    public ItemClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
