package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseAdapterEvent;

/**
 * Carries one category id string. It is null until setCatId is called.
 */
public class ProductListCategoriesLv1HeaderItemClickEvent extends BaseAdapterEvent {
    String catId;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }
}
