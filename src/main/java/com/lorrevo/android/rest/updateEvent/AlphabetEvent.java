/*
 * Event object carrying one alpha string, which is written and read through its accessors.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

public class AlphabetEvent extends BaseEvent{
    String alpha;

    public String getAlpha() {
        return alpha;
    }

    public void setAlpha(String alpha) {
        this.alpha = alpha;
    }
}
