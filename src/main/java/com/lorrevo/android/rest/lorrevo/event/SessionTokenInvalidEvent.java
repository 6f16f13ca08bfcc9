/*
 * Has no fields and, unlike the other events here, does not extend BaseEvent.
 */
package com.lorrevo.android.rest.lorrevo.event;

public class SessionTokenInvalidEvent {
}
