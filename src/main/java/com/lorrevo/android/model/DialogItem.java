/*
 * Row model for a dialog list, where type holds one of the four constants. The three constructors
 * set type alone, type with an Entry, or type with a title and typeBelongTo; stock is added
 * afterwards through setStock.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.lorrevo.response.Entry;

public class DialogItem
{
	public static final int HEADER = 0;
	public static final int NO_SUPPORT_REGION = 1;
	public static final int OUT_OF_STOCK = 2;
	public static final int INSUFFICIENT_ITEM = 3;
	private int selectedItemQuantity;
	
	String stock;
	int type;
	Entry entry;
	String title;
	/**
	 * Set only by the three-argument constructor; the other constructors leave it 0, the same
	 * value as HEADER.
	 */
	int typeBelongTo;

	public DialogItem(int type)
	{
		this.type = type;
	}

	public DialogItem(int type, Entry entry)
	{
		this.type = type;
		this.entry = entry;
	}

	public DialogItem(int type, int typeBelongTo, String title)
	{
		this.type = type;
		this.typeBelongTo = typeBelongTo;
		this.title = title;
	}

	public Entry getEntry() {
		return entry;
	}

	public int getSelectedItemQuantity() {
		return selectedItemQuantity;
	}

	public String getStock() {
		return stock;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public int getTypeBelongTo() {
		return typeBelongTo;
	}

	public void setEntry(Entry entry) {
		this.entry = entry;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public void setType(int type) {
		this.type = type;
	}
}
