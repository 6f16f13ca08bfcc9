/*
 * Holds one price: currency code, a numeric value, preformatted text, a price type, and minimum
 * and maximum quantities kept as Strings. OrderHistoryResponse.Order uses it for its total.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

public class Price {
    String currencyIso;
    private String formattedValue;
    /**
     * Quantity bounds are Strings, so comparing them numerically requires parsing first.
     */
    String maxQuantity;
    String minQuantity;
    String priceType;
    double value;

    public String getCurrencyIso() {
        return this.currencyIso;
    }

    /**
     * Returns "0" when formattedValue is null or empty. For example, after setFormattedValue("")
     * this returns "0", while value keeps whatever was set separately.
     */
    public String getFormattedValue() {
        if (TextUtils.isEmpty(this.formattedValue))
            return "0";
        return this.formattedValue;
    }

    public String getMaxQuantity() {
        return this.maxQuantity;
    }

    public String getMinQuantity() {
        return this.minQuantity;
    }

    public String getPriceType() {
        return this.priceType;
    }

    /**
     * value is a primitive double, so it is 0.0 when never set.
     */
    public double getValue() {

        try {
            return value;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setCurrencyIso(String currencyIso) {
        this.currencyIso = currencyIso;
    }

    public void setFormattedValue(String formattedValue) {
        this.formattedValue = formattedValue;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
