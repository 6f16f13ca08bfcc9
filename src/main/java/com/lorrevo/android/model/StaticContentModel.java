/*
 * Carries a StaticContentResponse along with a type string and a footer tab index, plus the
 * ErrorCode fields.
 */
package com.lorrevo.android.model;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;

public class StaticContentModel extends ErrorCode {

    /**
     * Unlike CartModel.getType, getType here returns the raw value, so it can be null.
     */
    private String type;
    private StaticContentResponse staticContentResponse;
    /**
     * Reads as 0 when never set.
     */
    private int footerTab;

    public int getFooterTab() {
        return footerTab;
    }
    public StaticContentResponse getStaticContentResponse() {
        return staticContentResponse;
    }
    public String getType() {
        return type;
    }

    public void setFooterTab(int footerTab) {
        this.footerTab = footerTab;
    }

    public void setStaticContentResponse(StaticContentResponse staticContentResponse) {
        this.staticContentResponse = staticContentResponse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
