/*
 * Describes one search result entry with brand, category, product name, term, item count, detail
 * link and thumbnail, plus ErrorCode error fields. Every field except code has a setter; code can
 * only be read. getThumbnailURL maps both null and empty to "" through TextUtils.isEmpty, while
 * the other getters return their fields unchanged, including null.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.lorrevo.android.rest.ErrorCode;

public class SearchProductResponse extends ErrorCode {
    private String brandCode;
    private String brandName;
    private String categoryCode;
    private String categoryName;
    /**
     * Package-private with no setter, so within the shown code only classes in this package can
     * assign it directly.
     */
    String code;
    private String dataType;
    private String detailUrl;
    /**
     * An int, so it is 0 when never set.
     */
    private int itemCount;
    private String productName;
    private String term;
    private String thumbnailURL;

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCode() {
        return code;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getProductName() {
        return productName;
    }

    public String getTerm() {
        return term;
    }

    public String getThumbnailURL() {
        // A null or "" thumbnail gives "", and any other value comes back unchanged, so even after
        // setThumbnailURL(null) the getter returns "".
        if(TextUtils.isEmpty(thumbnailURL))
            return "";
        return thumbnailURL;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }
}
