package com.lorrevo.android.utils;

import com.lorrevo.android.rest.lorrevo.response.GetWishListProductCodesResponse;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;
import com.lorrevo.android.rest.lorrevo.response.PersonalizedDataResponse;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

/**
 * The member's wish lists and the codes of every product in them, kept in the app's preference
 * store, so the hearts on product rows show whether a product is wished for.
 */
public class WishListHelper {
    private static final String WISH_LISTS_KEY = "WISH_LISTS";
    private static final String WISH_LIST_PRODUCT_CODES_KEY = "WISH_LIST_PRODUCT_CODES";

    /** The wish list the list screen shows (an index into the member's wish lists). */
    public static int currentListIndex = 0;
    /** The wish list the edit screen works on. */
    public static int selectedWishListIndex = 0;

    public static void saveWishList(ArrayList<GetWishListResponse> wishLists) {
        Hawk.put(WISH_LISTS_KEY, wishLists);
    }

    public static void setWishList(ArrayList<GetWishListResponse> wishLists) {
        saveWishList(wishLists);
    }

    /** The member's wish lists, null when none were loaded. */
    public static ArrayList<GetWishListResponse> getWishLists() {
        return Hawk.get(WISH_LISTS_KEY, null);
    }

    public static ArrayList<GetWishListResponse> getWishListResponses() {
        return getWishLists();
    }

    public static void saveWishListProductCodes(GetWishListProductCodesResponse response) {
        if (response != null) {
            String codes = response.getProductCode();
            saveCodes(codes == null || codes.trim().isEmpty() ? new String[0] : codes.split(","));
        }
    }

    public static void setWishListProductCodes(GetWishListProductCodesResponse response) {
        saveWishListProductCodes(response);
    }

    public static void updateWishListProductCodes(GetWishListProductCodesResponse response) {
        saveWishListProductCodes(response);
    }

    /** The log-in's personalised data carries the codes of the wished-for products. */
    public static void savePersonalizedData(PersonalizedDataResponse response) {
        if (response != null) {
            saveCodes(response.getWishListProductCodes());
        }
    }

    private static void saveCodes(String[] codes) {
        ArrayList<String> normalized = new ArrayList<>();
        if (codes != null) {
            for (String code : codes) {
                if (code != null && !code.trim().isEmpty()) {
                    normalized.add(CommonUtils.normalizeCode(code.trim()));
                }
            }
        }
        Hawk.put(WISH_LIST_PRODUCT_CODES_KEY, normalized);
    }

    /** Whether the product (in either code form) is in one of the member's wish lists. */
    public static boolean isInWishList(String productCode) {
        if (productCode == null) {
            return false;
        }
        ArrayList<String> codes = Hawk.get(WISH_LIST_PRODUCT_CODES_KEY, new ArrayList<String>());
        String code = CommonUtils.normalizeCode(productCode);
        for (String c : codes) {
            if (code.equalsIgnoreCase(c)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWishListed(String productCode) {
        return isInWishList(productCode);
    }
}
