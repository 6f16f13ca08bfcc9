/*
 * Parsed redemption offer. It has two PriceBean objects, the price to pay and the strike-through
 * price shown crossed out, plus a list of images, each described by its type, format and URL.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

/**
 * A product the cart can add at a redemption price (cart/redemptionProducts).
 */
public class CartRedemptionProductsResponse extends ErrorCode {
    private String productCode;
    private String productName;
    private String promotionDescription;
    /**
     * An int, so it reads 0 when the reply omits it.
     */
    private int maxOrderQuantity;
    private PriceBean price;
    /**
     * May be null when the reply gives no crossed-out price, so check it before calling its
     * getters.
     */
    private PriceBean strikeThroughPrice;
    private ArrayList<ImagesBean> images;

    public String getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getPromotionDescription() {
        return promotionDescription;
    }

    public int getMaxOrderQuantity() {
        return maxOrderQuantity;
    }

    public PriceBean getPrice() {
        return price;
    }

    public PriceBean getStrikeThroughPrice() {
        return strikeThroughPrice;
    }

    public ArrayList<ImagesBean> getImages() {
        return images;
    }

    /**
     * Carries the same price twice: value as a number for arithmetic and formattedValue as
     * ready-to-show text.
     */
    public static class PriceBean {
        private double value;
        private String formattedValue;

        public double getValue() {
            return value;
        }

        public String getFormattedValue() {
            return formattedValue;
        }
    }

    /**
     * imageType and format describe the picture, so a caller chooses among the entries by these
     * fields.
     */
    public static class ImagesBean {
        private String imageType;
        private String format;
        private String url;

        public String getImageType() {
            return imageType;
        }

        public String getFormat() {
            return format;
        }

        public String getUrl() {
            return url;
        }
    }
}
