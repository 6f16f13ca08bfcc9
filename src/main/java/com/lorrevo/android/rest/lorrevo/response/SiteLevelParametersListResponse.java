/*
 * Holds site-wide settings: free-delivery thresholds kept as text, a current-date value, a
 * click-and-collect express switch, a total weight limit, two cross-border country lists and a
 * nested block of merchant and terminal identifiers. Callers read values through the getters. The
 * two country lists are the only fields with setters; the rest are package-private and have no
 * setters in this class.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.List;

public class SiteLevelParametersListResponse extends ErrorCode {


    /**
     * Both delivery amounts are strings, so callers must parse them before comparing them with a
     * basket total; no parsing or null check happens here.
     */
    String freeDeliveryAmount;
    String clickAndCollectFreeDeliveryAmount;
    /**
     * currentDate, enableClickAndCollectExpress and totalWeightLimit are primitives, so when never
     * assigned they read as 0, false and 0, which cannot be told apart from real values.
     */
    long currentDate;
    boolean enableClickAndCollectExpress;
    int totalWeightLimit;
    /**
     * The list setters store the given reference and the getters return that same reference, so
     * later changes to the caller's list show through this object; a null list stays null.
     */
    private List<String> xBorderDeliveryCountries;
    private List<String> xBorderRegistrationCountries;

    IwaCathayBankOneClickPayParameter iwaCathayBankOneClickPayParameter;

    /**
     * Non-static inner class, so each instance is tied to an enclosing
     * SiteLevelParametersListResponse. It pairs ordinary and point-redeem merchant and terminal
     * ids, each in a plain and a pos variant, all as read-only strings.
     */
    public class IwaCathayBankOneClickPayParameter{
        String merchantKey;
        String normalMerchantId;
        String normalTerminalId;
        String pointRedeemMerchantId;
        String pointRedeemTerminalId;
        String posNormalMerchantId;
        String posNormalTerminalId;
        String posPointRedeemMerchantId;
        String posPointRedeemTerminalId;

        public String getMerchantKey() {
            return merchantKey;
        }

        public String getNormalMerchantId() {
            return normalMerchantId;
        }

        public String getNormalTerminalId() {
            return normalTerminalId;
        }

        public String getPointRedeemMerchantId() {
            return pointRedeemMerchantId;
        }

        public String getPointRedeemTerminalId() {
            return pointRedeemTerminalId;
        }

        public String getPosNormalMerchantId() {
            return posNormalMerchantId;
        }

        public String getPosNormalTerminalId() {
            return posNormalTerminalId;
        }

        public String getPosPointRedeemMerchantId() {
            return posPointRedeemMerchantId;
        }

        public String getPosPointRedeemTerminalId() {
            return posPointRedeemTerminalId;
        }
    }

    public void setXBorderRegistrationCountries(List<String> xBorderRegistrationCountries) {
        this.xBorderRegistrationCountries = xBorderRegistrationCountries;
    }

    public void setXBorderDeliveryCountries(List<String> xBorderDeliveryCountries) {
        this.xBorderDeliveryCountries = xBorderDeliveryCountries;
    }

    public List<String> getXBorderRegistrationCountries() {
        return xBorderRegistrationCountries;
    }

    public List<String> getXBorderDeliveryCountries() {
        return xBorderDeliveryCountries;
    }

    /**
     * Returns null when the parameter block was never set, so check it before reading its ids.
     */
    public IwaCathayBankOneClickPayParameter getIwaCathayBankOneClickPayParameter() {
        return iwaCathayBankOneClickPayParameter;
    }

    public long getCurrentDate() {
        return currentDate;
    }

    public String getFreeDeliveryAmount() {
        return freeDeliveryAmount;
    }

    public String getClickAndCollectFreeDeliveryAmount() {
        return clickAndCollectFreeDeliveryAmount;
    }

    public boolean isEnableClickAndCollectExpress() {
        return enableClickAndCollectExpress;
    }

    public int getTotalWeightLimit(){return totalWeightLimit;}
}
