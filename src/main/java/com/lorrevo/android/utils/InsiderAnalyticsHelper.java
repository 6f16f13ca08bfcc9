/*
 * Bridges the app's Product and member data to the Insider SDK: it turns products into
 * InsiderProduct objects, tags events, sets custom user attributes and requests smart
 * recommendations. Callers get the shared object through getInstance, which also refreshes the
 * current Insider user's push and location opt-in on every call. Product ids sent to Insider pass
 * through addBpPrefix, and category names come from splitting the product's slash-separated
 * category path. Recommendation requests are asynchronous and hand a list of item ids back through
 * RecommendationCallback. Static fields such as currency are shared by every call.
 */
package com.lorrevo.android.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.useinsider.insider.Insider;
import com.useinsider.insider.InsiderProduct;
import com.useinsider.insider.InsiderUser;
import com.lorrevo.android.model.InsiderCallBackModel;
import com.lorrevo.android.rest.lorrevo.response.MemberProfile;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.setting.AppState;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class InsiderAnalyticsHelper {

    /**
     * Created on the first getInstance call, with no synchronization around the null check.
     */
    private static InsiderAnalyticsHelper instance;

    public static String defaultText = "";

    /**
     * Currency code attached to every InsiderProduct built by createInsiderProduct and passed to
     * getSmartRecommendation.
     */
    public static String currency = "VND";

    public static InsiderCallBackModel callBackModel;

    /** Recommendation ids from the app config (RECOMMENDATION_ID, INSIDER_*_RECOMMENDATION_ID). */
    public static String recommendationId = "";
    public static String pdpRecommendationId = "";
    public static String myBagRecommendationId = "";
    public static String searchRecommendationId = "";
    public static String lastValue = "";
    public static String lastSource = "";
    public static String lastReferrer = "";

    /**
     * Returns the single helper and, on each call, copies the stored "GCM_RECEIVE" flag (true when
     * nothing is stored) into the Insider user's push opt-in and sets location opt-in to true, so
     * a changed notification setting reaches Insider on the next call.
     */
    public static InsiderAnalyticsHelper getInstance() {
        if (null == instance) {
            instance = new InsiderAnalyticsHelper();
        }

        InsiderUser user = Insider.Instance.getCurrentUser();
        user.setPushOptin(Hawk.get("GCM_RECEIVE", true).booleanValue());
        user.setLocationOptin(true);

        return instance;
    }

    /**
     * A product qualifies for product-based recommendations only when it has a name, a resolvable
     * image URL and a non-empty main category; getSmartRecommendationWithProduct skips the SDK
     * request otherwise.
     */
    private boolean isProductValid(Product product) {
        String productName = product.getName();
        String imageUrl = getProductImageUrl(product);
        String category = getMainCategoryName(product);

        return !TextUtils.isEmpty(productName) &&
                !TextUtils.isEmpty(imageUrl) &&
                !TextUtils.isEmpty(category);
    }

    private void logProductDetails(Product product) {
        LogUtil.logDebug("InsiderAnalyticsHelper", "getProductCodeWithBp:" + addBpPrefix(product.getCode()));
        LogUtil.logDebug("InsiderAnalyticsHelper", "getName:" + product.getName());
        LogUtil.logDebug("InsiderAnalyticsHelper", "getImageURL:" + getProductImageUrl(product));
        LogUtil.logDebug("InsiderAnalyticsHelper", "getPrice:" + product.getPrice().getValue());
        LogUtil.logDebug("InsiderAnalyticsHelper", "currency:" + "VND");
    }

    /**
     * Each non-null parameter is sent as its own tagged event carrying only that one parameter, so
     * a map with three entries produces three events; an empty map produces one event with no
     * parameters.
     */
    public void trackEvent(String eventName, Map<String, Object> parameters) {
        LogUtil.logDebug("InsiderAnalyticsHelper", "eventName:" + eventName + " parameters:" + parameters.size());

        if (parameters.size() == 0) {
            Insider.Instance.tagEvent(eventName).build();
        } else {
            for (Map.Entry<String, Object> entry : parameters.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // A null value ends the whole method, so entries iterated after it are not sent;
                // HashMap iteration order decides which entries those are.
                if (value == null)
                return;

                LogUtil.logDebug("InsiderAnalyticsHelper", "key:" + key + " value:" + value.toString());

                // Values of any other type, for example a Long, are logged but not sent.
                if (value instanceof String) {
                    LogUtil.logDebug("InsiderAnalyticsHelper", "String");
                    Insider.Instance.tagEvent(eventName).addParameterWithString(key, (String)value).build();
                } else if (value instanceof Integer) {
                    Insider.Instance.tagEvent(eventName).addParameterWithInt(key, (Integer)value).build();
                } else if (value instanceof Double) {
                    Insider.Instance.tagEvent(eventName).addParameterWithDouble(key, (Double)value).build();
                } else if (value instanceof Boolean) {
                    Insider.Instance.tagEvent(eventName).addParameterWithBoolean(key, (Boolean)value).build();
                }
            }
        }
    }

    /**
     * Returns the first segment of the category path, e.g. "Women/Shoes/Sneakers" gives "Women"; a
     * null path, or one starting with "/", gives "".
     */
    public String getMainCategoryName(Product product) {
        String[] categoryArray = new String[0];

        if (product.getCategoryNamePath() != null)
            categoryArray = product.getCategoryNamePath().split("/");

        if (categoryArray.length > 0) {
            return categoryArray[0];
        } else {
            return "";
        }
    }

    /**
     * Drops the first two path segments and rejoins the rest with "/":
     * "Women/Shoes/Sneakers/Running" splits into four parts and yields "Sneakers/Running"; paths
     * with two or fewer segments yield "".
     */
    public String getSubCategoryName(Product product) {
        String[] categoryArray = new String[0];

        if (product.getCategoryNamePath() != null)
            categoryArray = product.getCategoryNamePath().split("/");

        if (categoryArray.length > 2) {
            String tempCategory = categoryArray[2];

            for (int i = 3; i < categoryArray.length; i++) {
                tempCategory = tempCategory + "/" + categoryArray[i];
            }

            return tempCategory;
        } else {
            return "";
        }
    }

    /**
     * Sends the cart addition as a full product object priced at the product's current price,
     * whereas addToCart only tags an item_added_to_cart event with the prefixed id.
     */
    public void sendItemAddedToCart(Product product) {
        LogUtil.logDebug("InsiderAnalyticsHelper", "itemAddedToCart");

        logProductDetails(product);

        InsiderProduct insiderProduct = createInsiderProduct(product, product.getPrice().getValue());

        LogUtil.logDebug("InsiderAnalyticsHelper", "insiderProduct:" + new Gson().toJson(insiderProduct));
        Insider.Instance.itemAddedToCart(insiderProduct);
    }

    /**
     * A null product is ignored without sending anything.
     */
    public void addToCart(Product product) {
        if (product == null)
            return;

        LogUtil.logDebug("InsiderAnalyticsHelper", "addToCart product:" + addBpPrefix(product.getCode()));

        Map<String, Object> map = new HashMap<>();
        map.put("item_id", addBpPrefix(product.getCode()));

        trackEvent("item_added_to_cart", map);
    }

    /**
     * An empty or null name leaves the previous attribute value in place, because
     * setCustomAttribute skips empty values.
     */
    public void sendLastAddedProduct(Product product) {
        LogUtil.logDebug("InsiderAnalyticsHelper", "LAST_ADDED_PRODUCT_NAME");
        setCustomAttribute("last_added_product_name", product.getName());
    }

    public void sendFavoriteProduct(Product product) {
        setCustomAttribute("last_add_to_favorite_name ", product.getName());
    }

    /**
     * Records the viewed product's categories, brand, name and prefixed id as user attributes; the
     * name falls back to the base product name when the display name is empty, and any empty value
     * is skipped rather than cleared.
     */
    public void sendLastViewedProduct(Product product) {
        String categoryName = getMainCategoryName(product);
        String subCategoryName = getSubCategoryName(product);
        String viewBrand = getBrandName(product);
        String productName = "";

        if (!TextUtils.isEmpty(product.getName()))
            productName = product.getName();
        else if (!TextUtils.isEmpty(product.getGtmBaseProductName()))
            productName = product.getGtmBaseProductName();

        LogUtil.logDebug("InsiderAnalyticsHelper", "subCategoryName:" + subCategoryName + " mainCategoryName:" + categoryName + " viewBrand:" + viewBrand  + " productName:" + productName + " code:" + product.getCode());

        setCustomAttribute("last_viewed_sub_category", subCategoryName);
        setCustomAttribute("last_viewed_main_category", categoryName);
        setCustomAttribute("last_viewed_brand", viewBrand);
        setCustomAttribute("last_viewed_product_name", productName);
        setCustomAttribute("last_viewed_product_id ", addBpPrefix(product.getCode()));
    }

    public void sendLastPurchasedProduct(Product product) {
        LogUtil.logDebug("InsiderAnalyticsHelper", "LAST_PURCHASED_PRODUCT_NAME");
        setCustomAttribute("last_purchased_product_name", product.getName());
    }

    public void visitProductDetailPage(Product product) {
        LogUtil.logDebug("InsiderAnalyticsHelper", "visitProductDetailPage");

        InsiderProduct insiderProduct = createInsiderProduct(product, product.getPrice().getValue());

        logProductDetails(product);

        LogUtil.logDebug("InsiderAnalyticsHelper", "visitProductDetailPage insiderProduct:" + new Gson().toJson(insiderProduct));

        Insider.Instance.visitProductDetailPage(insiderProduct);
    }

    /**
     * Maps AppState.languageCode to the locale sent with recommendation requests: "vi" in any case
     * gives "vi_VN", every other code gives "en_US".
     */
    private String getLocaleCode() {
        String localCode = "en_US";

        if (AppState.languageCode.equalsIgnoreCase("vi"))
            localCode = "vi_VN";

        return localCode;
    }

    /**
     * Adds "BP_" unless the id already contains it anywhere, so "123" becomes "BP_123" while
     * "BP_123" stays as is; applying it twice gives the same result, which createInsiderProduct
     * relies on. A null id throws NullPointerException.
     */
    public static String addBpPrefix(String productId) {
        return productId.contains("BP_") ? productId : "BP_" + productId;
    }

    /**
     * Takes the first image, in list order, that is PRIMARY with format "prodcat" or "product", or
     * has no type at all; so a PRIMARY "product" image earlier in the list wins over a later
     * "prodcat" one. The product's own image URL is used only when the list is null or empty, and
     * a non-empty list with no match yields "".
     */
    public String getProductImageUrl(Product product) {
        String imageUrl = "";

        // Product image
        if (product.getImages() != null && product.getImages().size() > 0) {
            ArrayList<Product.Image> productImages = product.getImages();

            for (int i = 0; i < productImages.size(); i++) {
                if ("PRIMARY".equalsIgnoreCase(productImages.get(i).getImageType()) && productImages.get(i).getFormat().equalsIgnoreCase("prodcat")) {
                    imageUrl = UrlUtils.toAbsoluteUrl(productImages.get(i).getUrl());
                    break;
                }
                if ("PRIMARY".equalsIgnoreCase(productImages.get(i).getImageType()) && productImages.get(i).getFormat().equalsIgnoreCase("product")) {
                    imageUrl = UrlUtils.toAbsoluteUrl(productImages.get(i).getUrl());
                    break;
                }
                if (productImages.get(i).getImageType() == null) {
                    imageUrl = UrlUtils.toAbsoluteUrl(productImages.get(i).getUrl());
                    break;
                }
                if (productImages.size() == 0) {
                    imageUrl = UrlUtils.toAbsoluteUrl(productImages.get(0).getUrl());
                    break;
                }
            }
        } else {
            if (!TextUtils.isEmpty(product.getImageUrl())) {
                imageUrl = UrlUtils.toAbsoluteUrl(product.getImageUrl());
            }
        }

        return imageUrl;
    }

    /**
     * Guests get member_level "guest" and empty names, which setCustomAttribute skips, so names
     * set earlier stay on the Insider user. Logged-in members are "VIP" when an iMember with tier
     * "Elite" in any case, "imember" for other iMembers, and "eshopper" otherwise; a logged-in
     * session with no stored profile sends nothing.
     */
    public void sendMemberAttributes() {
        String memberLevel;
        String memberID = "";
        String firstName = "";
        String lastName = "";
        String gender = "";

        // For both guest or loggedin customer
        if (AppPreferences.isLoggedIn()) {
            MemberProfile memberProfile = AppPreferences.getMemberProfile();

            if (memberProfile == null)
                return;

            if (memberProfile.getiMember()) {
                if (memberProfile.getTierName().equalsIgnoreCase("Elite")) {
                    memberLevel = "VIP";
                } else {
                    memberLevel = "imember";
                }
            } else {
                memberLevel = "eshopper";
            }

            memberID = memberProfile.getSiebelCardNumber();
            firstName = memberProfile.getFirstName();
            lastName = memberProfile.getLastName();

            if (memberProfile.getContactAddress() != null && !TextUtils.isEmpty(memberProfile.getContactAddress().getGender()))
                gender = memberProfile.getContactAddress().getGender();
        } else {
            memberLevel = "guest";
        }

        LogUtil.logDebug("InsiderAnalyticsHelper", "MEMBER_LEVEL:" + memberLevel + " memberID:" + memberID + " FIRST_NAME:" + firstName + " LAST_NAME:" + lastName);

        setCustomAttribute("member_level", memberLevel);
        setCustomAttribute("first_name", firstName);
        setCustomAttribute("last_name", lastName);
        setCustomAttribute("gender", gender);
        setCustomAttribute("member_id ", memberID);
    }

    /**
     * Empty or null values are dropped, so this can set or overwrite an attribute but never clear
     * one.
     */
    public void setCustomAttribute(String key, String attribute) {
        LogUtil.logDebug("InsiderAnalyticsHelper", "setCustomAttributeWithString key:" + key + " attribute:" + attribute);
        if (!TextUtils.isEmpty(attribute)) {
            Insider.Instance.getCurrentUser().setCustomAttributeWithString(key, attribute);
        }
    }

    /**
     * The price comes from the caller rather than from the product, so the purchase is recorded at
     * whatever price the caller passes.
     */
    public void trackPurchasedItems(String orderID, Product product, double price) {
        InsiderProduct insiderProduct = createInsiderProduct(product, price);

        LogUtil.logDebug("InsiderAnalyticsHelper", "trackPurchasedItems orderID:" + orderID + " price:" + price + " currency:" + currency);

        logProductDetails(product);

        LogUtil.logDebug("InsiderAnalyticsHelper", "insiderProduct:" + new Gson().toJson(insiderProduct));

        Insider.Instance.itemPurchased(orderID, insiderProduct);
    }

    /**
     * Removal is reported by prefixed code only, with no product details.
     */
    public void removeFromCart(String code) {
        Insider.Instance.itemRemovedFromCart(addBpPrefix(code));
    }

    /**
     * Returns "" instead of null so the value can be logged and passed to setCustomAttribute.
     */
    public String getBrandName(Product product) {
        if (!TextUtils.isEmpty(product.getIgcBrandName())) {
            return product.getIgcBrandName();
        } else {
            return "";
        }
    }

    /**
     * Categories go in as a two-element array of main and sub category, either of which may be "".
     * productId already carries the prefix, so the second addBpPrefix call leaves it unchanged.
     */
    private InsiderProduct createInsiderProduct(Product product, double price) {
        String productId = addBpPrefix(product.getCode());
        String productName = product.getName();
        String[] productCategories = {getMainCategoryName(product), getSubCategoryName(product)};
        String productImageURL = getProductImageUrl(product);

        return Insider.Instance.createNewProduct(addBpPrefix(productId), productName, productCategories, productImageURL, price, currency);
    }

    /**
     * A productCount that does not parse as an integer, including null, leaves the requested count
     * at 0. The callback receives the item ids collected so far, so a JSON error midway still
     * delivers a partial list.
     */
    public void getSmartRecommendation(String productCount, final RecommendationCallback recommendationCallback) {
        String language = getLocaleCode();

        final ArrayList<String> products = new ArrayList<>();
        int count = 0;

        try {
            count = Integer.parseInt(productCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Insider.Instance.getSmartRecommendation(count, language, currency, response -> {
            try {
                // A missing or JSON-null "data" entry leads to an empty list being delivered.
                if (response != null && !response.isNull("data")) {
                    for (int i = 0; i < response.getJSONArray("data").length(); i++) {
                        products.add(response.getJSONArray("data").getJSONObject(i).getString("item_id"));
                        CodeNormalizer.normalize(products);
                    }
                }

                if (recommendationCallback != null) {
                    recommendationCallback.onResult(products);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (recommendationCallback != null) {
                    recommendationCallback.onResult(products);
                }
            }
        });
    }

    /**
     * When the current product fails isProductValid the callback runs at once with an empty list
     * and no request is made; otherwise the product, built with the caller's price, anchors the
     * request. Unlike getSmartRecommendation, no currency is passed.
     */
    public void getSmartRecommendationWithProduct(String productCount, Product currentProduct, double price, final RecommendationCallback recommendationCallback) {
        String language = getLocaleCode();

        final ArrayList<String> products = new ArrayList<>();

        InsiderProduct insiderProduct = isProductValid(currentProduct) ? createInsiderProduct(currentProduct, price) : null;

        int count = 0;

        try {
            count = Integer.parseInt(productCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (insiderProduct == null) {
            if (recommendationCallback != null) {
                recommendationCallback.onResult(products);
            }
        } else {
            Insider.Instance.getSmartRecommendationWithProduct(insiderProduct, count, language, response -> {
                try {
                    // optJSONArray gives null when "data" is absent or not an array, which is
                    // treated as no recommendations; the callback runs after the try block in
                    // every case, with whatever ids were read before any JSON error.
                    if (response != null && response.optJSONArray("data") != null) {
                        for (int i = 0; i < response.getJSONArray("data").length(); i++) {
                            products.add(response.getJSONArray("data").getJSONObject(i).getString("item_id"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (recommendationCallback != null) {
                    recommendationCallback.onResult(products);
                }
            });
        }
    }

    public void visitListingPage(String[] currentCategories) {
        Insider.Instance.visitListingPage(currentCategories);
    }

    /**
     * Builds one InsiderProduct per cart entry at its current price, keeping cart order, and
     * reports them in a single cart-page visit.
     */
    public void visitCartPage(ArrayList<Product> productsInCart) {
        InsiderProduct[] insiderProduct = new InsiderProduct[productsInCart.size()];

        for (int i = 0; i < productsInCart.size(); i++) {
            insiderProduct[i] = createInsiderProduct(productsInCart.get(i), productsInCart.get(i).getPrice().getValue());
        }

        LogUtil.logDebug("InsiderAnalyticsHelper", "visitCartPage: " + new Gson().toJson(insiderProduct));

        Insider.Instance.visitCartPage(insiderProduct);
    }

    /**
     * Receives recommended item ids; the list may be empty but is never null.
     */
    public interface RecommendationCallback {
        void onResult(ArrayList<String> recommendations);
    }
}
