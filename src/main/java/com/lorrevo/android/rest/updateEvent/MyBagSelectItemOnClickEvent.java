/*
 * Adds no fields of its own, so everything it carries comes from BaseEvent.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

public class MyBagSelectItemOnClickEvent extends BaseEvent {
}
