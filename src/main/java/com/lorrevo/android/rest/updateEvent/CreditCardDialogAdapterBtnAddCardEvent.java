/*
 * Empty marker event with no fields; posting an instance is the whole signal.
 */
package com.lorrevo.android.rest.updateEvent;

public class CreditCardDialogAdapterBtnAddCardEvent {
}
