/*
 * Marker event with no data; unlike the other events here, it does not extend BaseEvent.
 */
package com.lorrevo.android.rest.lorrevo.event;

public class AddProductToCartSuccessEvent {
    public AddProductToCartSuccessEvent() {
    }
}
