/*
 * Handles the confirm button of the unsubscribe dialog. It shows the activity's loading indicator,
 * then asks WebServiceModel to unsubscribe the store found at the listener's position, identified
 * by the store's name.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.WebServiceModel;

class PopupConfirmClickListener implements View.OnClickListener {
    final UnsubscribeClickListener listener;

    PopupConfirmClickListener(UnsubscribeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) listener.adapter.context).showLoading();
        WebServiceModel.getInstance(listener.adapter.context).storeUnSubscribe(listener.adapter.stores.get(listener.position).getName());
    }
}
