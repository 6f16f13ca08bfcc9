/*
 * Bundles three parts for one brand code: a brand listing, a landing-component response and a
 * product category page. Each part sits beside its own ErrorCode, and the class itself extends
 * ErrorCode, so a caller can read an overall status and a per-part status separately. Nothing here
 * ties a data field to its error field, so both of a pair can be set or both null, and callers
 * check each pair on its own.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class MergedBrandLandingResponse extends ErrorCode {
    /**
     * Set only through its setter; it is not derived from any of the three data objects.
     */
    private String brandCode;
    private BrandListResponse brandListingData;
    private ErrorCode brandListingError;
    private DynamicLandingComponentResponse brandLandingData;
    private ErrorCode brandLandingError;
    private ProductListResultResponse productCategoryPageData;
    private ErrorCode productCategoryPageError;

    public String getBrandCode() {
        return brandCode;
    }

    public BrandListResponse getBrandListingData() {
        return brandListingData;
    }

    public ErrorCode getBrandListingError() {
        return brandListingError;
    }

    public DynamicLandingComponentResponse getBrandLandingData() {
        return brandLandingData;
    }

    public ErrorCode getBrandLandingError() {
        return brandLandingError;
    }

    public ProductListResultResponse getProductCategoryPageData() {
        return productCategoryPageData;
    }

    public ErrorCode getProductCategoryPageError() {
        return productCategoryPageError;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public void setBrandListingData(BrandListResponse brandListingData) {
        this.brandListingData = brandListingData;
    }

    public void setBrandListingError(ErrorCode brandListingError) {
        this.brandListingError = brandListingError;
    }

    public void setBrandLandingData(DynamicLandingComponentResponse brandLandingData) {
        this.brandLandingData = brandLandingData;
    }

    public void setBrandLandingError(ErrorCode brandLandingError) {
        this.brandLandingError = brandLandingError;
    }

    public void setProductCategoryPageData(ProductListResultResponse productCategoryPageData) {
        this.productCategoryPageData = productCategoryPageData;
    }

    public void setProductCategoryPageError(ErrorCode productCategoryPageError) {
        this.productCategoryPageError = productCategoryPageError;
    }
}
