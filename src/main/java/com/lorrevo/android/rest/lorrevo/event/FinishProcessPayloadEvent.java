/*
 * Declares an empty subclass with no fields, told apart only by its type.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;

public class FinishProcessPayloadEvent extends BaseEvent {
}
