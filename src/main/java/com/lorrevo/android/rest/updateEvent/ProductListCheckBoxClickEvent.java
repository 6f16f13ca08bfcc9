package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * Adds no fields. It is a marker type that only extends BaseEvent.
 */
public class ProductListCheckBoxClickEvent extends BaseEvent {
}
