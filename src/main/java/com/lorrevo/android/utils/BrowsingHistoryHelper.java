/*
 * Keeps a recently viewed product list in Hawk storage under "BROWSING_HISTORY", ordered oldest
 * first and newest last. addToHistory first drops any earlier copy of the code through isInHistory
 * and removeFromHistory, then appends the formatted code, so a product viewed again moves to the
 * end.
 */
package com.lorrevo.android.utils;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;

public class BrowsingHistoryHelper {

    /**
     * Returns an empty list when nothing has been stored yet.
     */
    public static ArrayList<String> getBrowsingHistory() {
        return Hawk.get("BROWSING_HISTORY", new ArrayList<String>());
    }

    public static void removeFromHistory(String productCode) {

        // Both formatted forms of the code are matched. After a removal, i steps back so the
        // element that shifted into that slot is also checked.
        ArrayList<String> pList = Hawk.get("BROWSING_HISTORY", new ArrayList<String>());
        for (int i = 0; i < pList.size(); i++) {
            if (pList.get(i).equalsIgnoreCase(CommonUtils.formatProductCode(productCode)) || pList.get(i).equalsIgnoreCase(CommonUtils.formatProductCodeVariant(productCode))) {
                pList.remove(i--);
            }
        }
        Hawk.put("BROWSING_HISTORY", pList);
    }

    public static void addToHistory(String productCode) {
        if (productCode == null) {
            return;
        }
        ArrayList<String> productList = Hawk.get("BROWSING_HISTORY", new ArrayList<String>());
        LogUtil.logDebug("HistoryHelper", "product List Size : " + productList.size());
        LogUtil.logDebug("HistoryHelper", "productList:" + new Gson().toJson(productList));
        if (isInHistory(productCode)) {
            removeFromHistory(productCode);
        }
        // Read again because removeFromHistory saved its own copy; the list read above would still
        // hold the removed code.
        ArrayList<String> productList2 = Hawk.get("BROWSING_HISTORY", new ArrayList<String>());
        // keep at most 20 entries, dropping the oldest
        if (productList2.size() == 20) {
            productList2.remove(0);
        }
        productList2.add(CommonUtils.formatProductCode(productCode));
        LogUtil.logDebug("HistoryHelper", "productList2:" + new Gson().toJson(productList2));
        Hawk.put("BROWSING_HISTORY", productList2);

    }

    public static boolean isInHistory(String productCode) {
        ArrayList<String> pList = Hawk.get("BROWSING_HISTORY", new ArrayList<String>());

        return pList.contains(CommonUtils.formatProductCode(productCode)) || pList.contains(CommonUtils.formatProductCodeVariant(productCode));

    }
}
