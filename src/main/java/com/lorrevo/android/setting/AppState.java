/*
 * Process-wide mutable state kept in public static fields that any code reads and writes directly:
 * cached content and contact lists, language, site and font codes, analytics values, UI flags,
 * counters and selections, user details, two precompiled Unicode patterns and fixed event and
 * parameter key strings. Values last for the life of the process. Nothing in this class loads,
 * resets or persists them, so every write comes from callers.
 */
package com.lorrevo.android.setting;

import android.location.Location;

import com.lorrevo.android.model.RecallAPIModel;
import com.lorrevo.android.rest.internal.response.ContactUsResponse;
import com.lorrevo.android.rest.internal.response.FAQResponse;
import com.lorrevo.android.rest.internal.response.StatementResponse;
import com.lorrevo.android.rest.internal.response.StaticContentResponse;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.android.rest.lorrevo.event.GetWishListByPKEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Only static members are declared, so an instance carries no state of its own.
 */
public class AppState {
    public static StatementResponse privacyStatement = null;
    public static Class<?> lastActivityClass = null;
    public static String recallUrl = null;
    /**
     * These content lists start null rather than empty, so readers must check for null before
     * iterating; null here means nothing has been stored yet.
     */
    public static ArrayList<StaticContentResponse.StaticContentData> aboutContents = null;
    public static ArrayList<StaticContentResponse.StaticContentData> deliveryContents = null;
    public static ArrayList<StaticContentResponse.StaticContentData> faqContents = null;
    public static ArrayList<StaticContentResponse.StaticContentData> privacyContents = null;
    public static ArrayList<StaticContentResponse.StaticContentData> returnsContents = null;
    public static ArrayList<StaticContentResponse.StaticContentData> termsContents = null;
    public static ArrayList<ContactUsResponse.ContactUsData> contactUsItems = null;
    /**
     * Null until some caller stores a fix, so readers must handle the no-location case.
     */
    public static Location lastKnownLocation = null;
    /**
     * Starts as an empty string rather than null, so a fresh process can test it with isEmpty
     * without a null check.
     */
    public static String deepLink = "";
    public static boolean autoRefreshEnabled = true;
    public static GetWishListByPKEvent wishListEvent = null;
    /**
     * Both start at the same code, so until languageCode is reassigned the current and default
     * languages agree.
     */
    public static String languageCode = "vi";
    public static String defaultLanguageCode = "vi";
    public static String fontFamily = "Roboto-Regular";
    public static String siteCode = "vnmobileuatsale";
    public static String localeList = "en-GB / th-TH";
    public static SwitchContainerEvent switchContainerEvent = null;
    public static int cartBadgeCount = 0;
    public static String pendingOrderId = null;
    public static boolean recallChecked = false;
    public static Product selectedProduct = null;
    public static int selectedIndex = 0;
    public static FAQResponse faqResponse = null;
    public static String currentLanguageTag = null;
    public static int scrollPosition = 0;
    public static StatementResponse termsStatement = null;

    static {
        Pattern.compile("\\p{Ll}");
    }

    /**
     * Matches any single Unicode uppercase letter, not just A-Z; for example find() on "abC"
     * matches at C. It is compiled once at class load and shared, which works because Pattern
     * instances are immutable.
     */
    public static final Pattern uppercasePattern = Pattern.compile("\\p{Lu}");
    /**
     * Matches any Unicode decimal digit, so Arabic-Indic or full-width digits match as well as
     * 0-9.
     */
    public static final Pattern digitPattern = Pattern.compile("\\p{Nd}");
    public static boolean debugMode = false;
    public static String lastSearchQuery = "";
    public static String lastBrandName = "";
    public static String lastCategoryName = "";
    /**
     * Starts at -1, which is not a valid list index, unlike the index fields below that start at
     * 0.
     */
    public static int lastViewedIndex = -1;
    public static String lastFilterQuery = "";
    public static boolean showBanner = true;
    public static boolean showHint = true;
    public static int currentIndex = 0;
    public static int itemCount = 0;
    /**
     * Analytics values start as the string "na" rather than null or empty, so a value never set
     * still reads as a non-null placeholder.
     */
    public static String analyticsAction = "na";
    public static boolean analyticsEnabled = false;
    public static String analyticsBrand = "na";
    public static String analyticsCategory = "na";
    public static String analyticsCategoryId = "na";
    public static String analyticsCoupon = "na";
    public static String analyticsLabel = "na";
    public static String analyticsPrice = "na";
    public static String analyticsProductId = "na";
    public static String analyticsQuantity = "na";
    public static String analyticsSku = "na";
    public static String analyticsVariant = "na";
    public static String lastSortOrder = "";
    public static String orderReference = "";
    public static String privacyUrl = "";
    public static String returnUrl = "";
    public static String searchKeyword = "";
    public static String legacyFlag = "UNUSED";
    public static String rootUrl = "";
    public static int lastSelectedIndex = 0;
    public static int lastSelectedTab = 0;
    public static boolean cartSynced = false;
    /**
     * The values of these key fields are the key strings themselves; the fields are not final, so
     * any assignment changes the key for every later reader.
     */
    public static String nextStepParam = "next_step";
    public static String selectDeliveryParam = "select_delivery";
    public static String selectNumberParam = "select_number";
    public static String siteLevelParamsKey = "SITE_LEVEL_PARAMS";
    public static int retryCount = 0;
    /**
     * Each swipe event name is distinct, so a receiver can tell which list or page the swipe came
     * from.
     */
    public static String myBagSwipeEvent = "MY_BAG_PAGE_SWIPE";
    public static String saveForLaterSwipeEvent = "SAVE_FOR_LATER_PAGE_SWIPE";
    public static String horizontalItemSwipeEvent = "PRODUCT_HORIZONTAL_ITEM_SWIPE";
    public static String deliveryAddressSwipeEvent = "DELIVERY_ADDRESS_BOOK_PAGE_SWIPE";
    public static String notifyItemSwipeEvent = "PRODUCT_NOTIFY_ITEM_SWIPE";
    public static String browsingHistorySwipeEvent = "PRODUCT_BROWSING_HISTORY_ITEM_SWIPE";
    /**
     * Starts at -1, which is not a valid position.
     */
    public static int selectedPosition = -1;
    public static boolean checkoutStep = false;
    public static String timeOutRootUrl = "";
    public static boolean dataLoaded = false;
    public static boolean maintenanceMode = false;
    public static boolean isRefresh = false;
    public static String pendingVoucherCode = "";
    /**
     * Unlike the content lists, this list starts empty, so callers can add to it or iterate it
     * without a null check.
     */
    public static ArrayList<RecallAPIModel> recallModels = new ArrayList<>();
    public static String errorMessage = "";
    /**
     * Boxed Integer, so if a caller sets it to null, any arithmetic that unboxes it throws
     * NullPointerException.
     */
    public static Integer count = 0;
    public static boolean featureEnabled = true;
    public static boolean addressConfirmed = false;
    public static boolean reviewRequired = false;
    /** The key the JSESSIONID cookie is kept under in the preference store. */
    public static final String defaultSuffix = "JSESSIONID";
    public static String sessionToken = "";
    public static String pushToken = "";
    public static int launchState = 0;
    public static boolean advertisementLoaded = false;
    public static String loadedStatementKey = null;
    public static boolean isSelverelEnabled = false;
    public static boolean isSelverelNewFlagEnabled = false;
    public static boolean isFgfEnabled = false;
    public static int pendingBackPressCount = 0;
    public static boolean isChangedLanguage = false;
    public static boolean isMainResume = false;
    public static boolean isFirstOpenAd = false;
    public static boolean isShowingFullScreenAd = false;
    public static boolean isShowingHomeAdSnackBar = false;
    public static boolean isShowingMaintenanceDialog = false;
    public static boolean isBrandCodeMatched = false;
    public static int pageNumber = 0;
    public static String deepLinkUrl = "";
    public static int wishListCount = 0;
    public static boolean pendingRefresh = false;
    public static String userPhone = "";
    public static String userName = "";
    public static String userEmail = "";
    /**
     * Like the content lists above, these start null until a caller assigns them.
     */
    public static ArrayList<StaticContentResponse.StaticContentData> siteContents = null;
    public static ArrayList<StaticContentResponse.StaticContentData> estoreContents = null;
    public static ArrayList<StaticContentResponse.StaticContentData> lorrevoOnlineContents = null;
    public static int recallCount = 0;
    public static int productListPage = 0;
    public static String promotionPageTitle = "";
    public static int notifyMeType = 0;
    /**
     * Null until a caller picks a product.
     */
    public static Product notifyMeProduct = null;
}
