/*
 * Empty marker event with no fields; posting it is the whole signal.
 */
package com.lorrevo.android.rest.updateEvent;

public class CreditCardManagementEditAdapterCheckBoxClickEvent {
}
