/*
 * Holds an advertisement payload: one Data object with four lists of ad items (full-screen,
 * pop-up, scrolling message and floating pop-up), each item type carrying display strings and an
 * image list. Callers go through the getters. A null payload or a null list comes back as a new
 * empty object, so callers can chain and iterate without null checks. The class has no setters, so
 * the fields are filled from outside the class.
 */
package com.lorrevo.android.rest.internal.response;

import android.text.TextUtils;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class AdvertisementResponse extends BaseStatus {
    public Data data;

    /**
     * A null payload yields a fresh Data that is not stored. Each such call returns a different
     * object, and anything put into it is lost; its own list getters then return empty lists.
     */
    public Data getData() {
        if (data == null) {
            return new Data();
        } else {
            return data;
        }
    }

    /**
     * Inner, non-static class, so every instance is bound to an enclosing AdvertisementResponse
     * and cannot be created without one.
     */
    public class Data {
        public ArrayList<FullScreenAd> fullScreenAdList;
        public ArrayList<PopUpAd> popUpAdList;
        public ArrayList<ScrollingMsg> scrollingMsgList;
        /**
         * Private, unlike the three public lists beside it, so outside code reaches it only
         * through getFloatingPopUpList and its null-to-empty rule.
         */
        private ArrayList<FloatingPopUpList> floatingPopUpList;

        /**
         * Follows the same rule as the other list getters here. A null list gives a new ArrayList
         * that is not kept, so additions made through the result do not reach the response.
         */
        public ArrayList<FloatingPopUpList> getFloatingPopUpList() {
            if (floatingPopUpList == null) {
                return new ArrayList<>();
            } else {
                return floatingPopUpList;
            }
        }

        public ArrayList<FullScreenAd> getFullScreenAdList() {
            if (fullScreenAdList == null) {
                return new ArrayList<>();
            } else {
                return fullScreenAdList;
            }
        }

        public ArrayList<PopUpAd> getPopUpAdList() {
            if (popUpAdList == null) {
                return new ArrayList<>();
            } else {
                return popUpAdList;
            }
        }

        public ArrayList<ScrollingMsg> getScrollingMsgList() {
            if (scrollingMsgList == null) {
                return new ArrayList<>();
            } else {
                return scrollingMsgList;
            }
        }
    }

    /**
     * The only item type whose getters normalise text. Content, contentType, firebaseEventName and
     * title return "" for null or empty values, while backgroundColor, description, image,
     * imageVOList and textColor pass null through unchanged.
     */
    public class FloatingPopUpList {
        String backgroundColor;
        String content;
        String contentType;
        String description;
        String firebaseEventName;
        String image;
        ArrayList<ImageVOList> imageVOList;
        String textColor;
        String title;


        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getContent() {
            // TextUtils.isEmpty is true for both null and "", so either case returns "". Callers
            // can then call string methods on the result without a null check.
            if (TextUtils.isEmpty(content)) {
                return "";
            } else {
                return content;
            }
        }

        public String getContentType() {
            if (TextUtils.isEmpty(contentType)) {
                return "";
            } else {
                return contentType;
            }
        }

        public String getDescription() {
            return description;
        }

        public String getFirebaseEventName() {
            if (TextUtils.isEmpty(firebaseEventName)) {
                return "";
            } else {
                return firebaseEventName;
            }
        }

        public String getImage() {
            return image;
        }

        /**
         * Unlike the list getters of Data, this one returns the raw field, so it can be null.
         */
        public ArrayList<ImageVOList> getImageVOList() {
            return imageVOList;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTitle() {
            if (TextUtils.isEmpty(title)) {
                return "";
            } else {
                return title;
            }
        }
    }

    /**
     * Plain holder with no normalisation: every getter returns its field as stored, null included.
     */
    public class FullScreenAd {
        String backgroundColor;
        String content;
        String contentType;
        String description;
        String image;
        ArrayList<ImageVOList> imageVOList;
        String textColor;
        String title;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public ArrayList<ImageVOList> getImageVOList() {
            return imageVOList;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Same plain pattern: six raw getters, and none of them replaces null.
     */
    public class PopUpAd {
        String backgroundColor;
        String content;
        String contentType;
        ArrayList<ImageVOList> imageVOList;
        String message;
        String textColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getContent() {
            return content;
        }

        public String getContentType() {
            return contentType;
        }

        public ArrayList<ImageVOList> getImageVOList() {
            return imageVOList;
        }

        public String getMessage() {
            return message;
        }

        public String getTextColor() {
            return textColor;
        }
    }

    /**
     * Declares no fields or methods. Entries of this type hold nothing readable, so the
     * imageVOList lists carry only the count of their elements.
     */
    public class ImageVOList {
    }

    /**
     * Raw getters only, so a missing colour or message is returned as null.
     */
    public class ScrollingMsg {
        String backgroundColor;
        String message;
        String textColor;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getMessage() {
            return message;
        }

        public String getTextColor() {
            return textColor;
        }
    }
}
