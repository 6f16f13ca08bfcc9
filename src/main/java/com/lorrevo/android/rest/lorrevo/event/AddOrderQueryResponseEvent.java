/*
 * Event type that adds no fields of its own to BaseEvent.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

public class AddOrderQueryResponseEvent extends BaseEvent {
}
