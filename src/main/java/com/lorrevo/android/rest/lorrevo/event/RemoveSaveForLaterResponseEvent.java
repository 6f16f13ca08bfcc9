/*
 * Declares no members, giving BaseEvent a separate subtype with no payload.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

public class RemoveSaveForLaterResponseEvent extends BaseEvent{
}
