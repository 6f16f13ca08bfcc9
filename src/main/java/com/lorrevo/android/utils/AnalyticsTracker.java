/*
 * Builds Firebase Analytics events for screens, clicks, products, cart entries, promotions and
 * checkout steps, and logs them through one shared static FirebaseAnalytics instance. Each track
 * method first fetches the instance for its Context, enables collection and refreshes user
 * properties from AppPreferences. It then fills a Bundle through the put* helpers and logs it;
 * ecommerce calls finish in sendEcommerceEvent, which maps the internal event name to the logged
 * one. trackScreenView records the current screen, the previous screen and the page type in
 * AppState, and later events read them back as destination, origin and page type.
 * setUserProperties and sendEcommerceEvent use the static field directly, so a track or log method
 * must have assigned it first.
 */
package com.lorrevo.android.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.lorrevo.android.model.FirebaseBannerInfo;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;
import com.lorrevo.android.setting.AppState;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * All members are static, so every caller shares the same analytics field and reads the same
 * AppState screen values.
 */
public class AnalyticsTracker {

    /**
     * Public, non-final names used as page types, event names and bundle keys. The put* methods
     * and sendEcommerceEvent compare eventType against these ignoring case, so reassigning one
     * changes which branch matches.
     */
    public static String categoryPageName = "category";
    public static String mainMenuMoreName = "main_menu_more";
    public static String searchPageName = "search";
    public static String homepageMainBannerPrefix = "homepage_main_banner_";
    public static String productDetailsPageName = "product-details";
    public static String homepageIconPrefix = "homepage_icon_";
    public static String brandListPageName = "brandlist";
    public static String homepagePromotionBannerPrefix = "homepage_promation_banner_";
    public static String promotionsPageName = "promotions";
    public static String categoryAllBrandEvent = "categorypage_all_brand";
    public static String storeLocatorPageName = "store-locator";
    public static String categoryExclusiveEvent = "categorypage_exclusive";
    public static String loginPageName = "log-in";
    public static String checkoutDeliveryParam = "checkout_delivery";
    public static String joinNowPageName = "join-now";
    public static String checkoutPaymentParam = "checkout_payment";
    public static String morePageName = "more";
    public static String eventCategoryKey = "eventCategory";
    public static String settingsPageName = "settings";
    public static String eventActionKey = "eventAction";
    public static String checkoutPageName = "checkout";
    public static String eventLabelKey = "eventLabel";
    public static String myAccountPageName = "my-account";
    public static String cameraEventName = "camera";
    public static String appOpenPageName = "app-open";
    public static String searchParamValue = "search";
    public static String levelNameParam = "level_name";
    public static String browserHistoryPageName = "browser_history";
    public static String mainpageTopButtonEvent = "mainpage_top_button";
    public static String promotionProductListingEvent = "promotion_product_listing";
    public static String promotionsCouponCodeEvent = "promotions_coupon_code";
    public static String wishListEditEvent = "wish_list_edit";
    public static String mainIconEvent = "main_icon";
    public static String sessionIdKey = "sessionId";
    public static String homepageBottomFloatingPopUp = "homepage_bottom_floating_pop_up";
    public static String pageTypeKey = "page_type";
    public static String loginStatusKey = "gaLoginStatus";
    public static String dayOfWeekKey = "day_of_week";
    public static String customerIdKey = "customer_id";
    public static String userIdKey = "userId";
    public static String memberTypeKey = "customer_member_type";
    public static String emailHashKey = "emailmd5";
    public static String productImpressionEvent = "product_impression";
    public static String productTickEvent = "product_tick";

    /**
     * Log tag passed to every LogUtil.logDebug call in this class.
     */
    static String TAG = "Firebase Analytics";

    public static String productDetailViewEvent = "product_detail_view";
    /**
     * Sent as content_type by trackScreenView. Click events use clickEventContentType instead, and
     * per-item bundles use eventLoadContentType.
     */
    public static String screenViewEvent = "screen view";
    public static String addToCartEvent = "add_to_cart";
    public static String eventLoadContentType = "event load";
    public static String removeFromCartEvent = "remove_from_cart";
    public static String clickEventContentType = "click event";
    public static String promotionImpressionEvent = "promotion_impression";
    public static String staticPageContentType = "static page";
    public static String promotionClickEvent = "promotion_click";
    public static String promotionContentType = "promotion";
    public static String beginCheckoutEvent = "begin_checkout";
    public static String homepagePageName = "homepage";
    public static String checkoutDeliveryEvent = "checkout_delivery";
    public static String categoryContentType = "category";
    public static String checkoutPaymentEvent = "checkout_payment";
    public static String inboxPageName = "inbox";
    public static String checkoutOnePageEvent = "checkout_onePage";
    public static String searchContentType = "search";
    public static String purchaseEvent = "purchase";
    public static String zeroSearchResultEvent = "zero_search_result";
    public static String refundEvent = "refund";
    public static String productDetailsContentType = "product-details";
    public static String storeLocatorEvent = "store_locator";
    public static String brandListContentType = "brand-list";
    public static String forgotPasswordEvent = "forgot_password";
    public static String brandDetailsPageName = "brand-details";
    public static String resetPasswordEvent = "reset_password";
    public static String storesOverviewPageName = "stores-overview";
    public static String updatePasswordEvent = "update_password";
    public static String storesSearchPageName = "stores-search";
    public static String categoryCategoryEvent = "category_category";
    public static String loginRegisterPageName = "login-register";
    public static String categoryBrandListEvent = "category_brandlist";
    public static String settingsContentType = "settings";
    public static String categoryPromotionsEvent = "category_promotions";
    public static String checkoutContentType = "checkout";
    public static String searchKeywordPageName = "search-keyword";
    public static String myAccountContentType = "my-account";
    public static String searchBarcodePageName = "search-barcode";
    public static String registerPageName = "register";
    public static String voiceSearchPageName = "voice-search";
    public static String splashScreenPageName = "splash-screen";
    public static String tutorialPageName = "tutorial";
    public static String mainMenuHomeEvent = "main_menu_home";
    public static String fullPageAdPageName = "full-page-ad";
    public static String mainMenuCategoryEvent = "main_menu_category";
    public static String homePageName = "home";
    public static String mainMenuMyAccountEvent = "main_menu_my_account";
    public static String inboxContentType = "inbox";
    public static String mainMenuPromotionEvent = "main_menu_promotion";

    /**
     * Reassigned by every track and log method from the Context it is given. setUserProperties and
     * sendEcommerceEvent read it without fetching it, so they rely on that earlier assignment.
     */
    private static FirebaseAnalytics analytics;

    /**
     * Returns without logging when activity is null. Otherwise it shifts screen state in AppState
     * before logging. For example, going from screen "home" to "search" with page type "category"
     * leaves userEmail = "home", userPhone = "search" and userName = "category", and the event
     * carries destination "search" and origin "home".
     */
    public static void trackScreenView(Activity activity, String pageType, String screenName) {
        if (activity == null) {
            return;
        }
        LogUtil.logDebug(TAG, "previous:" + AppState.userPhone + "| Screen:" + screenName + "| PageType:" + pageType);
        // The old userPhone must be copied into userEmail before userPhone is overwritten, or
        // origin and destination would both hold the new screen.
        AppState.userEmail = AppState.userPhone;
        AppState.userPhone = screenName;
        AppState.userName = pageType;
        // analytics must be assigned before setUserProperties runs, because that method reads the
        // static field.
        analytics = FirebaseAnalytics.getInstance(activity);
        analytics.setAnalyticsCollectionEnabled(true);
        setUserProperties();

        Bundle params = new Bundle();
        params.putString("destination", AppState.userPhone);
        params.putString("origin", AppState.userEmail);
        params.putString("content_type", screenViewEvent);
        params.putString("character", getLocaleCode());
        putCommonParams(params, pageType);

        // Logged under the name "screenview"; screenViewEvent is only the content_type value.
        analytics.logEvent("screenview", params);
    }

    /**
     * Joins login state and member kind with an underscore. A logged-in user gives
     * "authenticated_loyalty" when getiMember() is true and "authenticated_registered" otherwise.
     * A logged-out user gives "anonymous_unknown", and the member profile is not read.
     */
    public static String getCustomerStatus() {
        String customerStatus = (AppPreferences.isLoggedIn() ? "authenticated" : "anonymous") + "_" + (AppPreferences.isLoggedIn() ? AppPreferences.getMemberProfile().getiMember() ? "loyalty" : "registered" : "unknown");
        return customerStatus;
    }

    /**
     * Returns "imember" or "eshopper" for a logged-in user and an empty string when logged out.
     */
    public static String getMemberType() {
        String memberType = "";
        if (AppPreferences.isLoggedIn()) {
            memberType = AppPreferences.getMemberProfile().getiMember() ? "imember" : "eshopper";
        }

        return memberType;
    }

    /**
     * Pushes customer ID, member type, locale, login status and an MD5 hex of the contact email as
     * user properties on the static instance, so later events carry them. The same card number is
     * written under both customer_ID and userId, and a null card number becomes an empty string. A
     * null contact address hashes an empty string instead of skipping the property.
     */
    public static void setUserProperties() {
        String customerID = AppPreferences.getMemberProfile().getSiebelCardNumber();
        if (customerID == null)
            customerID = "";
        else
            customerID = AppPreferences.getMemberProfile().getSiebelCardNumber();

        analytics.setUserProperty("customer_ID", customerID);
        analytics.setUserProperty("userId", customerID);
        analytics.setUserProperty("customer_member_type", getMemberType());
        analytics.setUserProperty("character", getLocaleCode());
        analytics.setUserProperty("gaLoginStatus", getCustomerStatus());
        String email = AppPreferences.getMemberProfile().getContactAddress() != null ?
                AppPreferences.getMemberProfile().getContactAddress().getEmail() : "";

        analytics.setUserProperty("emailMD5", hashValue(0, email));
    }

    /**
     * Writes into the caller's bundle, so the bundle must be non-null and is changed in place.
     * Destination, origin and page type come from the AppState values last set by trackScreenView.
     * eventCategory is fixed to "Interaction" and eventAction repeats eventName, so any caller
     * keys with these names are overwritten.
     */
    public static void trackActivityEvent(Activity activity, String eventName, Bundle bundle) {
        LogUtil.logDebug(TAG, "Event:" + eventName + "," + AppState.userEmail + "," + AppState.userPhone);
        analytics = FirebaseAnalytics.getInstance(activity);
        analytics.setAnalyticsCollectionEnabled(true);
        setUserProperties();
        bundle.putString("destination", AppState.userPhone);
        bundle.putString("origin", AppState.userEmail);
        bundle.putString("content_type", clickEventContentType);
        bundle.putString("character", getLocaleCode());

        bundle.putString(eventCategoryKey, "Interaction");
        bundle.putString(eventActionKey, eventName);
        putCommonParams(bundle, AppState.userName);

        analytics.logEvent(eventName, bundle);
    }


    /**
     * Same steps as trackActivityEvent, but it takes any Context, so callers without an Activity
     * can use it.
     */
    public static void trackContextEvent(Context context, String eventName, Bundle params) {
        LogUtil.logDebug(TAG, "Event:" + eventName + "," + AppState.userEmail + "," + AppState.userPhone);
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(true);
        setUserProperties();
        params.putString("destination", AppState.userPhone);
        params.putString("origin", AppState.userEmail);
        params.putString("content_type", clickEventContentType);
        params.putString("character", getLocaleCode());

        params.putString(eventCategoryKey, "Interaction");
        params.putString(eventActionKey, eventName);
        putCommonParams(params, AppState.userName);

        analytics.logEvent(eventName, params);
    }


    //two tyeps of tracking by product item, and by event
    public static void trackProductEvent(Context context, Product product, String eventType) {
        // A null product logs nothing. For a single product the item list name is
        // AppState.userPhone, the current screen name stored by trackScreenView. The top-level
        // common params are added only for purchase; other events carry them inside the item
        // bundle alone.
        if (product == null) {
            return;
        }
        LogUtil.logDebug(TAG, "Ecommerce type:" + eventType);
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(true);
        setUserProperties();
        Bundle params = new Bundle();
        // putProductItem stores one nested Bundle under "items", while the list methods store an
        // ArrayList of bundles.
        params = putProductItem(params, AppState.userName, product, eventType);
        params = putListParams(params, eventType, AppState.userPhone, product);
        if (eventType.equalsIgnoreCase(purchaseEvent)) {
            params = putCommonParams(params, AppState.userName);
        }
        sendEcommerceEvent(eventType, params);

    }

    //two tyeps of tracking by product item, and by event
    public static void trackProductListEvent(Context context, ArrayList<Product> products, String eventType, String itemListName) {
        // A null list logs nothing, but an empty list still logs the event with an empty items
        // array. product is passed to putListParams as null, so add_to_cart gets no top-level
        // item_id or item_category on this path.
        if (products == null) {
            return;
        }
        LogUtil.logDebug(TAG, "Ecommerce type:" + eventType + ", itemListName:" + itemListName);
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(true);
        setUserProperties();
        Bundle params = new Bundle();
        params = putProductItems(params, AppState.userName, products, eventType);
        params = putListParams(params, eventType, itemListName, null);
        if (eventType.equalsIgnoreCase(purchaseEvent)) {
            params = putCommonParams(params, AppState.userName);
        }
        sendEcommerceEvent(eventType, params);

    }

    //two tyeps of tracking by product item, and by event
    public static void trackEntryListEvent(Context context, ArrayList<Entry> entries, String eventType, String itemListName) {
        // Converts cart entries to their products, then follows the same steps as
        // trackProductListEvent.
        if (entries == null) {
            return;
        }
        LogUtil.logDebug(TAG, "entries:" + new Gson().toJson(entries));
        LogUtil.logDebug(TAG, "Ecommerce entry type:" + eventType + ", itemListName:" + itemListName);
        ArrayList<Product> products = new ArrayList<>();
        // Null entries are skipped. A null product inside an entry is still added, and
        // putProductItems then skips it.
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (e != null) {
                products.add(e.getProduct());
            }
        }
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(true);
        setUserProperties();
        Bundle params = new Bundle();
        params = putProductItems(params, AppState.userName, products, eventType);
        params = putListParams(params, eventType, itemListName, null);
        if (eventType.equalsIgnoreCase(purchaseEvent)) {
            params = putCommonParams(params, AppState.userName);
        }
        sendEcommerceEvent(eventType, params);
    }

    //two tyeps of tracking by product item, and by event
    public static void trackRecommendedProductsEvent(Context context, ArrayList<YouMayAlsoLikeProducts> products, String eventType, String itemListName, boolean isRecommended) {
        // toProducts turns a null list into an empty one, so the event is still logged, unlike a
        // null passed straight to trackProductListEvent.
        trackProductListEvent(context, toProducts(products), eventType, itemListName);
    }


    //two tyeps of tracking by product item, and by event
    public static void trackPromotionEvent(Context context, ArrayList<FirebaseBannerInfo> bannerList, String eventType) {
        // A null list logs nothing. The item list name here is "", and putListParams adds nothing
        // for the two promotion event types.
        if (bannerList == null) {
            return;
        }
        LogUtil.logDebug(TAG, "Promotion Ecommerce type:" + eventType);
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(true);
        setUserProperties();
        Bundle params = new Bundle();
        params = putPromotionItems(params, AppState.userName, bannerList, eventType);
        params = putListParams(params, eventType, "", null);
        if (eventType.equalsIgnoreCase(purchaseEvent)) {
            params = putCommonParams(params, AppState.userName);
        }
        sendEcommerceEvent(eventType, params);

    }

    /**
     * Builds one item bundle per banner with its id, name and creative name, an empty
     * creative_slot and coupon, the AppState screen values and the common params. It stores all of
     * them as an ArrayList under "items". A null bannerList gives an empty items list. For
     * promotion_click, content_type is replaced with "Internal Promotions" after the common params
     * are added; impressions keep eventLoadContentType.
     */
    public static Bundle putPromotionItems(Bundle bundle, String pageType, ArrayList<FirebaseBannerInfo> bannerList, String eventType) {
        ArrayList<Bundle> parcelableArrayList = new ArrayList<>();

        for (int i = 0; bannerList != null && i < bannerList.size(); i++) {
            Bundle item = new Bundle();
            FirebaseBannerInfo banner = bannerList.get(i);
            item.putString("item_id", banner.getItem_id());
            item.putString("item_name", banner.getItem_name());
            item.putString("creative_name", banner.getCreative_name());
            String creativeSlot = "";
            item.putString("creative_slot", creativeSlot);
            String itemCoupon = "";
            item.putString("coupon", itemCoupon);
            item.putString("destination", AppState.userPhone);
            item.putString("origin", AppState.userEmail);
            item.putString("content_type", eventLoadContentType);
            item.putString("character", getLocaleCode());
            putCommonParams(item, pageType);

            if (eventType.equalsIgnoreCase(promotionImpressionEvent)) {

            } else if (eventType.equalsIgnoreCase(promotionClickEvent)) {
                item.putString("content_type", "Internal Promotions");
                item.putString("item_id", banner.getItem_id());
            }


            parcelableArrayList.add(item);

        }
        bundle.putParcelableArrayList("items", parcelableArrayList);

        return bundle;
    }

    /**
     * Writes into and returns the same bundle, so callers may use the return value or ignore it.
     * Values are read fresh on each call: the session token, the login status, today's English day
     * name, the card number under both customer_id and userId, the member type and an MD5 hex of
     * the contact email. A null pageType is stored as a null value under its key.
     */
    public static Bundle putCommonParams(Bundle bundle, String pageType) {

        bundle.putString(sessionIdKey, AppPreferences.getToken());

        bundle.putString(pageTypeKey, pageType);

        bundle.putString(loginStatusKey, getCustomerStatus());
        bundle.putString(dayOfWeekKey, getDayOfWeek());
        bundle.putString(customerIdKey, AppPreferences.getMemberProfile().getSiebelCardNumber());
        bundle.putString(userIdKey, AppPreferences.getMemberProfile().getSiebelCardNumber());
        bundle.putString(memberTypeKey, getMemberType());
        String email = AppPreferences.getMemberProfile().getContactAddress() == null ? "" : AppPreferences.getMemberProfile().getContactAddress().getEmail();
        bundle.putString(emailHashKey, hashValue(0, email));
        return bundle;
    }

    /**
     * Returns the bundle unchanged for a null product. Otherwise it builds one item with the
     * product fields, a price of 0 when the product has no price, currency fixed to "VND" and the
     * common params, and stores it as a nested Bundle under "items". For add_to_cart and
     * remove_from_cart, a quantity of 1 goes on the outer bundle, not on the item.
     */
    public static Bundle putProductItem(Bundle bundle, String pageType, Product product, String eventType) {
        Bundle item = new Bundle();
        if (product == null) {
            return bundle;
        }
        item.putString("item_id", product.getCodeWithBP());
        item.putString("item_name", getItemName(product));
        item.putString("item_category", getCategoryPath(product));
        item.putString("item_variant", product.getVariantCode());
        item.putString("item_brand", product.getIgcBrandName());
        item.putDouble("price", product.getPrice() == null ? 0 : product.getPrice().getValue());
        item.putString("currency", "VND");
        item.putString("destination", AppState.userPhone);
        item.putString("origin", AppState.userEmail);
        item.putString("content_type", eventLoadContentType);
        item.putString("character", getLocaleCode());

        putCommonParams(item, pageType);
        if (eventType.equalsIgnoreCase(addToCartEvent)) {
            bundle.putLong("quantity", 1L);
        } else if (eventType.equalsIgnoreCase(removeFromCartEvent)) {
            bundle.putLong("quantity", 1L);
        }
        bundle.putBundle("items", item);
        return bundle;
    }

    /**
     * Scans CheckoutState.cart entries for a code equal to productCode, ignoring case. If several
     * entries match, the last one's quantity wins, and 0 is returned when none match. For example,
     * entries A×2 and a×3 give 3 for code "A".
     */
    public static long getProductQuantity(String productCode) {
        long quantity = 0;
        for (Entry e : CheckoutState.cart.getEntries()) {
            if (e.getProduct().getCode().equalsIgnoreCase(productCode)) {
                quantity = Long.valueOf(e.getQuantity());
            }
        }
        return quantity;
    }

    /**
     * Puts the brand in square brackets before the name with no space: brand "Acme" and name
     * "Lotion" give "[Acme]Lotion". A null product gives an empty string.
     */
    public static String getItemName(Product product) {
        if (product != null) {
            return "[" + product.getIgcBrandName() + "]" + product.getName();
        }
        return "";
    }


    /**
     * Builds one item bundle per non-null product with the same fields as putProductItem. It then
     * adds event-specific fields and stores all items as an ArrayList under "items". A null
     * productList gives an empty items list.
     */
    public static Bundle putProductItems(Bundle bundle, String pageType, ArrayList<Product> productList, String eventType) {
        ArrayList<Bundle> parcelableArrayList = new ArrayList<>();

        for (int i = 0; productList != null && i < productList.size(); i++) {
            Bundle item = new Bundle();
            Product product = productList.get(i);
            // A null element is skipped, and the other products are still added.
            if (product == null) {
                continue;
            }
            item.putString("item_id", product.getCodeWithBP());
            item.putString("item_name", getItemName(product));
            item.putString("item_category", getCategoryPath(product));
            item.putString("item_variant", product.getVariantCode());
            item.putString("item_brand", product.getIgcBrandName());
            item.putDouble("price", product.getPrice() == null ? 0 : product.getPrice().getValue());
            item.putString("currency", "VND");
            item.putString("destination", AppState.userPhone);
            item.putString("origin", AppState.userEmail);
            item.putString("content_type", eventLoadContentType);
            item.putString("character", getLocaleCode());

            putCommonParams(item, pageType);
            // index is empty for impressions and the list position for product_tick. i also counts
            // skipped nulls, so for [A, null, B] A gets "0" and B gets "2".
            if (eventType.equalsIgnoreCase(productImpressionEvent)) {
                item.putString("index", "");
            } else if (eventType.equalsIgnoreCase(productDetailViewEvent)) {
            } else if (eventType.equalsIgnoreCase(productTickEvent)) {
                item.putString("index", String.valueOf(i));
            } else if (eventType.equalsIgnoreCase(addToCartEvent)) {
                item.putLong("quantity", 1L);
            } else if (eventType.equalsIgnoreCase(removeFromCartEvent)) {
                item.putLong("quantity", 1L);
            } else if (eventType.equalsIgnoreCase(beginCheckoutEvent)) {
                // Checkout and purchase events take the quantity from the current cart, matched on
                // getCode() rather than the getCodeWithBP() used for item_id. A product that is
                // not in the cart gets 0.
                long itemQuantity = getProductQuantity(product.getCode());
                item.putLong("quantity", itemQuantity);
            } else if (eventType.equalsIgnoreCase(checkoutDeliveryEvent)) {
                long itemQuantity = getProductQuantity(product.getCode());
                item.putLong("quantity", itemQuantity);
            } else if (eventType.equalsIgnoreCase(checkoutPaymentEvent)) {
                long itemQuantity = getProductQuantity(product.getCode());
                item.putLong("quantity", itemQuantity);
            } else if (eventType.equalsIgnoreCase(checkoutOnePageEvent)) {
                long itemQuantity = getProductQuantity(product.getCode());
                item.putLong("quantity", itemQuantity);
            } else if (eventType.equalsIgnoreCase(purchaseEvent)) {
                long itemQuantity = getProductQuantity(product.getCode());
                item.putLong("quantity", itemQuantity);
                item.putString("transaction_delivery_type", mapDeliveryType(CheckoutState.cardType));
                item.putString("transaction_payment_type", CheckoutState.deliveryMode);
            } else if (eventType.equalsIgnoreCase(refundEvent)) {

            }
            parcelableArrayList.add(item);

        }
        bundle.putParcelableArrayList("items", parcelableArrayList);


        return bundle;
    }

    /**
     * Adds list-level fields that depend on eventType; a null itemListName becomes "". Impression,
     * detail view and tick get item_list. add_to_cart copies item_id and category only when a
     * product is passed. checkout_step is 1 for begin, 2 for delivery and one-page, and 3 for
     * payment. Purchase copies CheckoutState.checkoutSummary fields only when a summary exists.
     * Any other eventType leaves the bundle unchanged.
     */
    public static Bundle putListParams(Bundle bundle, String eventType, String itemListName, Product product) {
        if (itemListName == null) {
            itemListName = "";
        }
        if (eventType.equalsIgnoreCase(productImpressionEvent)) {
            bundle.putString("item_list", itemListName);
        } else if (eventType.equalsIgnoreCase(productDetailViewEvent)) {
            bundle.putString("item_list", itemListName);
        } else if (eventType.equalsIgnoreCase(productTickEvent)) {
            bundle.putString("item_list", itemListName);
        } else if (eventType.equalsIgnoreCase(addToCartEvent)) {
            if (product != null) {
                bundle.putString("item_id", product.getCodeWithBP());
                bundle.putString("item_category", getCategoryPath(product));
            }
        } else if (eventType.equalsIgnoreCase(removeFromCartEvent)) {
        } else if (eventType.equalsIgnoreCase(promotionImpressionEvent)) {
        } else if (eventType.equalsIgnoreCase(promotionClickEvent)) {
        } else if (eventType.equalsIgnoreCase(beginCheckoutEvent)) {
            bundle.putLong("checkout_step", 1L);

        } else if (eventType.equalsIgnoreCase(checkoutDeliveryEvent)) {
            bundle.putLong("checkout_step", 2L);

        } else if (eventType.equalsIgnoreCase(checkoutOnePageEvent)) {
            bundle.putLong("checkout_step", 2L);
        } else if (eventType.equalsIgnoreCase(checkoutPaymentEvent)) {
            bundle.putLong("checkout_step", 3L);
        } else if (eventType.equalsIgnoreCase(purchaseEvent)) {
            CheckoutState.CheckoutSummary summary = CheckoutState.checkoutSummary;
            if (summary != null) {
                bundle.putString("transaction_id", summary.title);
                bundle.putString("affiliation", summary.code);
                bundle.putDouble("value", summary.subTotal);
                bundle.putDouble("tax", summary.discount);
                bundle.putDouble("shipping", summary.total);
                bundle.putString("currency", summary.currency);
                bundle.putString("coupon", summary.deliveryFee);
            }
        } else if (eventType.equalsIgnoreCase(refundEvent)) {
        }

        return bundle;
    }

    /**
     * Maps internal names to logged names. product_impression and promotion_impression both become
     * view_item_list, product_tick and promotion_click become select_content, purchase becomes
     * ecommerce_purchase and refund becomes purchase_refund. The three checkout step names are
     * logged unchanged, and any other eventType is logged as "TEST". eventType must be non-null,
     * and the static analytics field must already be set.
     */
    public static void sendEcommerceEvent(String eventType, Bundle params) {
        String type = "TEST";
        if (eventType.equalsIgnoreCase(productImpressionEvent)) {
            type = "view_item_list";
        } else if (eventType.equalsIgnoreCase(productDetailViewEvent)) {
            type = "view_item";
        } else if (eventType.equalsIgnoreCase(productTickEvent)) {
            type = "select_content";
        } else if (eventType.equalsIgnoreCase(addToCartEvent)) {
            type = "add_to_cart";
        } else if (eventType.equalsIgnoreCase(removeFromCartEvent)) {
            type = "remove_from_cart";
        } else if (eventType.equalsIgnoreCase(promotionImpressionEvent)) {
            type = "view_item_list";
        } else if (eventType.equalsIgnoreCase(promotionClickEvent)) {
            type = "select_content";
        } else if (eventType.equalsIgnoreCase(beginCheckoutEvent)) {
            type = "begin_checkout";
        } else if (eventType.equalsIgnoreCase(checkoutDeliveryEvent)) {
            type = checkoutDeliveryEvent;
        } else if (eventType.equalsIgnoreCase(checkoutPaymentEvent)) {
            type = checkoutPaymentEvent;
        } else if (eventType.equalsIgnoreCase(checkoutOnePageEvent)) {
            type = checkoutOnePageEvent;
        } else if (eventType.equalsIgnoreCase(purchaseEvent)) {
            type = "ecommerce_purchase";
        } else if (eventType.equalsIgnoreCase(refundEvent)) {
            type = "purchase_refund";
        }
        analytics.logEvent(type, params);

    }


    /**
     * Returns the full English day name, such as "Monday", for the current time in the device's
     * default time zone. Building the formatter per call means no SimpleDateFormat instance is
     * shared between callers.
     */
    public static String getDayOfWeek() {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        return simpledateformat.format(System.currentTimeMillis());
    }

    /**
     * Fixed value sent as the character parameter and user property; it does not follow the device
     * locale.
     */
    public static String getLocaleCode() {
        return "vi_vn";
    }

    /**
     * Joins getCategoriesName() with "/", so ["Skincare", "Face", "Serum"] gives
     * "Skincare/Face/Serum" with no trailing slash. When that list is null or empty, it falls back
     * to getCategoryNamePath(), then to getGtmCategoryPath(), and returns "" when both are empty.
     */
    public static String getCategoryPath(Product p) {
        String categoryPath = "";
        if (p != null && p.getCategoriesName() != null && p.getCategoriesName().size() > 0) {
            for (int i = 0; i < p.getCategoriesName().size(); i++) {
                categoryPath += p.getCategoriesName().get(i);
                if (i < p.getCategoriesName().size() - 1) {
                    categoryPath += "/";
                }
            }
        } else {
            if (!TextUtils.isEmpty(p.getCategoryNamePath())) {
                categoryPath = p.getCategoryNamePath();
            } else {
                if (!TextUtils.isEmpty(p.getGtmCategoryPath())) {
                    categoryPath = p.getGtmCategoryPath();
                }
            }
        }
        return categoryPath;
    }

    /**
     * Returns "" for a null value and the lowercase hex digest otherwise. Algorithm 0 selects MD5
     * (32 hex characters) and any other value selects SHA-1 (40). Each byte becomes two digits,
     * from its high and then its low nibble, and the masks drop sign extension: byte -86 (0xAA)
     * gives "a" then "a". The string is encoded with the platform default charset. If the
     * algorithm is unavailable, the stack trace is printed and "" is returned.
     */
    private static String hashValue(int algorithm, String value) {
        String digest = "";
        if (value == null) {
            return digest;
        }
        String hashType = algorithm == 0 ? "MD5" : "SHA-1";
        try {
            MessageDigest md = MessageDigest.getInstance(hashType);
            md.reset();
            md.update(value.getBytes());
            byte[] d = md.digest();
            int len = d.length;
            StringBuilder sb = new StringBuilder(len << 1);
            for (int i = 0; i < len; i++) {
                sb.append(Character.forDigit((d[i] & 0xF0) >> 4, 16));
                sb.append(Character.forDigit(d[i] & 0x0F, 16));
            }
            digest = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return digest;
    }

    /**
     * Converts each recommended item with changeToProductClass, keeping their order; a null input
     * gives an empty list.
     */
    public static ArrayList<Product> toProducts(ArrayList<YouMayAlsoLikeProducts> youMayAlsoLike) {
        ArrayList<Product> list = new ArrayList<Product>();
        for (int i = 0; youMayAlsoLike != null && i < youMayAlsoLike.size(); i++) {
            list.add(youMayAlsoLike.get(i).changeToProductClass());
        }
        return list;
    }

    /**
     * Maps checkout type codes to analytics labels, ignoring case; for example "ClickCollect"
     * becomes "store-pickup". An unrecognised code gives "", and type must be non-null.
     */
    public static String mapDeliveryType(String type) {
        String delivery = "";
        if (type.equalsIgnoreCase("HomeDelivery")) {
            delivery = "home-delivery";
        } else if (type.equalsIgnoreCase("ClickCollect")) {
            delivery = "store-pickup";
        } else if (type.equalsIgnoreCase("CVSPickUp")) {
            delivery = "convenience-store-pickup";
        } else if (type.equalsIgnoreCase("XHD")) {
            delivery = "overseas-home-delivery";
        } else if (type.equalsIgnoreCase("X3PLStore")) {
            delivery = "overseas-sf-delivery";
        }
        return delivery;
    }

    /**
     * Logs the params as given, without enabling collection, refreshing user properties or adding
     * common params. It still replaces the shared analytics instance.
     */
    public static void logContextEvent(Context context, String eventName, Bundle params) {
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.logEvent(eventName, params);
    }

    /**
     * Activity variant of logContextEvent with the same behaviour.
     */
    public static void logActivityEvent(Activity activity, String eventName, Bundle params) {
        analytics = FirebaseAnalytics.getInstance(activity);
        analytics.logEvent(eventName, params);
    }

}
