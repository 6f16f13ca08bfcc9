package com.lorrevo.android.rest.internal.event;

/**
 * Server Error Event
 */
public class ServerErrorEvent {

}
