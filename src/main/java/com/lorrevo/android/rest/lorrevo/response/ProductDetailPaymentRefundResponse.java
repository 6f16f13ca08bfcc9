/*
 * Carries a list of refund entries, each holding one text field, alongside the error fields
 * inherited from ErrorCode.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailPaymentRefundResponse extends ErrorCode {
    private List<ProductDetailPaymentRefundsBean> productDetailPaymentRefunds = new ArrayList<>();

    public List<ProductDetailPaymentRefundsBean> getProductDetailPaymentRefunds() {
        // A null list, whether passed to the setter or left unset some other way, is replaced with
        // an empty one here, so callers can loop without a null check.
        if (productDetailPaymentRefunds == null)
            productDetailPaymentRefunds = new ArrayList<>();
        return productDetailPaymentRefunds;
    }

    public void setProductDetailPaymentRefunds(List<ProductDetailPaymentRefundsBean> productDetailPaymentRefunds) {
        this.productDetailPaymentRefunds = productDetailPaymentRefunds;
    }

    public static class ProductDetailPaymentRefundsBean {
        private String content = "";

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
