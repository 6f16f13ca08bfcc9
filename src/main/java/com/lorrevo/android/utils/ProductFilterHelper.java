/*
 * Keeps product-list filter selections in a static map keyed by a caller-chosen string, together
 * with a shared sort name and dirty flag. It turns a selection into a colon-separated facet query.
 * Every lookup goes through getFilterState, which creates and stores an empty FilterState for an
 * unknown key, so queries, labels and checks also register the key. clearFilters resets the map,
 * sort and flag together.
 */
package com.lorrevo.android.utils;

import android.text.TextUtils;

import com.lorrevo.android.rest.lorrevo.response.ProductListResultResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductFilterHelper {


    /**
     * Shared across the process; entries persist until clearFilters empties the map.
     */
    public static Map<String, FilterState> filterStates = new HashMap<>();

    public static boolean isFilterDirty = false;
    public static String selectedSort = "";

    /**
     * getFilterState creates a missing entry, so an unknown key gives an empty query or label and
     * a false hasActiveFilters, and the key stays in the map afterwards.
     */
    public static String getFilterQuery(String key) {
        FilterState state = getFilterState(key);
        return (state != null) ? state.buildQueryString() : "";
    }

    public static String getFilterLabel(String key) {
        FilterState state = getFilterState(key);
        return (state != null) ? state.label : "";
    }

    public static boolean hasActiveFilters(String key) {
        FilterState state = getFilterState(key);
        return state != null && state.hasAnyFilter();
    }

    /**
     * A fresh FilterState has value set to an empty string rather than null, so this returns true
     * for any key, even one first created by this lookup. It is false only if value was set to
     * null.
     */
    public static boolean hasFilterKey(String key) {
        FilterState state = getFilterState(key);
        return state != null && state.isKeySet();
    }

    /**
     * Returns the name of the first selected sort in list order; a null list, an empty list or no
     * selection gives an empty string.
     */
    public static String getSelectedSortName(ArrayList<ProductListResultResponse.Sorts> sorts) {
        if (sorts == null || sorts.size() == 0) return "";

        for (int i = 0; i < sorts.size(); i++) {
            if (sorts.get(i).isSelected()) return sorts.get(i).getName();
        }
        return "";
    }

    public static void clearFilters() {
        filterStates.clear();
        selectedSort = "";
        isFilterDirty = false;
    }

    /**
     * Creates on a miss, so callers always get a non-null state they can mutate in place. A null
     * key is valid in a HashMap and gets its own entry.
     */
    public static FilterState getFilterState(String key) {
        FilterState state = filterStates.get(key);
        if (state == null) {
            state = new FilterState();
            filterStates.put(key, state);
        }
        return state;
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Inner Filter State
    // ─────────────────────────────────────────────────────────────────────────

    public static class FilterState {

        public String value = "";
        public String label = "";
        public ArrayList<String> productCodes = new ArrayList<>();
        public ArrayList<String> colourNames = new ArrayList<>();
        public ArrayList<String> masterBrands = new ArrayList<>();
        public ArrayList<String> sizes = new ArrayList<>();
        public ArrayList<String> categories = new ArrayList<>();
        public ArrayList<String> tags = new ArrayList<>();
        public ArrayList<String> ranges = new ArrayList<>();
        public ArrayList<String> promotionTags = new ArrayList<>();

        /**
         * -1 marks an unset bound for both fields.
         */
        public int maxPrice = -1;
        public int minPrice = -1;

        public boolean inStockOnly = false;
        public boolean crossBorderOnly = false;
        public boolean storePickupOnly = false;

        public FilterState() {
        }

        public boolean isKeySet() {
            return value != null;
        }


        /**
         * Appends each segment as :field:value in a fixed order: brands, categories, promotion
         * tags, price, then the three flags. For example, brand A with min 10, max 50 and
         * inStockOnly gives :masterBrandName:A:priceValue:[10 TO 50]:isInStock:true.
         */
        public String buildQueryString() {
            StringBuilder x = new StringBuilder();

            if (masterBrands.size() > 0) {
                for (int i = 0; i < masterBrands.size(); i++) {
                    x.append(":");
                    x.append("masterBrandName").append(":").append(masterBrands.get(i));
                }
            }

            if (categories.size() > 0) {
                for (int i = 0; i < categories.size(); i++) {
                    x.append(":").append("category").append(":").append(categories.get(i));

                }
            }

            if (promotionTags.size() > 0) {
                for (int i = 0; i < promotionTags.size(); i++) {
                    x.append(":").append("promotionsTag").append(":").append(promotionTags.get(i));
                }
            }

            // The price range is written only when both bounds are set.
            if (maxPrice != -1 && minPrice != -1) {
                x.append(":").append("priceValue").append(":[").append(minPrice).append(" TO ").append(maxPrice).append("]");
            }

            if (inStockOnly) {
                x.append(":").append("isInStock").append(":true");
            }

            if (crossBorderOnly) {
                x.append(":").append("isCrossBorder").append(":true");
            }

            if (storePickupOnly) {
                x.append(":").append("isStorePickupAllowed").append(":true");
            }

            return TextUtils.isEmpty(x.toString()) ? "" : x.toString();
        }

        /**
         * Unlike the query, a single price bound counts here: minPrice 10 with maxPrice -1 makes
         * this true even though no priceValue segment is written.
         */
        public boolean hasAnyFilter() {
            return promotionTags.size() > 0 ||
                    productCodes.size() > 0 ||
                    colourNames.size() > 0 ||
                    masterBrands.size() > 0 ||
                    maxPrice != -1 ||
                    minPrice != -1 ||
                    inStockOnly ||
                    categories.size() > 0 ||
                    storePickupOnly ||
                    crossBorderOnly;
        }
    }
}
