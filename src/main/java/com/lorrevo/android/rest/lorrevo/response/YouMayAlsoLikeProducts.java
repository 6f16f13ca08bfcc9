/*
 * Mutable product summary with rating, prices kept as strings, review count and flags, built on
 * ErrorCode; changeToProductClass converts it into a Product that carries only a few of these
 * fields.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.utils.CommonUtils;

public class YouMayAlsoLikeProducts extends ErrorCode {
    /**
     * Boxed Float, so it stays null when no rating is set, while the primitive numberOfReviews
     * defaults to 0.
     */
    Float averageRating;
    String category;
    String code;
    boolean exclusiveBrand;
    String imgurl;
    String markDownPrice;
    int numberOfReviews;
    /**
     * Kept as a string, like markDownPrice, and nothing in this class parses it.
     */
    String orginalPrice;
    String promotionsFirstTag;
    String title;
    boolean tprPriceFlag;

    /**
     * Only code, title and markDownPrice are carried over, with the variant code derived from code
     * by CommonUtils.toVariantCode; image, rating, category, original price and flags are dropped.
     */
    public Product changeToProductClass() {
        Product product = new Product();
        product.setCode(this.code);
        product.setName(this.title);
        product.setVariantCode(CommonUtils.toVariantCode(this.code));
        Price price = new Price();
        // Double.valueOf parses the string: "120.5" becomes 120.5, a null markDownPrice throws
        // NullPointerException and a non-numeric one such as "1,200" throws NumberFormatException
        // before any Price is set.
        price.setValue(Double.valueOf(this.markDownPrice));
        product.setPrice(price);
        return product;
    }

    public Float getAverageRating() {
        return this.averageRating;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCode() {
        return this.code;
    }

    public String getImgurl() {
        return this.imgurl;
    }

    public String getMarkDownPrice() {
        return this.markDownPrice;
    }

    public int getNumberOfReviews() {
        return this.numberOfReviews;
    }

    public String getOrginalPrice() {
        return this.orginalPrice;
    }

    public String getPromotionsFirstTag() {
        return this.promotionsFirstTag;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isExclusiveBrand() {
        return this.exclusiveBrand;
    }

    public boolean isTprPriceFlag() {
        return this.tprPriceFlag;
    }

    public void setAverageRating(Float averageRating) {
        this.averageRating = averageRating;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExclusiveBrand(boolean exclusiveBrand) {
        this.exclusiveBrand = exclusiveBrand;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setMarkDownPrice(String markDownPrice) {
        this.markDownPrice = markDownPrice;
    }

    public void setNumberOfReviews(int numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    public void setOrginalPrice(String orginalPrice) {
        this.orginalPrice = orginalPrice;
    }

    public void setPromotionsFirstTag(String promotionsFirstTag) {
        this.promotionsFirstTag = promotionsFirstTag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTprPriceFlag(boolean tprPriceFlag) {
        this.tprPriceFlag = tprPriceFlag;
    }
}
