/*
 * Adapter event carrying the Subcategories header of a clicked item and a tab position, in
 * addition to what BaseAdapterEvent holds.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;

public class CategoriesExpandListAllCateOnClickEvent extends BaseAdapterEvent {
    Subcategories headerData;
    /**
     * Starts at 0, so receivers see position 0 unless setTabPosition is called.
     */
    int tabPosition = 0;

    public Subcategories getHeaderData() {
        return headerData;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setHeaderData(Subcategories headerData) {
        this.headerData = headerData;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }
}
