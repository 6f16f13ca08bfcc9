package com.lorrevo.android.rest.internal.event;

/**
 * Time Out Event
 */
public class TimeOutEvent {

}
