/*
 * Chooses which fragment to open for a category or brand and holds category and brand data in
 * static fields shared across screens. The open methods show a landing fragment when the landing
 * response has content slots and otherwise a ProductListFragment, recording the chosen class in
 * AppState.lastActivityClass before placing it on the back stack. Subcategory lookups read the
 * list last stored by setCatListEvent, so until such an event with a response is set they return
 * -1, false or the input id.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.product.BrandLandingFragment;
import com.lorrevo.android.fragment.product.ProductCategoriesLandingFragment;
import com.lorrevo.android.fragment.product.ProductListFragment;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.ProductCatListEvent;
import com.lorrevo.android.rest.lorrevo.response.BrandListResponse;
import com.lorrevo.android.rest.lorrevo.response.DynamicLandingComponentResponse;
import com.lorrevo.android.rest.lorrevo.response.MergedBrandLandingResponse;
import com.lorrevo.android.rest.lorrevo.response.Subcategories;
import com.lorrevo.android.setting.AppState;

import java.util.ArrayList;

public class LandingNavigationHelper {

    public static Subcategories selectedSubcategory;
    public static ArrayList<BrandListResponse.BrandList> brandLists;

    public static String lastBrandCode = "";
    public static String lastSubcategoryCode = "";

    public static String lastLandingPath = "";
    public static String lastLandingName = "";

    /**
     * Last category list event; getSubcategories2 treats null here as the signal to request the
     * list.
     */
    static ProductCatListEvent catListEvent;

    /**
     * Subcategories from the last event that carried a response; a later null event or null
     * response does not clear them.
     */
    static ArrayList<Subcategories> subcategories;
    public static String pendingCategory;
    public static String pendingCategoryTitle = "";
    public static String brandListTag = "";

    /**
     * A null response, null slots or empty slots all lead to the category product list (listType
     * 0). Its tracking page name uses getSubcategoryName, so it falls back to the raw catId when
     * no subcategory matches the id's first four characters. banner hosts the fragment in both
     * paths.
     */
    public static void openProductCategoriesOrList(DynamicLandingComponentResponse landingComponentResponse, Subcategories subcategories, String title, String catId, int containerId, BaseActivity banner) {
        // Without content slots, fall back to the product list
        if (landingComponentResponse == null ||
                landingComponentResponse.getContentSlots() == null ||
                landingComponentResponse.getContentSlots().size() == 0) {
            AppState.lastActivityClass = ProductListFragment.class;

            ProductListFragment fragment = new ProductListFragment();
            fragment.listType = 0;
            fragment.showTitle = true;
            fragment.footerVisible = true;
            fragment.showToolbar = true;
            fragment.showSearchButton = true;
            fragment.containerId = containerId;
            fragment.categoryTitle = title;
            fragment.catId = catId;
            fragment.trackingPage = AnalyticsTracker.categoryCategoryEvent + "/" + LandingNavigationHelper.getSubcategoryName(catId);

            banner.placeFragmentWithBackStack(fragment, containerId);

            return;
        }

        AppState.lastActivityClass = ProductCategoriesLandingFragment.class;

        ProductCategoriesLandingFragment fragment = new ProductCategoriesLandingFragment();
        fragment.selectedChildCatId = catId;
        fragment.subcategories = subcategories;
        fragment.landingComponentResponse = landingComponentResponse;
        fragment.hideToolbar = false;
        fragment.containerId = containerId;
        fragment.titleOverride = title;
        banner.placeFragmentWithBackStack(fragment, containerId);
    }

    /**
     * Case-insensitive match against each brand's code across all groups; a null list gives false,
     * and a null brandCode throws.
     */
    public static boolean hasBrandCode(ArrayList<BrandListResponse.BrandList> brandLists, String brandCode) {
        for (int x = 0; brandLists != null && x < brandLists.size(); x++) {
            for (int y = 0; y < brandLists.get(x).getBrands().size(); y++) {
                if (brandCode.equalsIgnoreCase(brandLists.get(x).getBrands().get(y).getCode())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Needs an exact, case-insensitive match of the full id, unlike indexOfSubcategory, which
     * compares only the first four characters; an empty catId gives false.
     */
    public static boolean hasSubcategoryId(String catId) {
        for (int x = 0; subcategories != null && x < subcategories.size(); x++) {
            Subcategories subcategory = subcategories.get(x);

            if (!TextUtils.isEmpty(catId) && subcategory.getId().equalsIgnoreCase(catId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches the argument against each brand's name, not its code, and returns the first match's
     * landing flag; no match gives false.
     */
    public static boolean isBrandLandingShown(String brandCode) {
        for (int x = 0; brandLists != null && x < brandLists.size(); x++) {
            for (int y = 0; y < brandLists.get(x).getBrands().size(); y++) {
                if (brandCode.equalsIgnoreCase(brandLists.get(x).getBrands().get(y).getName())) {
                    return brandLists.get(x).getBrands().get(y).isShowBrandLanding();
                }
            }
        }

        return false;
    }

    /**
     * Compares only the first four characters of catId with each subcategory id, ignoring case:
     * "ab12xyz" matches a subcategory with id "AB12". A null id or one shorter than four
     * characters gives -1.
     */
    public static int indexOfSubcategory(String catId) {
        String cat = ((catId != null && catId.length() >= 4) ? catId.substring(0, 4) : "");
        LogUtil.log(cat);

        for (int x = 0; subcategories != null && x < subcategories.size(); x++) {
            Subcategories subcategory = subcategories.get(x);

            if (!TextUtils.isEmpty(cat) && subcategory.getId().equalsIgnoreCase(cat)) {
                return x;
            }
        }

        return -1;
    }

    /**
     * Resets only the selected subcategory and landing path; the last landing name and the stored
     * codes stay.
     */
    public static void clearSelection() {
        selectedSubcategory = null;
        lastLandingPath = "";

    }

    public static int getSubcategoryCount() {
        return subcategories != null ? subcategories.size() : 0;
    }

    /**
     * Falls back to the brand product list (listType 9) when there are no content slots; in both
     * paths the title also serves as the brand slug or brand code.
     */
    public static void openBrandLanding(DynamicLandingComponentResponse landingComponentResponse, String title, String urlKey, int containerId, BaseActivity activity, MergedBrandLandingResponse mergedBrandLandingResponse) {
        if (landingComponentResponse == null ||
                landingComponentResponse.getContentSlots() == null ||
                landingComponentResponse.getContentSlots().size() == 0) {
            AppState.lastActivityClass = ProductListFragment.class;

            ProductListFragment fragment = new ProductListFragment();
            fragment.brandSlug = title;
            fragment.brandIdValue = urlKey;
            fragment.listType = 9;
            fragment.showTitle = true;
            fragment.footerVisible = true;
            fragment.showToolbar = true;
            fragment.showSearchButton = true;
            fragment.containerId = containerId;
            fragment.categoryTitle = title;

            activity.placeFragmentWithBackStack(fragment, containerId);

            return;
        }

        AppState.lastActivityClass = BrandLandingFragment.class;

        BrandLandingFragment brandLandingFragment = new BrandLandingFragment();
        brandLandingFragment.landingResponse = landingComponentResponse;
        brandLandingFragment.title = title;
        brandLandingFragment.brandCode = title;
        brandLandingFragment.brandUrlKey = urlKey;
        brandLandingFragment.containerId = containerId;
        brandLandingFragment.mergedLandingResponse = mergedBrandLandingResponse;
        activity.placeFragmentWithBackStack(brandLandingFragment, containerId);
    }

    /**
     * When isEmptyComponents is true, requests the brand list with brandListTag instead of opening
     * a screen; otherwise hides the activity's loading indicator and opens the brand product list
     * directly.
     */
    public static void openBrandOrList(boolean isEmptyComponents, String title, String urlKey, String code, int containerId, BaseActivity activity) {
        if (isEmptyComponents) {

            WebServiceModel.getInstance(activity).showBrandList(code, brandListTag);
            return;
        }

        activity.hideLoading();
        AppState.lastActivityClass = ProductListFragment.class;

        ProductListFragment fragment = new ProductListFragment();
        fragment.brandSlug = title;
        fragment.brandIdValue = urlKey;
        fragment.listType = 9;
        fragment.showTitle = true;
        fragment.footerVisible = true;
        fragment.showToolbar = true;
        fragment.showSearchButton = true;
        fragment.containerId = containerId;
        fragment.categoryTitle = title;

        activity.placeFragmentWithBackStack(fragment, containerId);
    }

    /**
     * Maps a brand code to its name with a case-insensitive code match; no match or a null list
     * gives "".
     */
    public static String getBrandName(ArrayList<BrandListResponse.BrandList> brandLists, String brandCode) {
        for (int x = 0; brandLists != null && x < brandLists.size(); x++) {
            for (int y = 0; y < brandLists.get(x).getBrands().size(); y++) {
                if (brandCode.equalsIgnoreCase(brandLists.get(x).getBrands().get(y).getCode())) {
                    return brandLists.get(x).getBrands().get(y).getName();
                }
            }
        }

        return "";
    }

    /**
     * Returns the name of the subcategory found by its four-character prefix, or catId unchanged
     * when none matches.
     */
    public static String getSubcategoryName(String catId) {
        int index = indexOfSubcategory(catId);

        if (index != -1) {
            return subcategories.get(index).getName();
        }

        return catId;
    }

    /**
     * Replaces the stored event even with null, but updates subcategories only when the event
     * carries a response.
     */
    public static void setCatListEvent(ProductCatListEvent catListEvent) {
        LandingNavigationHelper.catListEvent = catListEvent;

        if (LandingNavigationHelper.catListEvent != null && LandingNavigationHelper.catListEvent.getProductCatListResponse() != null) {
            subcategories = LandingNavigationHelper.catListEvent.getProductCatListResponse().getSubcategories();
        }
    }

    /**
     * Requests the category list when no event is stored and returns the current subcategories at
     * once, which may be null or from an earlier event; the context must be a BaseActivity for the
     * cast to succeed.
     */
    public static ArrayList<Subcategories> getSubcategories2(Context context, String selectedCatId) {
        if (catListEvent == null) {
            ((BaseActivity)context).callCatListApi(selectedCatId);
        }

        return subcategories;
    }

    public static ProductCatListEvent getCatListEvent() {
        return catListEvent;
    }
}
