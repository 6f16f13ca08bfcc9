/*
 * Opens a number picker for one row's quantity when its quantity text is tapped. The picker starts
 * at the row's current value, and its confirm button goes to a NumberPickerConfirmListener that
 * writes the choice back through this listener's adapter, holder and position.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import com.lorrevo.android.fragment.dialog.SimpleNumberPickerDialogFragment;

class QuantityClickListener implements View.OnClickListener {
    final MyBagRedemptionItemsRecyclerViewAdapter adapter;
    final MyBagRedemptionItemsRecyclerViewAdapter.ProductItemViewHolder holder;
    /**
     * The adapter position at the time of binding, used as the index into the adapter's parallel
     * lists.
     */
    final int position;

    QuantityClickListener(MyBagRedemptionItemsRecyclerViewAdapter fragment, MyBagRedemptionItemsRecyclerViewAdapter.ProductItemViewHolder holder, int position) {
        this.adapter = fragment;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final SimpleNumberPickerDialogFragment simpleNumberPickerDialogFragment = new SimpleNumberPickerDialogFragment();
        simpleNumberPickerDialogFragment.includeZero = true;
        simpleNumberPickerDialogFragment.show(adapter.fragment.getActivity().getSupportFragmentManager(), "");
        // The starting selection comes from parsing the row's current text, so text "4" starts the
        // picker at index 4.
        simpleNumberPickerDialogFragment.setSelectedIndex(Integer.valueOf(holder.txtQuantity.getText().toString().toString()));
        simpleNumberPickerDialogFragment.setClickListener(new NumberPickerConfirmListener(this, simpleNumberPickerDialogFragment));

    }
}
