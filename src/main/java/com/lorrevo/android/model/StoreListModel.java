/*
 * Holds a list of Stores and a flag saying whether it is the full list.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.lorrevo.response.Stores;

import java.util.ArrayList;

public class StoreListModel extends ErrorCode {
	/**
	 * Starts as an empty list, so getStoreList is non-null until setStoreList is given null; the
	 * getter hands out this same list, so caller changes affect the model.
	 */
	private ArrayList<Stores> stores = new ArrayList<Stores>();
	private boolean isFullList = false;
	public boolean isFullList() {
		return isFullList;
	}
	public void setFullList(boolean isFullList) {
		this.isFullList = isFullList;
	}
	public ArrayList<Stores> getStoreList() {
		return stores;
	}
	public void setStoreList(ArrayList<Stores> stores) {
		this.stores = stores;
	}
}
