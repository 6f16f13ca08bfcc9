/*
 * Exercises the Products tab under Robolectric: the grid of top categories, the level-1 tab screen
 * with its expandable subcategory list, and the A–Z brand list with its brand landing and brand
 * story pages. It also covers the item-not-found screen and the 18+ prompt on adults-only
 * subcategories. Each test builds MainActivity through startMain() and opens the tab with
 * openProductsTab(). It then taps rows by their text, or posts events, and waits for each screen
 * through ProductTestSupport and AppDriver. Product lists are checked by their listType and by the
 * product codes of their first result, and the activity is torn down after every test.
 */
package com.lorrevo.android.fragment.product;

import static com.lorrevo.android.fragment.product.ProductTestSupport.shown;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitFor;
import static com.lorrevo.android.fragment.product.ProductTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MainActivity;
import com.lorrevo.android.fragment.AppScreens;
import com.lorrevo.android.fragment.home.AppDriver;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.updateEvent.BrandListAdapterOnItemClickEvent;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Products tab's category grid, level-1 tabs, brands A–Z, landings and subcategory lists. */
@RunWith(RobolectricTestRunner.class)
public class ProductBrowseTest {
    @Rule
    public final TestRule shop = ProductTestSupport.shop();

    /**
     * Held so closeMain() can take the activity through pause, stop and destroy. It stays null in
     * a test that never calls startMain().
     */
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    /**
     * ProductTestSupport.freshGates() runs before the activity is built. setup() then takes
     * MainActivity through create, start, resume and visible, and AppScreens.settle() lets its
     * startup work finish before the activity is returned.
     */
    private MainActivity startMain() throws Exception {
        ProductTestSupport.freshGates();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppScreens.settle();
        return controller.get();
    }

    @org.junit.After
    public void closeMain() {
        // Runs after every test, including a failing one, and only acts when startMain() was
        // called.
        if (controller != null) controller.pause().stop().destroy();
    }

    private static ProductCategoriesMainFragment openProductsTab(MainActivity main) throws Exception {
        main.findViewById(R.id.footer_product).performClick();
        ProductCategoriesMainFragment products = waitForScreen(main, ProductCategoriesMainFragment.class);
        // The tab counts as loaded only when the grid shows exactly four category tiles; any other
        // count keeps the wait going.
        waitFor(() -> products.rvList.getAdapter() != null && products.rvList.getAdapter().getItemCount() == 4);
        return products;
    }

    /** The product list shown once its first result is in. */
    static ProductListFragment loadedList(MainActivity main) throws InterruptedException {
        // Waits for a ProductListFragment to be shown and to hold its first result event, then
        // looks the shown list up again to return it.
        waitFor(() -> shown(main, ProductListFragment.class) != null && shown(main, ProductListFragment.class).resultEvent != null);
        return shown(main, ProductListFragment.class);
    }

    static void tapDialogButton(MainActivity main, int buttonId) {
        com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment dialog = AppDriver.find(main, com.lorrevo.android.fragment.dialog.SimpleConfirmDialogFragment.class);
        // Clicks the button inside the confirm dialog's own view, then idles so the click's effect
        // runs before the caller checks anything.
        dialog.getDialog().findViewById(buttonId).performClick();
        AppDriver.idle();
    }

    private static List<String> codes(ProductListFragment list) {
        List<String> codes = new ArrayList<>();
        // Collects product codes in the order of the list's result, so tests can compare them with
        // a List.of in that order.
        for (Product p : list.resultEvent.getResultResponse().getResults()) codes.add(p.getCode());
        return codes;
    }

    /** The level-1 screen's subcategory list, expanded and laid out like on screen. */
    private static View expandedSubcategories(ProductCategoriesLv1Fragment lv1) {
        ExpandableListView list = lv1.rvList;
        // Expands every group so the child rows exist, then lays the list out; rows are only found
        // by their text once this has been done.
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) list.expandGroup(g);
        ProductTestSupport.layOut(list);
        return list;
    }

    /** The grid holds the shop's top categories; a tile opens the level-1 tabs on its subcategories. */
    @Test
    public void categoryTileOpensItsLevel1Tab() throws Exception {
        MainActivity main = startMain();
        ProductCategoriesMainFragment products = openProductsTab(main);
        ProductTestSupport.layOut(products.rvList);
        // Taps the grid row whose text is this category, through its ll_main_view.
        ProductTestSupport.tapRow(products.rvList, "Trang điểm", R.id.ll_main_view);

        ProductCategoriesLv1Fragment lv1 = waitForScreen(main, ProductCategoriesLv1Fragment.class);
        // Tabs 0 and 1 are the fixed ones, so index 3 is the second category tab.
        assertEquals(3, lv1.selectedIndex); // "All brands", "Only at", then C1, C2, ...
        // Six tabs: the two fixed ones plus one for each of the four grid tiles.
        assertEquals(6, lv1.rvCateList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, lv1.rvList.getVisibility());
        // a header row, then the two subcategories of "Trang điểm"
        assertEquals(3, lv1.rvList.getExpandableListAdapter().getGroupCount());
        // The subcategory name can only be found after the groups are expanded and laid out.
        assertNotNull(AppDriver.findText(expandedSubcategories(lv1), "Son môi"));
    }

    /** The "Only at" tab lists the shop's own brand; leaving the tabs clears the shared filters. */
    @Test
    public void onlyAtTabListsTheOwnBrand() throws Exception {
        MainActivity main = startMain();
        ProductCategoriesMainFragment products = openProductsTab(main);
        // The Only at row sits on the grid screen itself, so no level-1 tab is tapped first.
        products.getView().findViewById(R.id.llOnlyAtLorrevo).performClick();
        ProductListFragment list = loadedList(main);
        assertEquals(3, list.listType);
        // The own-brand products in the seeded shop are these three codes, in this order.
        assertEquals(List.of("P2002", "P3002", "P4001"), codes(list));
        // leaving the level-1 screen drops the filters the lists share
        com.lorrevo.android.utils.ProductFilterHelper.getFilterState("C1").inStockOnly = true;
        main.onBackPressed();
        // Waits until the level-1 screen has gone and the grid is shown again.
        waitFor(() -> shown(main, ProductCategoriesLv1Fragment.class) == null && shown(main, ProductCategoriesMainFragment.class) != null);
        assertTrue(!com.lorrevo.android.utils.ProductFilterHelper.hasActiveFilters("C1"));
    }

    /** A list of products the caller already holds (type 8) shows them and their count. */
    @Test
    public void givenProductsAreListed() throws Exception {
        MainActivity main = startMain();
        openProductsTab(main).getView().findViewById(R.id.llOnlyAtLorrevo).performClick();
        ProductListFragment onlyAt = loadedList(main);
        // A fresh list gets the three products of the Only at result instead of loading its own,
        // and is placed into the same container with a back stack entry.
        ProductListFragment given = new ProductListFragment();
        given.listType = 8;
        given.productList = new ArrayList<>(onlyAt.resultEvent.getResultResponse().getResults());
        given.containerId = onlyAt.containerId;
        main.placeFragmentWithBackStack(given, given.containerId);
        // The check compares the fragment object itself, so the wait ends only when this exact
        // fragment is on screen with its adapter set.
        waitFor(() -> shown(main, ProductListFragment.class) == given && given.rv_product_item.getAdapter() != null);
        assertEquals(3, given.rv_product_item.getAdapter().getItemCount());
        // The count label is the product_list_item_num text with {R1} replaced by the number of
        // items, here 3.
        assertEquals(main.getString(R.string.product_list_item_num).replace("{R1}", "3"), given.tv_item_number.getText().toString());
    }

    /** "All brands" lists brands A–Z; a brand with a landing page opens it (and its brand story), one without opens its list. */
    @Test
    public void brandListOpensLandingOrList() throws Exception {
        MainActivity main = startMain();
        ProductCategoriesMainFragment products = openProductsTab(main);
        products.getView().findViewById(R.id.llAllBrands).performClick();
        BrandListFragment brands = waitForScreen(main, BrandListFragment.class);
        waitFor(() -> brands.brandLists != null);
        List<String> prefixes = new ArrayList<>();
        for (com.lorrevo.android.rest.lorrevo.response.BrandListResponse.BrandList b : brands.brandLists) prefixes.add(b.getPrefix());
        // Brands are grouped by first letter, and the seeded brands fill four groups.
        assertEquals(List.of("C", "L", "M", "S"), prefixes);

        ProductTestSupport.layOut(brands.lv_brand_list);
        ProductTestSupport.tapRow(brands.lv_brand_list, "Lorrevo", R.id.llView);
        BrandLandingFragment landing = waitForScreen(main, BrandLandingFragment.class);
        // The landing is keyed by the brand's URL key, here the upper-case LORREVO.
        assertEquals("LORREVO", landing.brandUrlKey);
        // its brand-story banner opens the story with the brand's own description
        waitFor(() -> landing.ll_component_list.getChildCount() > 0);
        ProductTestSupport.layOut(landing.ll_component_list);
        // Takes the first component row that holds an ll_title view; the loop stops as soon as it
        // finds one.
        View story = null;
        for (int i = 0; i < landing.ll_component_list.getChildCount() && story == null; i++)
            story = landing.ll_component_list.getChildAt(i).findViewById(R.id.ll_title);
        story.performClick();
        BrandStoryFragment brandStory = waitForScreen(main, BrandStoryFragment.class);
        waitFor(() -> brandStory.tv_description.getText().length() > 0);
        assertEquals("Thương hiệu riêng, chỉ có tại Lorrevo.", brandStory.tv_description.getText().toString());
        // The first back press returns from the story to the landing; the second, below, returns
        // from the landing to the brand list.
        main.onBackPressed();
        waitForScreen(main, BrandLandingFragment.class);

        main.onBackPressed();
        // The brand list is looked up again and its brands are awaited before tapping, instead of
        // reusing the earlier reference.
        BrandListFragment again = waitForScreen(main, BrandListFragment.class);
        waitFor(() -> again.brandLists != null);
        ProductTestSupport.layOut(again.lv_brand_list);
        ProductTestSupport.tapRow(again.lv_brand_list, "Senka", R.id.llView);
        ProductListFragment list = loadedList(main);
        assertEquals(9, list.listType);
        // Senka opens its product list instead of a landing, and the list holds its single
        // product.
        assertEquals(List.of("P1001"), codes(list));
    }

    /** A brand code the brand list doesn't know shows "item not found". */
    @Test
    public void unknownBrandShowsItemNotFound() throws Exception {
        MainActivity main = startMain();
        ProductCategoriesMainFragment products = openProductsTab(main);
        products.getView().findViewById(R.id.llAllBrands).performClick();
        BrandListFragment brands = waitForScreen(main, BrandListFragment.class);
        waitFor(() -> brands.brandLists != null);
        // Posts a brand tap straight onto the app's event bus with a code that no brand row
        // carries, without touching the list.
        BrandListAdapterOnItemClickEvent tap = new BrandListAdapterOnItemClickEvent();
        tap.setBrandId("NOBRAND");
        tap.setBrandName("Nobrand");
        MyApplication.getInstance().eventBus.post(tap);
        // Checks the fragment held by the product-categories container, through that container's
        // own fragment manager.
        waitFor(() -> main.getFragmentManager(R.id.rlFragmentContainerProductCategories).findFragmentById(R.id.rlFragmentContainerProductCategories) instanceof ItemNotFoundFragment);
        ItemNotFoundFragment notFound = (ItemNotFoundFragment) main.getFragmentManager(R.id.rlFragmentContainerProductCategories).findFragmentById(R.id.rlFragmentContainerProductCategories);
        assertTrue(notFound.showToolbar);
    }

    /** The "All <category>" header of the level-1 list opens the category's landing page. */
    @Test
    public void categoryHeaderOpensCategoryLanding() throws Exception {
        MainActivity main = startMain();
        ProductCategoriesMainFragment products = openProductsTab(main);
        // Opens a level-1 screen by index directly instead of tapping a tile.
        products.openCategoryLv1(2);
        ProductCategoriesLv1Fragment lv1 = waitForScreen(main, ProductCategoriesLv1Fragment.class);
        View list = expandedSubcategories(lv1);
        // The header row's text is the product_list_all_string label, a space, and the category
        // name.
        ProductTestSupport.tapRow(list, main.getString(R.string.product_list_all_string) + " Chăm sóc da", R.id.rl_category_item);
        ProductCategoriesLandingFragment landing = waitForScreen(main, ProductCategoriesLandingFragment.class);
        assertNotNull(landing);
    }

    /** An adults-only subcategory asks for 18+ first; "Not 18" stays, "I am 18" opens its list. */
    @Test
    public void adultsOnlySubcategoryAsksForAge() throws Exception {
        MainActivity main = startMain();
        ProductCategoriesMainFragment products = openProductsTab(main);
        products.openCategoryLv1(5); // "Sức khỏe"
        ProductCategoriesLv1Fragment lv1 = waitForScreen(main, ProductCategoriesLv1Fragment.class);
        View list = expandedSubcategories(lv1);
        String all = main.getString(R.string.product_list_all_string) + " ";
        // Vitamin opens the tabbed product list straight away, for category C41.
        AppDriver.clickText(list, all + "Vitamin");
        ProductListFragmentWithViewPagerTab tabs = waitForScreen(main, ProductListFragmentWithViewPagerTab.class);
        assertEquals("C41", tabs.categoryHierarchy.getId());
        main.onBackPressed();
        // The level-1 screen is looked up again after the back press and expanded again, since its
        // rows only exist after expanding and laying out.
        lv1 = waitForScreen(main, ProductCategoriesLv1Fragment.class);

        list = expandedSubcategories(lv1);
        AppDriver.clickText(list, all + "Sức khỏe tình dục");
        // No list opens yet; the 18+ prompt is read from the dialog instead.
        assertTrue(AppScreens.dialogText(main).contains(main.getString(R.string.product_category_18_alert_msg)));
        tapDialogButton(main, R.id.btnLeft); // "Not 18"
        AppDriver.idle();
        // After Not 18, no tabbed product list is shown.
        assertNull(shown(main, ProductListFragmentWithViewPagerTab.class));

        AppDriver.clickText(expandedSubcategories(lv1), all + "Sức khỏe tình dục");
        assertTrue(AppScreens.dialogText(main).contains(main.getString(R.string.product_category_18_alert_msg)));
        tapDialogButton(main, R.id.btnRight); // "I am 18"
        ProductListFragmentWithViewPagerTab adult = waitForScreen(main, ProductListFragmentWithViewPagerTab.class);
        assertEquals("C42", adult.categoryHierarchy.getId());
    }
}
