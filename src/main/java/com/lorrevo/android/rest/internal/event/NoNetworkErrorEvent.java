package com.lorrevo.android.rest.internal.event;

/**
 * No Network Error Event
 */
public class NoNetworkErrorEvent {

}
