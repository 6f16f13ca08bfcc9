/*
 * A named group of promotions. Its error fields come from ErrorCode, and each entry carries a
 * display name and a link.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

/**
 * One group of the promotion list (promotion/cmsPromotionList); each entry's link is the
 * promotion code.
 */
public class CMSPromotionDataResponse extends ErrorCode {
    private String name;
    private ArrayList<IwaCMSPromotionData> iwaCMSPromotionData;

    public String getName() {
        return name;
    }

    public ArrayList<IwaCMSPromotionData> getIwaCMSPromotionData() {
        return iwaCMSPromotionData;
    }

    /**
     * One promotion of the group. Its fields have no setters, so they are filled only by parsing.
     */
    public static class IwaCMSPromotionData {
        private String name;
        private String link;

        public String getName() {
            return name;
        }

        public String getLink() {
            return link;
        }
    }
}
