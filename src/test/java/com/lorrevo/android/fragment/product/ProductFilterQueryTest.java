/*
 * Plain tests of ProductFilterHelper, with no screen involved: the query string a FilterState
 * builds, when a single price bound counts as a filter, and how clearFilters resets the shared
 * static sort and filter state.
 */
package com.lorrevo.android.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrevo.android.utils.ProductFilterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sort and filter rules: the filter query a list's filter state sends, and the sort chosen from a result. */
@RunWith(RobolectricTestRunner.class)
public class ProductFilterQueryTest {

    @Test
    public void queryCarriesBrandsCategoriesTagsPriceAndFlagsInOrder() {
        ProductFilterHelper.FilterState state = new ProductFilterHelper.FilterState();
        state.inStockOnly = true;
        state.storePickupOnly = true;
        state.minPrice = 100000;
        state.maxPrice = 200000;
        state.promotionTags.add("MUA2GIAM15");
        state.categories.add("C12");
        state.masterBrands.add("COCOON");
        // The colour name does not appear in the expected query, and the parts come out as brand,
        // category, promotion tag, price range, then the two flags, whatever order they were set
        // in.
        state.colourNames.add("red");
        assertEquals(":masterBrandName:COCOON:category:C12:promotionsTag:MUA2GIAM15"
                + ":priceValue:[100000 TO 200000]:isInStock:true:isStorePickupAllowed:true", state.buildQueryString());
    }

    @Test
    public void aSinglePriceBoundIsAFilterButSendsNoPrice() {
        ProductFilterHelper.FilterState state = new ProductFilterHelper.FilterState();
        // With only one bound set, hasAnyFilter is true but the query carries no price part, which
        // appears only when both bounds are set, as in the test above.
        state.maxPrice = 5;
        assertTrue(state.hasAnyFilter());
        assertEquals("", state.buildQueryString());
    }

    @Test
    public void clearingDropsEveryListsFilterAndSort() {
        // The state kept under key C1 is changed in place through the reference getFilterState
        // returns.
        ProductFilterHelper.getFilterState("C1").inStockOnly = true;
        ProductFilterHelper.selectedSort = "C1";
        ProductFilterHelper.isFilterDirty = true;
        // One call resets every key's state along with the static sort and the dirty flag.
        ProductFilterHelper.clearFilters();
        assertTrue(!ProductFilterHelper.hasActiveFilters("C1"));
        assertEquals("", ProductFilterHelper.selectedSort);
        assertTrue(!ProductFilterHelper.isFilterDirty);
    }
}
