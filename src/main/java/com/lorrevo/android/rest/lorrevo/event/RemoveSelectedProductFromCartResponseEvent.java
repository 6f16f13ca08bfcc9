/*
 * An empty BaseEvent subtype that holds no fields or accessors of its own.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

public class RemoveSelectedProductFromCartResponseEvent extends BaseEvent{
}
