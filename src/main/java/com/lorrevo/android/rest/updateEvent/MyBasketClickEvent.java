/*
 * Has no fields or methods, so only its type tells a receiver anything.
 */
package com.lorrevo.android.rest.updateEvent;

public class MyBasketClickEvent {
}
