package com.lorrevo.android.setting;

/**
 * Feature switches of this market's build (Vietnam). The screens ask these before showing a tab,
 * a row or a step that only some markets have.
 */
public class AppSettings {
    /** Market of this build; the Taiwan build turns on the Taiwan-only forms and pickups. */
    private static final String MARKET = "VN";

    private static final boolean INBOX_ENABLED = true;
    private static final boolean ESHOPPER = true;
    private static final boolean POINT_ENABLED = true;
    private static final boolean POINT_REDEMPTION_ENABLED = true;
    private static final boolean ECOUPON_ENABLED = true;
    private static final boolean STORE_COUPONS_ENABLED = true;
    private static final boolean STORE_PURCHASE_ENABLED = true;
    private static final boolean REDEMPTION_ENABLED = true;
    private static final boolean REDEMPTION_OFFER_ENABLED = true;
    private static final boolean MISSED_PROMOTION_ENABLED = true;
    private static final boolean BANK_DAY_ENABLED = true;
    private static final boolean BANK_DAY_PROMOTION_ENABLED = true;
    private static final boolean EMPTY_CART_LOGIN_SHOWN = true;
    private static final boolean GUEST_CHECKOUT = true;
    private static final boolean VIRTUAL_TRY_ON_ENABLED = true;
    private static final boolean SDD_ENABLED = false;
    private static final boolean SDD_SPLIT_ENABLED = false;
    private static final boolean CARD_SELECTION_DISABLED = false;
    /**
     * "method1" would open the AR camera directly; this build uses "method2", which opens the make-up
     * landing page (the way to snap-to-try and the colour picker).
     */
    private static final String AR_TRY_ON_METHOD = "method2";

    public static boolean isTwMarket() {
        return "TW".equals(MARKET);
    }

    /** Convenience-store pick-up is a Taiwan service. */
    public static boolean isCvsPickupSupported() {
        return isTwMarket();
    }

    /** The second saved credit card row belongs to the Taiwan account page. */
    public static boolean isCreditCard2Enabled() {
        return isTwMarket();
    }

    public static boolean isInboxEnabled() {
        return INBOX_ENABLED;
    }

    public static boolean isEshopper() {
        return ESHOPPER;
    }

    public static boolean isPointEnabled() {
        return POINT_ENABLED;
    }

    public static boolean isPointRedemptionEnabled() {
        return POINT_ENABLED && POINT_REDEMPTION_ENABLED;
    }

    public static boolean isEcouponEnabled() {
        return ECOUPON_ENABLED;
    }

    public static boolean isStoreCouponsEnabled() {
        return STORE_COUPONS_ENABLED;
    }

    public static boolean isStorePurchaseEnabled() {
        return STORE_PURCHASE_ENABLED;
    }

    public static boolean isRedemptionEnabled() {
        return REDEMPTION_ENABLED;
    }

    public static boolean isRedemptionOfferEnabled() {
        return REDEMPTION_OFFER_ENABLED;
    }

    public static boolean isMissedPromotionEnabled() {
        return MISSED_PROMOTION_ENABLED;
    }

    public static boolean isBankDayEnabled() {
        return BANK_DAY_ENABLED;
    }

    public static boolean isBankDayPromotionEnabled() {
        return BANK_DAY_PROMOTION_ENABLED;
    }

    public static boolean isEmptyCartLoginShown() {
        return EMPTY_CART_LOGIN_SHOWN;
    }

    public static boolean isGuestCheckout() {
        return GUEST_CHECKOUT;
    }

    public static boolean isVirtualTryOnEnabled() {
        return VIRTUAL_TRY_ON_ENABLED;
    }

    public static boolean isSddEnabled() {
        return SDD_ENABLED;
    }

    /** Splitting a same-day delivery order only applies when same-day delivery is on. */
    public static boolean isSddSplitEnabled() {
        return SDD_ENABLED && SDD_SPLIT_ENABLED;
    }

    public static boolean isCardSelectionDisabled() {
        return CARD_SELECTION_DISABLED;
    }

    public static String getArTryOnMethod() {
        return AR_TRY_ON_METHOD;
    }
}
