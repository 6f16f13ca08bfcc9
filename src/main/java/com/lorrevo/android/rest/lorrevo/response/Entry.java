/*
 * Holds the data of one entry, the element type of GetWishListResponse's entries list: product,
 * quantity, prices, promotions, delivery and consignment details. Most values are plain fields
 * read back through getters. Only iwaPromotionsData, product, productCode and quantity can be
 * written through methods; every other field has no setter. getProduct and getTrackingId never
 * return null: the first creates and keeps an empty Product on first call, and the second turns
 * null or empty text into "". Promotion detail is held in the nested IwaPromotionsDataBean, and
 * each of those can carry one IwaPromotionTagDataBean.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields without a modifier are package-private, so code in this package can assign them directly
 * even where no setter exists.
 */
public class Entry extends ErrorCode {

    String carrierName;
    Price totalPrice;
    /**
     * A single nested Entry rather than a list; getEntries returns it as is, so a chain of nested
     * entries ends where this field is null.
     */
    Entry entries;
    /**
     * Typed as Promotion despite its name, so getStatusSummaryMap hands back that object, not a
     * Map.
     */
    Promotion statusSummaryMap;
    /**
     * Kept as text rather than a boolean, as is isPartialReturnAllowed, so callers must compare
     * the string content.
     */
    String isPartialCancelAllowed;
    Product product;
    String memberCardData;
    String productCode;
    String productName;
    ArrayList<String> configurationInfos;
    String trackingUrl;
    String consignmentShippedDate;
    Price basePrice;
    String returnPrice;
    /**
     * Primitive, so it reads false until assigned.
     */
    boolean updateable;
    String deliveryDate;
    String deliveryPointOfService;
    /**
     * Primitive, so it reads 0 until assigned; setQuantity is the only method that changes it.
     */
    int quantity;
    ArrayList<String> supportedActions;
    Price finalEntryPrice;
    String rewardAmount;
    ArrayList<String> entryGroupNumbers;
    /**
     * Primitive int with no setter, so an entry whose number was never assigned reads 0, the same
     * as a real entry number 0.
     */
    int entryNumber;
    /**
     * This field and missedPromotions, comments, missedPromotionTags and appliedIwaPromotions are
     * all lists of Promotion. Their getters return the stored lists themselves, so a caller that
     * edits a returned list changes this entry.
     */
    ArrayList<Promotion> redemptionProducts;
    String isPartialReturnAllowed;
    String consignmentStaus;
    DeliveryMode deliveryMode;
    /**
     * Held as a String, as are returnPrice and rewardAmount, while basePrice, totalPrice and
     * finalEntryPrice are Price objects.
     */
    String netPrice;
    ArrayList<Promotion> missedPromotions;
    String missedPromos;
    ArrayList<String> appliedPromotionsDescription;
    /**
     * The field name matches the type name; Java still reads Promotion in type positions such as
     * ArrayList<Promotion> as the class, and getPromotion returns this field.
     */
    ArrayList<Promotion> Promotion;
    String breadcrumb;
    ArrayList<Promotion> comments;
    String iwaSupplierName;
    ArrayList<Promotion> missedPromotionTags;
    ArrayList<Promotion> appliedIwaPromotions;
    /**
     * Private, unlike the other fields, so outside this class it is reachable only through
     * getIwaPromotionsData and setIwaPromotionsData.
     */
    private List<IwaPromotionsDataBean> iwaPromotionsData;


    public ArrayList<Promotion> getAppliedIwaPromotions() {
        return appliedIwaPromotions;
    }

    public ArrayList<String> getAppliedPromotionsDescription() {
        return appliedPromotionsDescription;
    }

    public Price getBasePrice() {
        return basePrice;
    }

    public String getBreadcrumb() {
        return breadcrumb;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public ArrayList<Promotion> getComments() {
        return comments;
    }

    public ArrayList<String> getConfigurationInfos() {
        return configurationInfos;
    }

    public String getConsignmentShippedDate() {
        return consignmentShippedDate;
    }

    public String getConsignmentStaus() {
        return consignmentStaus;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public DeliveryMode getDeliveryMode() {
        return deliveryMode;
    }

    public String getDeliveryPointOfService() {
        return deliveryPointOfService;
    }

    public Entry getEntries() {
        return entries;
    }

    public ArrayList<String> getEntryGroupNumbers() {
        return entryGroupNumbers;
    }

    public int getEntryNumber() {
        return entryNumber;
    }

    public Price getFinalEntryPrice() {
        return finalEntryPrice;
    }

    public String getIsPartialCancelAllowed() {
        return isPartialCancelAllowed;
    }

    public String getIsPartialReturnAllowed() {
        return isPartialReturnAllowed;
    }

    public List<IwaPromotionsDataBean> getIwaPromotionsData() {
        return iwaPromotionsData;
    }

    public String getIwaSupplierName() {
        return iwaSupplierName;
    }

    public String getMemberCardData() {
        return memberCardData;
    }

    public String getMissedPromos() {
        return missedPromos;
    }

    public ArrayList<Promotion> getMissedPromotionTags() {
        return missedPromotionTags;
    }

    public ArrayList<Promotion> getMissedPromotions() {
        return missedPromotions;
    }

    public String getNetPrice() {
        return netPrice;
    }

    /**
     * Creates and stores an empty Product on first call when none is set, so every later call
     * returns the same instance and changes made through it stay in this entry.
     */
    public Product getProduct() {
        if (product == null){
            product = new Product();
        }

        return product;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public ArrayList<Promotion> getPromotion() {
        return Promotion;
    }

    public int getQuantity() {
        return quantity;
    }

    public ArrayList<Promotion> getRedemptionProducts() {
        return redemptionProducts;
    }

    public String getReturnPrice() {
        return returnPrice;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public Promotion getStatusSummaryMap() {
        return statusSummaryMap;
    }

    public ArrayList<String> getSupportedActions() {
        return supportedActions;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either becomes "". Callers always get a
     * non-null string but cannot tell an absent id from an empty one.
     */
    public String getTrackingId() {
        return TextUtils.isEmpty(trackingId) ? "" : trackingId;
    }

    /**
     * Declared after the methods that read it, which Java allows for fields; it is package-private
     * and has no setter.
     */
    String trackingId;

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public boolean isUpdateable() {
        return updateable;
    }

    public void setIwaPromotionsData(List<IwaPromotionsDataBean> iwaPromotionsData) {
        this.iwaPromotionsData = iwaPromotionsData;
    }

    /**
     * Replaces the stored product; passing null makes the next getProduct call create a fresh
     * empty Product.
     */
    public void setProdcut(Product prodcut) {
        this.product = prodcut;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Static, so instances can be created without an enclosing Entry. Its fields are private and
     * each has a getter and a setter.
     */
    public static class IwaPromotionsDataBean {

        /**
         * Object-typed, as are isBundle, bucketsData, iwabucketsData and bannerData: each holds
         * whatever value is assigned, so readers must check the runtime type before casting.
         */
        private Object levelRepetition;
        private IwaPromotionTagDataBean iwaPromotionTagData;
        /**
         * A primitive int here, while the tag bean's priority is an Object; this one reads 0 when
         * unset, the other null.
         */
        private int priority;
        private String link;
        private int promoCode;
        private Object isBundle;
        private Object bucketsData;
        private Object iwabucketsData;
        private String description;
        private String longDescription;
        private Object bannerData;
        private boolean missedOffer;

        public Object getBannerData() {
            return bannerData;
        }

        public Object getBucketsData() {
            return bucketsData;
        }

        public String getDescription() {
            return description;
        }

        public Object getIsBundle() {
            return isBundle;
        }

        public IwaPromotionTagDataBean getIwaPromotionTagData() {
            return iwaPromotionTagData;
        }

        public Object getIwabucketsData() {
            return iwabucketsData;
        }

        public Object getLevelRepetition() {
            return levelRepetition;
        }

        public String getLink() {
            return link;
        }

        public String getLongDescription() {
            return longDescription;
        }

        public int getPriority() {
            return priority;
        }

        public int getPromoCode() {
            return promoCode;
        }

        public boolean isMissedOffer() {
            return missedOffer;
        }

        public void setBannerData(Object bannerData) {
            this.bannerData = bannerData;
        }

        public void setBucketsData(Object bucketsData) {
            this.bucketsData = bucketsData;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsBundle(Object isBundle) {
            this.isBundle = isBundle;
        }

        public void setIwaPromotionTagData(IwaPromotionTagDataBean iwaPromotionTagData) {
            this.iwaPromotionTagData = iwaPromotionTagData;
        }

        public void setIwabucketsData(Object iwabucketsData) {
            this.iwabucketsData = iwabucketsData;
        }

        public void setLevelRepetition(Object levelRepetition) {
            this.levelRepetition = levelRepetition;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setLongDescription(String longDescription) {
            this.longDescription = longDescription;
        }

        public void setMissedOffer(boolean missedOffer) {
            this.missedOffer = missedOffer;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setPromoCode(int promoCode) {
            this.promoCode = promoCode;
        }

        /**
         * Static and nested in a static class, so it can be created on its own as
         * Entry.IwaPromotionsDataBean.IwaPromotionTagDataBean.
         */
        public static class IwaPromotionTagDataBean {

            private Object iconUrl;
            private Object priority;
            private String iwaPromotionDisplayType;
            private Object isIconEnable;
            private String link;
            private String tag;
            private String tagCode;
            private String tagDescription;
            /**
             * Wildcard list: its elements read as Object, and through this type only null can be
             * added.
             */
            private List<?> images;

            public Object getIconUrl() {
                return iconUrl;
            }

            public List<?> getImages() {
                return images;
            }

            public Object getIsIconEnable() {
                return isIconEnable;
            }

            public String getIwaPromotionDisplayType() {
                return iwaPromotionDisplayType;
            }

            public String getLink() {
                return link;
            }

            public Object getPriority() {
                return priority;
            }

            public String getTag() {
                return tag;
            }

            public String getTagCode() {
                return tagCode;
            }

            public String getTagDescription() {
                return tagDescription;
            }

            public void setIconUrl(Object iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setImages(List<?> images) {
                this.images = images;
            }

            public void setIsIconEnable(Object isIconEnable) {
                this.isIconEnable = isIconEnable;
            }

            public void setIwaPromotionDisplayType(String iwaPromotionDisplayType) {
                this.iwaPromotionDisplayType = iwaPromotionDisplayType;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setPriority(Object priority) {
                this.priority = priority;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setTagCode(String tagCode) {
                this.tagCode = tagCode;
            }

            public void setTagDescription(String tagDescription) {
                this.tagDescription = tagDescription;
            }
        }
    }
}
