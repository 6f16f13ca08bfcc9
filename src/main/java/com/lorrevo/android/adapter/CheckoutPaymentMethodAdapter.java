/*
 * Lists checkout payment methods in a RecyclerView using data-binding rows, with two row layouts
 * and one highlighted selection. getItemViewType picks the row type from each item's isField flag,
 * and createBinding inflates the matching layout. onBindingCreated gives every new binding the
 * fragment's event handler, and bindItem paints the background from selectedIndex.
 * setSelectedIndex is the entry point for moving the highlight; it keeps previousIndex in step so
 * the old row is repainted too.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.databinding.CardFilterBinding;
import com.lorrevo.android.databinding.PaymentMethodItemBinding;
import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageSelectPaymentMethodFragment;
import com.lorrevo.android.rest.internal.response.PaymentListResponse.Data.PaymentMethodList;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CheckoutPaymentMethodAdapter extends com.lorrevo.android.adapter.BaseBindingAdapter<PaymentMethodList> {
    public int selectedIndex;
    private final Context context;
    CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler listener;

    /**
     * The row last repainted as selected. It starts equal to selectedIndex, so the first change
     * also clears the initial highlight.
     */
    int previousIndex;

    @Override
    public int getItemViewType(int position) {
        LogUtil.logDebug("getItemViewType","getItemViewType:"+position+", "+getItems().get(position).isField()+", "+getItems().get(position).getName());
            // Items flagged as fields get view type 0 and all others get type 1. createBinding
            // maps type 1 to the item layout and any other type to the alternative layout.
            if(getItems().get(position).isField()){
                return 0;
            } else{
                return 1;
            }
    }

    public ArrayList<PaymentMethodList> getPaymentMethods() {
        return this.getItems();
    }

    public CheckoutPaymentMethodAdapter(Context context, ArrayList<PaymentMethodList> data, CheckoutOnePageSelectPaymentMethodFragment.PaymentMethodEventHandler listener, int matchingIndex) {
        super(context, data);
        this.context = context;
        this.listener = listener;
        this.selectedIndex = matchingIndex;
        previousIndex = matchingIndex;
    }

    public void setSelectedIndex(int matchingIndex) {
        this.selectedIndex = matchingIndex;
        // Example: with previousIndex 2, setSelectedIndex(5) repaints rows 5 and 2 and stores 5.
        // Calling it again with 5 repaints only row 5.
        notifyItemChanged(matchingIndex);

        if(previousIndex != selectedIndex){
            notifyItemChanged(previousIndex);
            previousIndex = selectedIndex;
        }

    }

    @Override
    public int getItemCount() {
        if (getItems() == null) {
            return 0;
        }
        return getItems().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return 0;
    }

    @Override
    protected ViewDataBinding createBinding(Context context, LayoutInflater inflater, ViewGroup parent, final int viewType) {
        if(viewType==1){
            return DataBindingUtil.inflate(inflater, R.layout.view_checkout_one_page_select_payment_method_item, parent, false);
        }else{
            return DataBindingUtil.inflate(inflater, R.layout.view_checkout_one_page_select_payment_method_item_one, parent, false);
        }
    }

    @Override
    public void onBindingCreated(final BaseBindingAdapter<PaymentMethodList>.BindingViewHolder holder) {
            holder.getBinding().setVariable(2, listener);
            holder.getBinding().executePendingBindings();
    }

    @Override
    protected void bindItem(PaymentMethodList item, BaseBindingAdapter<PaymentMethodList>.BindingViewHolder holder) {
        if (holder.getBinding() instanceof PaymentMethodItemBinding) {
            PaymentMethodItemBinding binding = (PaymentMethodItemBinding)holder.getBinding();
            // The highlight follows the holder's current adapter position, not the item's
            // identity, so it moves to another item if rows shift.
            if (this.selectedIndex == holder.getAdapterPosition()) {
                binding.layoutPayment.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            } else {
                // Unselected rows use a fixed RGB background instead of the white color resource.
                binding.layoutPayment.setBackgroundColor(Color.rgb(247,247 , 250));
            }
        } else if (holder.getBinding() instanceof CardFilterBinding) {
            CardFilterBinding cardFilterBinding = (CardFilterBinding) holder.getBinding();
            cardFilterBinding.llRoot.setVisibility(View.GONE);
        }

    }


}
