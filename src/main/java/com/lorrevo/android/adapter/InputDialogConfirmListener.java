/*
 * Completes a quantity choice that the user typed into the free-text dialog for one adapter row.
 * It reaches that row through the NumberPickerConfirmListener that opened the dialog, whose
 * QuantityClickListener holds the adapter, holder and position captured at bind time. For a valid
 * integer it closes the dialog, updates the row's quantity text, selectedQuantities and
 * selectedEntries, and posts the event that the picker listener prepared with the position and max
 * order quantity.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.fragment.dialog.SimpleInputDialogFragment;
import com.lorrevo.android.rest.updateEvent.RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;

class InputDialogConfirmListener implements View.OnClickListener {
    final SimpleInputDialogFragment fragment;
    final NumberPickerConfirmListener numberPickerListener;
    final RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent event;

    InputDialogConfirmListener(NumberPickerConfirmListener numberPickerConfirmListener, SimpleInputDialogFragment fragment, RedemptionItemsAdapterNumberPickerConfirmBtnClickEvent event) {
        this.numberPickerListener = numberPickerConfirmListener;
        this.fragment = fragment;
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        try {
            // The parsed value is thrown away, because this parse only checks the text. If the
            // text is not an integer, the dialog stays open and nothing is changed.
            Integer.parseInt(fragment.getInputText());
        } catch (NumberFormatException e) {
            return;
        }
        fragment.dismiss();
        numberPickerListener.quantityListener.holder.txtQuantity.setText(fragment.getInputText());
        // Text that is not a number was turned away above, before the dialog was
        // dismissed and the row text was set.
        numberPickerListener.quantityListener.adapter.selectedQuantities.set(numberPickerListener.quantityListener.position, Integer.valueOf(fragment.getInputText()));
        event.setSelectedStr(fragment.getInputText());
        MyApplication.getInstance().eventBus.post(event);
        // For example, typing 12 for row 2 stores 12 in selectedQuantities at index 2. It also
        // replaces selectedEntries at index 2 with a new Entry that holds row 2's product code and
        // quantity 12.
        Entry entry = new Entry();
        Product product = new Product();
        product.setCode(numberPickerListener.quantityListener.adapter.products.get(numberPickerListener.quantityListener.position).getProductCode());
        entry.setProdcut(product);
        entry.setQuantity(Integer.valueOf(fragment.getInputText()));
        numberPickerListener.quantityListener.adapter.selectedEntries.set(numberPickerListener.quantityListener.position, entry);
    }
}
