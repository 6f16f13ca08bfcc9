/*
 * Event carrying a product carousel and a component id. The carousel starts as an empty instance,
 * so its getter is non-null by default, while the id is null until set.
 */
package com.lorrevo.android.rest.lorrevo.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.lorrevo.response.IwaSingleProductCarousel;

public class CMSProductComponentEvent extends BaseEvent {
    IwaSingleProductCarousel productCarousel = new IwaSingleProductCarousel();
    String componentId;

    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public IwaSingleProductCarousel getProductCarousel() {
        return productCarousel;
    }

    public void setProductCarousel(IwaSingleProductCarousel productCarousel) {
        this.productCarousel = productCarousel;
    }
}
