/*
 * Bundles four product-detail parts, each with its own ErrorCode: a single Product, a list of
 * redemption Products, a product category page and a payment/refund response. The class also
 * extends ErrorCode, so it carries an overall status next to the four per-part ones. All fields
 * start null and change only through the setters. Nothing links a data field to its error field,
 * so callers read each pair on its own to tell a part that failed from one never filled.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class MergedProductDetailResponse extends ErrorCode {

    private Product dlProductData;
    private ErrorCode dlProductError;

    /**
     * A list, unlike dlProductData. The getter returns the stored list itself, so changes made by
     * callers stay in this response.
     */
    private ArrayList<Product> productRedemptionData;
    private ErrorCode productRedemptionError;

    private ProductListResultResponse productCategoryPageData;
    private ErrorCode productCategoryPageError;

    private ProductDetailPaymentRefundResponse paymentRefundData;
    private ErrorCode paymentRefundError;

    public Product getDlProductData() {
        return dlProductData;
    }

    public ErrorCode getDlProductError() {
        return dlProductError;
    }

    public ArrayList<Product> getProductRedemptionData() {
        return productRedemptionData;
    }

    public ErrorCode getProductRedemptionError() {
        return productRedemptionError;
    }

    public ProductListResultResponse getProductCategoryPageData() {
        return productCategoryPageData;
    }

    public ErrorCode getProductCategoryPageError() {
        return productCategoryPageError;
    }

    public ProductDetailPaymentRefundResponse getPaymentRefundData() {
        return paymentRefundData;
    }

    public ErrorCode getPaymentRefundError() {
        return paymentRefundError;
    }

    public void setDlProductData(Product dlProductData) {
        this.dlProductData = dlProductData;
    }

    public void setDlProductError(ErrorCode dlProductError) {
        this.dlProductError = dlProductError;
    }

    public void setProductRedemptionData(ArrayList<Product> productRedemptionData) {
        this.productRedemptionData = productRedemptionData;
    }

    public void setProductRedemptionError(ErrorCode productRedemptionError) {
        this.productRedemptionError = productRedemptionError;
    }

    public void setProductCategoryPageData(ProductListResultResponse productCategoryPageData) {
        this.productCategoryPageData = productCategoryPageData;
    }

    public void setProductCategoryPageError(ErrorCode productCategoryPageError) {
        this.productCategoryPageError = productCategoryPageError;
    }

    public void setPaymentRefundData(ProductDetailPaymentRefundResponse paymentRefundData) {
        this.paymentRefundData = paymentRefundData;
    }

    public void setPaymentRefundError(ErrorCode paymentRefundError) {
        this.paymentRefundError = paymentRefundError;
    }
}
