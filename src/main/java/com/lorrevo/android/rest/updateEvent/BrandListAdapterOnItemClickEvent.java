/*
 * Event raised on a brand tap. It carries the brand's id and name and whether its landing page
 * should open.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

/**
 * A brand was tapped in the brand list.
 */
public class BrandListAdapterOnItemClickEvent extends BaseEvent {
    String brandId;
    String brandName;
    boolean showBrandLanding;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    /**
     * brandName and showBrandLanding have setters but no getters in this class.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setShowBrandLanding(boolean showBrandLanding) {
        this.showBrandLanding = showBrandLanding;
    }
}
