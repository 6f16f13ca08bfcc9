/*
 * Event carrying one product id for a notify-me action. The id is null until setProductId is
 * called.
 */
package com.lorrevo.android.rest.updateEvent;

public class EntryProductVerticalItemRecyclerViewAddNotifyMeEvent {


    String productId ;



    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
