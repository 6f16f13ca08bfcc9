/*
 * Declares no fields or methods; it is only a distinct subtype of BaseEvent.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

public class MoveSaveForLaterToBagResponseEvent extends BaseEvent{
}
