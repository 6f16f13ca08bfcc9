/*
 * Event whose only content is the index of the chosen multi-buy option in its adapter's list.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * A multi-buy option of a product was chosen, by position.
 */
public class ProductMultiBuyOptionAdapterOnClickEvent extends BaseEvent {
    /**
     * Passed in by the constructor and changeable through the setter, with no range check.
     */
    int selectPosition;

    public ProductMultiBuyOptionAdapterOnClickEvent(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
