/*
 * Carries one URL string, returned exactly as set, alongside whatever BaseEvent holds.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

public class HomeDynamicOnClickEvent extends BaseEvent {
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
