/*
 * Carries facet and sort lists, an int type and a category ID. The list getters never return null.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse.Facets;
import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse.Sorts;

import java.util.ArrayList;

public class SortingAndFilterPageChangeEvent {
    /**
     * Per-instance public ints. An unset type reads 0, the same value as TYPE_SORTING_PAGE.
     */
    public int TYPE_SORTING_PAGE = 0, TYPE_FILTER_PAGE = 1;

    public ArrayList<Facets> getFacets() {
        // A fresh empty list is built on each call and not stored, so items added to it are lost
        // and facets stays null.
        if (facets == null) {
            return new ArrayList<>();
        }
        return facets;
    }

    public void setFacets(ArrayList<Facets> facets) {
        this.facets = facets;
    }

    public ArrayList<Sorts> getSorts() {
        // Follows the same rule as getFacets: a fresh, unstored empty list is returned while sorts
        // is null.
        if (sorts == null) {
            return new ArrayList<>();
        }
        return sorts;
    }

    public void setSorts(ArrayList<Sorts> sorts) {
        this.sorts = sorts;
    }

    ArrayList<Facets> facets;
    ArrayList<Sorts> sorts;
    int type;
    String catId;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
