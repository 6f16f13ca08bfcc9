/*
 * Drives the product result lists in Robolectric, reached by text search or from the brand list,
 * against a shop whose rule adds 25 extra products so one search spans two pages. search builds
 * MainActivity, opens the search screen from the Products tab and submits a text; listAfter waits
 * until a ProductListFragment shows a result event other than the one passed in, which is how each
 * test knows that a reload after sort, filter or chip removal has arrived. codes reads the product
 * codes from that result rather than from the rows, so the checks hold whether or not rows are
 * laid out. The tests cover paging, the grid and list toggle, sort, filter chips, the brand
 * sub-filter and the no-result page.
 */
package com.lorrevo.android.fragment.product;

import static com.lorrevo.android.fragment.product.ProductTestSupport.shown;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitFor;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.home.AppDriver;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ServerControl;

/** Text-search result lists, their paging, sort and filter, and the no-result page. */
@RunWith(RobolectricTestRunner.class)
public class ProductListFilterTest {
    /**
     * Adds 25 products with the PX prefix, all with the same name, brand and category C1, so a
     * search for that name gets 25 hits: a full first page of 20 and a last page of 5.
     */
    @Rule
    public final TestRule shop = ProductTestSupport.shop(s -> ServerControl.addProducts(s, "PX", "Sữa tắm thảo mộc", "LORREVO", "C1", 25));

    private ActivityController<MainActivity> controller;

    @After
    public void closeMain() {
        // No user data is cleared here, and no test in this file logs in.
        if (controller != null) controller.pause().stop().destroy();
    }

    private static List<String> codes(ProductListFragment list) {
        List<String> codes = new ArrayList<>();
        // Reads the latest result event, so products without a laid-out row count too; callers use
        // it only after listAfter has made sure a result is set.
        for (Product p : list.resultEvent.getResultResponse().getResults()) codes.add(p.getCode());
        return codes;
    }

    /** Products tab, search box, a text submitted: the result list of that text. */
    private MainActivity search(String text) throws Exception {
        // Resets the gates before each build of the activity.
        ProductTestSupport.freshGates();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppScreens.settle();
        main.findViewById(R.id.footer_product).performClick();
        waitForScreen(main, ProductCategoriesMainFragment.class).edtSearch.performClick();
        ProductSearchFragment search = waitForScreen(main, ProductSearchFragment.class);
        search.edtSearch.setText(text);
        // Returns right after submitting; the caller waits for the list with listAfter.
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return main;
    }

    /** The list shown once a result newer than the given one is in. */
    private static ProductListFragment listAfter(MainActivity main, Object previous) throws InterruptedException {
        // Compares by identity: each reload brings a new result object, so passing the current one
        // waits for the next, and passing null waits for the first.
        waitFor(() -> shown(main, ProductListFragment.class) != null && shown(main, ProductListFragment.class).resultEvent != null
                && shown(main, ProductListFragment.class).resultEvent != previous);
        return shown(main, ProductListFragment.class);
    }

    /** A text search lists the first page, 20 of 25 hits, keeps paging on, and switches grid/list. */
    @Test
    public void resultsPageToTheEnd() throws Exception {
        MainActivity main = search("sữa tắm");
        ProductListFragment list = listAfter(main, null);
        // A text search gives listType 4.
        assertEquals(4, list.listType);
        // 20 codes on the first page, while the count label shows the total of 25, built by
        // putting 25 in place of {R1} in the template.
        assertEquals(20, codes(list).size());
        assertEquals(main.getString(R.string.product_list_item_num).replace("{R1}", "25"), list.tv_item_number.getText().toString());
        assertTrue(!list.reachedLastPage);

        // the grid/list button switches the same results to the list rows and back
        assertTrue(list.rv_product_item.getAdapter() instanceof com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter);
        list.getView().findViewById(R.id.img_view_type).performClick();
        // The toggle keeps its state in the static AppState.pageNumber: 1 with the horizontal row
        // adapter, 0 with the vertical one.
        assertEquals(1, AppState.pageNumber);
        assertTrue(list.rv_product_item.getAdapter() instanceof com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter);
        AppScreens.idle(); // the button takes one tap per frame
        list.getView().findViewById(R.id.img_view_type).performClick();
        assertEquals(0, AppState.pageNumber);
        assertTrue(list.rv_product_item.getAdapter() instanceof com.lorrevo.android.adapter.ProductVerticalItemRecyclerViewAdapter);

        // scrolled to the bottom of the scroll view, the next (last) page is added to the list
        androidx.core.widget.NestedScrollView scroll = list.sv_nested_scroll_view;
        // The scroll view is measured and laid out by hand at 480 by 800, which gives it heights
        // to scroll by.
        scroll.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 800);
        // Scrolls to child height minus view height, the lowest offset possible, which starts the
        // load of the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The second page adds the remaining 5 to reach 25, and the list then marks the last page
        // as reached.
        waitFor(() -> codes(list).size() == 25);
        assertTrue(list.reachedLastPage);
    }

    /** The sort page's choice reloads the list in that order and names it on the list. */
    @Test
    public void sortReordersTheList() throws Exception {
        MainActivity main = search("cocoon");
        ProductListFragment list = listAfter(main, null);
        // The order the server returns for this search before any sort is chosen.
        assertEquals(Arrays.asList("P1005", "P1006", "P3001"), codes(list));
        list.getView().findViewById(R.id.ll_sorting_part).performClick();
        ProductSortingFragment sorting = waitForScreen(main, ProductSortingFragment.class);
        int priceAsc = -1;
        // Finds price-asc by its code, not by position; if it were missing, priceAsc would stay -1
        // and the get below would fail.
        for (int i = 0; i < sorting.sorts.size(); i++) if (sorting.sorts.get(i).getCode().equals("price-asc")) priceAsc = i;
        sorting.cbx_sorting_group.getCheckBoxList().get(priceAsc).performClick();
        // The name is read before submitting, to compare with the sort label on the reloaded list.
        String name = sorting.sorts.get(priceAsc).getName();
        sorting.getView().findViewById(R.id.btn_submit).performClick();

        // Passing the old result makes the wait skip the list already shown; the new order is by
        // ascending price.
        ProductListFragment sorted = listAfter(main, list.resultEvent);
        assertEquals(Arrays.asList("P1006", "P3001", "P1005"), codes(sorted));
        assertEquals(name, sorted.tv_product_sorting.getText().toString());
    }

    /** Submitting the sort page with nothing ticked asks to pick one and stays. */
    @Test
    public void sortWithNothingTickedAsks() throws Exception {
        MainActivity main = search("cocoon");
        ProductListFragment list = listAfter(main, null);
        list.getView().findViewById(R.id.ll_sorting_part).performClick();
        ProductSortingFragment sorting = waitForScreen(main, ProductSortingFragment.class);
        // setChecked changes each box without a click, so no sort is ticked when submit is
        // pressed.
        for (int i = 0; i < sorting.sorts.size(); i++) sorting.cbx_sorting_group.getCheckBoxList().get(i).setChecked(false);
        sorting.getView().findViewById(R.id.btn_submit).performClick();
        assertTrue(AppScreens.dialogText(main).contains("please select"));
        // Identity check: the same sorting screen is still shown, so the page did not close.
        assertTrue(shown(main, ProductSortingFragment.class) == sorting);
    }

    /** "in stock" on the filter page reloads the list without the sold-out product; its chip's ✕ takes it off again. */
    @Test
    public void inStockFilterAndItsChip() throws Exception {
        MainActivity main = search("cocoon");
        ProductListFragment list = listAfter(main, null);
        assertTrue(codes(list).contains("P1005")); // sold out
        list.getView().findViewById(R.id.ll_filter_part).performClick();
        ProductFilterFragment filter = waitForScreen(main, ProductFilterFragment.class);
        filter.cbx_instock.setChecked(true);
        filter.getView().findViewById(R.id.btn_submit).performClick();

        ProductListFragment filtered = listAfter(main, list.resultEvent);
        assertTrue(!codes(filtered).contains("P1005"));
        // The sold-out product is dropped, and one chip for the in-stock filter appears in the
        // chip row.
        assertEquals(Arrays.asList("P1006", "P3001"), codes(filtered));
        assertEquals(1, filtered.fl_sorting_items.getChildCount());

        // Kept so the wait after removing the chip skips the filtered result.
        Object before = filtered.resultEvent;
        filtered.fl_sorting_items.getChildAt(0).findViewById(R.id.img_close).performClick();
        ProductListFragment unfiltered = listAfter(main, before);
        assertTrue(codes(unfiltered).contains("P1005"));
        // Removing the only chip clears the filter, so the sold-out product comes back and the
        // chip row is empty.
        assertEquals(0, unfiltered.fl_sorting_items.getChildCount());
    }

    /** On a brand's list, a price range that leaves no product keeps the filter bar, and its chip's ✕ brings the products back. */
    @Test
    public void filterWithNoResultKeepsItsChip() throws Exception {
        ProductTestSupport.freshGates();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppScreens.settle();
        main.findViewById(R.id.footer_product).performClick();
        // Reaches a brand's list from the all-brands entry instead of from a text search.
        waitForScreen(main, ProductCategoriesMainFragment.class).getView().findViewById(R.id.llAllBrands).performClick();
        BrandListFragment brands = waitForScreen(main, BrandListFragment.class);
        waitFor(() -> brands.brandLists != null);
        // The brand list is laid out once its data is in, so the row with the brand's name exists
        // to be tapped on its row view.
        ProductTestSupport.layOut(brands.lv_brand_list);
        ProductTestSupport.tapRow(brands.lv_brand_list, "Maybelline", R.id.llView);
        ProductListFragment list = listAfter(main, null);
        assertEquals(Arrays.asList("P2001", "P2003"), codes(list));

        list.getView().findViewById(R.id.ll_filter_part).performClick();
        ProductFilterFragment filter = waitForScreen(main, ProductFilterFragment.class);
        filter.seekbar.setSelectedMinValue(200000); // between the two prices
        filter.seekbar.setSelectedMaxValue(300000);
        filter.getView().findViewById(R.id.btn_submit).performClick();
        ProductListFragment filtered = listAfter(main, list.resultEvent);
        // No product falls in the range, yet the filter bar stays visible so the chip can still be
        // removed.
        assertEquals(0, codes(filtered).size());
        assertEquals(android.view.View.VISIBLE, filtered.ll_filter.getVisibility());

        Object before = filtered.resultEvent;
        // The chip at index 0 is the price chip, the only filter applied.
        filtered.fl_sorting_items.getChildAt(0).findViewById(R.id.img_close).performClick();
        assertEquals(Arrays.asList("P2001", "P2003"), codes(listAfter(main, before)));
    }

    /** The brand sub-list of the filter page: one brand ticked and submitted, then the filter submitted: only that brand is listed. */
    @Test
    public void brandSubListFilters() throws Exception {
        MainActivity main = search("son");
        ProductListFragment list = listAfter(main, null);
        assertEquals(Arrays.asList("P2001", "P2002"), codes(list));
        list.getView().findViewById(R.id.ll_filter_part).performClick();
        ProductFilterFragment filter = waitForScreen(main, ProductFilterFragment.class);
        filter.tv_brand.performClick();
        ProductFilterByBrandFragment brands = waitForScreen(main, ProductFilterByBrandFragment.class);
        List<String> labels = new ArrayList<>();
        // Takes each label from the facet value at the same index as its checkbox, so a label's
        // index is its checkbox's index.
        for (int i = 0; i < brands.cbx_filter_group.getCheckBoxList().size(); i++) labels.add(brands.facets.getValues().get(i).getName());
        // indexOf gives -1 if the brand is missing, which fails at the get on the next line.
        int maybelline = labels.indexOf("Maybelline");
        brands.cbx_filter_group.getCheckBoxList().get(maybelline).performClick();
        // The brand page's submit only returns to the filter page; the list reloads once the
        // filter page itself is submitted.
        brands.getView().findViewById(R.id.btn_submit).performClick();
        ProductFilterFragment back = waitForScreen(main, ProductFilterFragment.class);
        back.getView().findViewById(R.id.btn_submit).performClick();
        ProductListFragment filtered = listAfter(main, list.resultEvent);
        assertEquals(Arrays.asList("P2001"), codes(filtered));
        // The chosen brand shows as one chip on the filtered list.
        assertEquals(1, filtered.fl_sorting_items.getChildCount());
    }

    /** A text with no hits opens the no-result page for it; its search box takes the text back to the search screen. */
    @Test
    public void noResultsOpenTheNoResultPage() throws Exception {
        // Filled by a lifecycle callback, so the no-result screen is caught as soon as it resumes.
        List<ProductSearchNoResultFragment> opened = new ArrayList<>();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppScreens.settle();
        // Registered on the product-categories container's fragment manager; false leaves its
        // child fragment managers unwatched.
        main.getFragmentManager(R.id.rlFragmentContainerProductCategories).registerFragmentLifecycleCallbacks(
                new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentResumed(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
                        if (f instanceof ProductSearchNoResultFragment) opened.add((ProductSearchNoResultFragment) f);
                    }
                }, false);
        main.findViewById(R.id.footer_product).performClick();
        waitForScreen(main, ProductCategoriesMainFragment.class).edtSearch.performClick();
        ProductSearchFragment search = waitForScreen(main, ProductSearchFragment.class);
        search.edtSearch.setText("qwertyuiop");
        search.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> !opened.isEmpty());
        ProductSearchNoResultFragment none = opened.get(0);
        assertEquals("qwertyuiop", none.searchKeyword);
        // The message is the no-result template with the keyword put in place of {R1}.
        assertEquals(main.getString(R.string.product_search_no_result).replace("{R1}", "qwertyuiop"), none.tv_no_result.getText().toString());
        // the page stays until its search box is tapped, which brings the search screen back with the text
        AppScreens.idle();
        // Identity check: after idling, the same no-result screen is still the one shown.
        assertTrue(shown(main, ProductSearchNoResultFragment.class) == none);
        none.rl_search_panel.performClick();
        // A new search screen instance, not the first one, has to appear, and it comes back
        // holding the keyword.
        waitFor(() -> shown(main, ProductSearchFragment.class) != null && shown(main, ProductSearchFragment.class) != search);
        assertEquals("qwertyuiop", shown(main, ProductSearchFragment.class).edtSearch.getText().toString());
    }
}
