/*
 * Carries a StaticContentResponse, a footer tab index and a type string in one BaseEvent. The
 * response getter can return null, but getType always gives back a string.
 */
package com.lorrevo.android.rest.internal.event;

import android.text.TextUtils;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;

/**
 * Brand Product Static content
 */
public class BrandProductStaticContentEvent extends BaseEvent {

    /**
     * Holds 0 until setFooterTab runs, because int fields default to zero.
     */
    int footerTab;
    StaticContentResponse StaticContentResponse;
    String type;

    public int getFooterTab() {
        return footerTab;
    }

    public StaticContentResponse getStaticContentResponse() {
        return StaticContentResponse;
    }

    public String getType() {
        // TextUtils.isEmpty treats both null and "" as empty, so a type that was never set comes
        // back as "". Receivers can then compare it without a null check.
        if(TextUtils.isEmpty(type)){
            return "";
        }
        return type;
    }

    public void setFooterTab(int footerTab) {
        this.footerTab = footerTab;
    }

    public void setStaticContentResponse(StaticContentResponse StaticContentResponse) {
        this.StaticContentResponse = StaticContentResponse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
