/*
 * Holds no fields; as a BaseEvent subclass, only its type tells it apart from other events.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

public class SaveForLaterResponseEvent extends BaseEvent{
}
