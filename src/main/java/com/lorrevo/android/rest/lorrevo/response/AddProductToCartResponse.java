/*
 * Holds the result of adding a product to a cart. It carries the cart code, the quantity figures,
 * a status code and message, and the affected cart entry. Entry nests the prices, delivery mode
 * and product for that line, and DeliveryModes describes the chosen delivery option. Both nested
 * classes are inner (non-static) classes, so under Java rules each instance belongs to an
 * enclosing AddProductToCartResponse. The outer class and Entry have package-private fields and
 * offer only getters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class AddProductToCartResponse extends ErrorCode{

    String cartCode;
    /**
     * Kept as text rather than a boolean, so callers compare its string value instead of testing
     * it as a condition.
     */
    String deliveryModeChanged;
    Entry entry;
    String entryGroupNumbers;
    /**
     * quantity and quantityAdded are separate ints, and this class never relates them; either
     * reads 0 when nothing sets it, since int fields default to zero.
     */
    int quantity;
    int quantityAdded;
    String statusCode;
    String statusMessage;

    public String getCartCode() {
        return cartCode;
    }

    public String getDeliveryModeChanged() {
        return deliveryModeChanged;
    }

    public Entry getEntry() {
        return entry;
    }

    public String getEntryGroupNumbers() {
        return entryGroupNumbers;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityAdded() {
        return quantityAdded;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    /**
     * One cart line as it stands after the add. Several list fields are raw ArrayList, so their
     * element type is unchecked and callers must cast each element they read.
     */
    public class Entry{
        ArrayList appliedIwaPromotions;
        ArrayList<String> appliedPromotionsDescription;
        Price basePrice;
        String breadcrumb;
        ArrayList comments;
        ArrayList configurationInfos;
        DeliveryModes deliveryMode;
        String deliveryPointOfService;
        String entries;
        ArrayList entryGroupNumbers;
        int entryNumber;
        Price finalEntryPrice;
        /**
         * Permission to cancel or return part of the line arrives as strings, not booleans.
         */
        String isPartialCancelAllowed;
        String isPartialReturnAllowed;
        String memberCardData;
        String missedPromos;
        ArrayList missedPromotionTags;
        ArrayList missedPromotions;
        Price netPrice;
        Product product;
        /**
         * The entry's own quantity is a separate field from the outer quantity and quantityAdded.
         */
        int quantity;
        ArrayList redemptionProducts;
        Price returnPrice;
        String rewardAmount;
        ArrayList supportedActions;
        Price totalPrice;
        /**
         * Boxed Boolean, so it can be null when unset; unboxing a null value into a primitive
         * boolean throws NullPointerException.
         */
        Boolean updateable;

        public ArrayList getAppliedIwaPromotions() {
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

        public ArrayList getComments() {
            return comments;
        }

        public ArrayList getConfigurationInfos() {
            return configurationInfos;
        }

        public DeliveryModes getDeliveryMode() {
            return deliveryMode;
        }

        public String getDeliveryPointOfService() {
            return deliveryPointOfService;
        }

        public String getEntries() {
            return entries;
        }

        public ArrayList getEntryGroupNumbers() {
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

        public String getMemberCardData() {
            return memberCardData;
        }

        public String getMissedPromos() {
            return missedPromos;
        }

        public ArrayList getMissedPromotionTags() {
            return missedPromotionTags;
        }

        public ArrayList getMissedPromotions() {
            return missedPromotions;
        }

        public Price getNetPrice() {
            return netPrice;
        }

        public Product getProduct() {
            return product;
        }

        public int getQuantity() {
            return quantity;
        }

        public ArrayList getRedemptionProducts() {
            return redemptionProducts;
        }

        public Price getReturnPrice() {
            return returnPrice;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public ArrayList getSupportedActions() {
            return supportedActions;
        }

        public Price getTotalPrice() {
            return totalPrice;
        }

        public Boolean getUpdateable() {
            return updateable;
        }
    }

    /**
     * Unlike the other types here, it has setters, so callers can fill or adjust it after
     * creation. deliveryCost is a string, so any arithmetic needs parsing first.
     */
    public class DeliveryModes{
        String code;
        String deliveryCost;
        String description;
        String name;

        public String getCode() {
            return code;
        }

        public String getDeliveryCost() {
            return deliveryCost;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDeliveryCost(String deliveryCost) {
            this.deliveryCost = deliveryCost;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
