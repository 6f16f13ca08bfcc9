/*
 * Handles a row's unsubscribe link. It keeps the adapter and the row position from bind time, then
 * opens a two-button dialog with an empty title, the subscribe pop-up message and cancel and apply
 * labels. It passes itself to PopupConfirmClickListener, so the confirm button can look up the
 * same store later.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.vn.android.R;

class UnsubscribeClickListener implements View.OnClickListener {
    final InboxStorePromotionRecyclerAdapter adapter;
    final int position;

    UnsubscribeClickListener(InboxStorePromotionRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) adapter.context).showPopupGeneralLeftRightDialog("",
                adapter.context.getString(R.string.inbox_store_promotion_subscribe_pop_up_msg),
                adapter.context.getString(R.string.button_cancel_upper),
                adapter.context.getString(R.string.button_apply),
                new PopupConfirmClickListener(this));
    }
}
