package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;

/**
 * Delete inbox msg event
 */
public class DeleteMsgEvent extends BaseEvent {


}
