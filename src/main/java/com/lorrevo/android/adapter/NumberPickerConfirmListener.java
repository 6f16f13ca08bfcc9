/*
 * Handles the confirm button of the number picker opened for one row. It first builds an event
 * with the row position and that product's max order quantity. If the picked value is "6+", it
 * closes the picker and opens a free-text input dialog, and InputDialogConfirmListener finishes
 * with this same event. Any other value is taken as a number: it is stored as the row's quantity,
 * the event is posted, and the row's Entry is replaced.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;
import com.lorrevo.android.rest.updateEvent.RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;

class NumberPickerConfirmListener implements View.OnClickListener {
    /**
     * Supplies the adapter, holder and bind-time position of the row that was tapped.
     */
    final QuantityClickListener quantityListener;
    final SimpleNumberPickerDialogFragment fragment;

    NumberPickerConfirmListener(QuantityClickListener requestQuantityListener, SimpleNumberPickerDialogFragment fragment) {
        this.quantityListener = requestQuantityListener;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent event = new RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent();
        event.setPosition(quantityListener.position);
        event.setEntryNumber(quantityListener.adapter.products.get(quantityListener.position).getMaxOrderQuantity());
        // "6+" is the one non-numeric value handled. Every other value goes through
        // Integer.valueOf below, which throws NumberFormatException on non-numeric text.
        if (fragment.getSelectedValue().equalsIgnoreCase("6+")) {
            fragment.dismiss();
            SimpleInputDialogFragment simpleInputDialogFragment = new SimpleInputDialogFragment();
            // Passes this listener on so the input dialog can reach the same row through
            // quantityListener.
            simpleInputDialogFragment.setConfirmClickListener(new InputDialogConfirmListener(NumberPickerConfirmListener.this, simpleInputDialogFragment, event));
            simpleInputDialogFragment.show(quantityListener.adapter.fragment.getActivity().getSupportFragmentManager(), "");

        } else {
            fragment.dismiss();
            quantityListener.holder.txtQuantity.setText(fragment.getSelectedValue());
            // The quantity is stored before the event is posted, and the row's Entry is replaced
            // after it.
            quantityListener.adapter.selectedQuantities.set(quantityListener.position, Integer.valueOf(fragment.getSelectedValue()));
            event.setSelectedStr(fragment.getSelectedValue());
            MyApplication.getInstance().eventBus.post(event);
            // For example, picking 3 on row 1 sets selectedQuantities at index 1 to 3. It then
            // puts a fresh Entry with row 1's product code and quantity 3 in place of the old one.
            Entry entry = new Entry();
            Product product = new Product();
            product.setCode(quantityListener.adapter.products.get(quantityListener.position).getProductCode());
            entry.setProdcut(product);
            entry.setQuantity(Integer.valueOf(fragment.getSelectedValue()));
            quantityListener.adapter.selectedEntries.set(quantityListener.position, entry);
        }
    }
}
