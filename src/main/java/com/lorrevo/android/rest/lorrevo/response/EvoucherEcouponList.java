/*
 * Holds one record made of a code, type, status, description, terms, a numeric value, start and
 * end dates in both raw and formatted form, and optional order data in IwaOrderData. Every field
 * has a getter and a setter, and no value is derived from another. The raw and formatted date
 * pairs must therefore be set separately to stay in step.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class EvoucherEcouponList {

    /**
     * Package-private fields, so classes in this package can also assign them directly.
     */
    String code;
    String startDate;
    String description;
    String type;
    String endDate;
    String terms;
    /**
     * A double that reads 0.0 when unset.
     */
    double igcValue;
    String igcClpeCode;
    String status;
    IwaOrderData iwaOrderData;
    String formateStartDate;
    String formateEndDate;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFormateEndDate() {
        return formateEndDate;
    }

    public String getFormateStartDate() {
        return formateStartDate;
    }

    public String getIgcClpeCode() {
        return igcClpeCode;
    }

    public double getIgcValue() {
        return igcValue;
    }

    public IwaOrderData getIwaOrderData() {
        return iwaOrderData;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTerms() {
        return terms;
    }

    public String getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFormateEndDate(String formateEndDate) {
        this.formateEndDate = formateEndDate;
    }

    public void setFormateStartDate(String formateStartDate) {
        this.formateStartDate = formateStartDate;
    }

    public void setIgcClpeCode(String igcClpeCode) {
        this.igcClpeCode = igcClpeCode;
    }

    /**
     * Takes an int, which Java widens to double on assignment: setIgcValue(25) stores 25.0, and
     * getIgcValue returns it as a double.
     */
    public void setIgcValue(int igcValue) {
        this.igcValue = igcValue;
    }

    public void setIwaOrderData(IwaOrderData iwaOrderData) {
        this.iwaOrderData = iwaOrderData;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * An inner, non-static class, so creating one with new needs an enclosing EvoucherEcouponList
     * instance, for example outer.new IwaOrderData().
     */
    public class IwaOrderData {

        private boolean canRateProductFlag;
        /**
         * An int that is separate from the outer class's String code; neither value is copied into
         * the other.
         */
        private int code;
        private int staffDiscountPointsToRedeem;
        private boolean net;
        /**
         * The field keeps the "is" prefix while the setter name drops it; isTaxableState and
         * setTaxableState both act on this one field.
         */
        private boolean isTaxableState;
        private boolean freeShippingFlag;
        private boolean canRateProductFlagNeglectTlog;
        /**
         * A long that reads 0 when unset; this class stores it without any conversion.
         */
        private long created;
        /**
         * A double that reads 0.0 when unset.
         */
        private double sddDeliveryFee;

        public int getCode() {
            return code;
        }

        public long getCreated() {
            return created;
        }

        public double getSddDeliveryFee() {
            return sddDeliveryFee;
        }

        public int getStaffDiscountPointsToRedeem() {
            return staffDiscountPointsToRedeem;
        }

        public boolean isCanRateProductFlag() {
            return canRateProductFlag;
        }

        public boolean isCanRateProductFlagNeglectTlog() {
            return canRateProductFlagNeglectTlog;
        }

        public boolean isFreeShippingFlag() {
            return freeShippingFlag;
        }

        public boolean isNet() {
            return net;
        }

        public boolean isTaxableState() {
            return isTaxableState;
        }

        public void setCanRateProductFlag(boolean canRateProductFlag) {
            this.canRateProductFlag = canRateProductFlag;
        }

        public void setCanRateProductFlagNeglectTlog(boolean canRateProductFlagNeglectTlog) {
            this.canRateProductFlagNeglectTlog = canRateProductFlagNeglectTlog;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public void setFreeShippingFlag(boolean freeShippingFlag) {
            this.freeShippingFlag = freeShippingFlag;
        }

        public void setNet(boolean net) {
            this.net = net;
        }

        public void setSddDeliveryFee(double sddDeliveryFee) {
            this.sddDeliveryFee = sddDeliveryFee;
        }

        public void setStaffDiscountPointsToRedeem(int staffDiscountPointsToRedeem) {
            this.staffDiscountPointsToRedeem = staffDiscountPointsToRedeem;
        }

        public void setTaxableState(boolean taxableState) {
            isTaxableState = taxableState;
        }
    }
}
