/*
 * Adapter event saying whether a coupon or voucher item is now selected. The flag stays false
 * until setSelectedItem is called.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

public class CouponVoucherFullListRecyclerViewAdapterSelectEvent extends BaseAdapterEvent {
    boolean isSelectedItem;

    public boolean isSelectedItem() {
        return isSelectedItem;
    }

    public void setSelectedItem(boolean selectedItem) {
        isSelectedItem = selectedItem;
    }
}
