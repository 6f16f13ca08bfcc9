/*
 * Holds a list of CMS promotion entries and derives the distinct group titles from them.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class TWCMSPromotionDataResponse extends ErrorCode {

    ArrayList<CMSPromotion> promotions;

    public ArrayList<CMSPromotion> getPromotion(){
        return promotions;
    }

    /**
     * Returns a new list of distinct non-null group values in first-seen order, or an empty list
     * when promotions is null. Example: groups A, null, B, A give [A, B]. Each element must be
     * non-null because getGroup is called on it, and each contains check scans the titles gathered
     * so far.
     */
    public ArrayList<String> getPromotionTitleList(){
        ArrayList<String> checkIfExists = new ArrayList<>();

        for (int i=0;promotions!=null && i<promotions.size();i++){
            if (promotions.get(i).getGroup()== null) continue;

            if (!checkIfExists.contains(promotions.get(i).getGroup())){
                checkIfExists.add(promotions.get(i).getGroup());
            }
        }

        return checkIfExists;

    }

    /**
     * Every field is a string, including external and notShowInMobile, so callers compare text
     * rather than booleans.
     */
    public class CMSPromotion{
        String componentType;
        String external;
        String group;
        String linkName;
        String name;
        String notShowInMobile;
        String uid;
        String url;

        public String getComponentType() {
            return componentType;
        }

        public String getExternal() {
            return external;
        }

        public String getGroup() {
            return group;
        }

        public String getLinkName() {
            return linkName;
        }

        public String getName() {
            return name;
        }

        public String getNotShowInMobile() {
            return notShowInMobile;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }
    }

}
