/*
 * Describes what a partial return of an order permits: whether partial return is allowed, the
 * Order itself, return form settings, a list of banks as code and name pairs, and a list of return
 * reason codes. The field names match the keys of the sample payload in the doc comment. Every
 * field has both a getter and a setter, and the three nested beans are static, so each can be
 * built and filled on its own.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.List;

public class PartialReturnResponse extends ErrorCode {

    /**
     * banks : [{"code":"a","name":"ABC BANK"},{"code":"b","name":"ALLAHABAD BANK"},{"code":"c","name":"ANDHRA BANK"},{"code":"d","name":"AXIS BANK"},{"code":"e","name":"BANK OF BARODA"},{"code":"f","name":"BANK OF INDIA"},{"code":"g","name":"BANK OF MAHARASHTRA"},{"code":"h","name":"BHARATIYA MAHILA BANK"},{"code":"i","name":"CANARA BANK"},{"code":"j","name":"CATHOLIC SYRIAN BANK"},{"code":"k","name":"CITI BANK"},{"code":"l","name":"CITY UNION BANK"},{"code":"m","name":"CORPORATION BANK"},{"code":"n","name":"DENA BANK"},{"code":"o","name":"DEUTSCHE BANK"},{"code":"p","name":"DEVELOPMENT BANK SINGAPORE"},{"code":"q","name":"FEDERAL BANK"},{"code":"r","name":"HDFC BANK"},{"code":"s","name":"ICICI BANK"},{"code":"t","name":"INDIAN BANK"},{"code":"u","name":"INDIAN OVERSEAS BANK"},{"code":"v","name":"INDUSIND BANK"},{"code":"w","name":"JAMMU & KASHIMIR BANKLTD."},{"code":"x","name":"JANATA SAHAKARI BANK"},{"code":"y","name":"KARNATAKA BANK"},{"code":"z","name":"KARUR VYSA BANK"},{"code":"1","name":"KOTAKMAHINDRA BANK"},{"code":"2","name":"LAKHSMI VILAS BANK"},{"code":"3","name":"NAINITAL BANK"},{"code":"4","name":"OBC"},{"code":"5","name":"OMAN INTERNATIONAL BANK SAOG"},{"code":"6","name":"PNB"},{"code":"7","name":"RATNAKAR BANK"},{"code":"8","name":"SOUTH INDIAN BANK"},{"code":"9","name":"STATE BANK OF INDIA"},{"code":"10","name":"SYNDICATE BANK"},{"code":"11","name":"TAMILNAD MERCANTILE BANK"},{"code":"12","name":"UCO BANK"},{"code":"13","name":"UNION BANK"},{"code":"14","name":"UNITED BANK OF INDIA"},{"code":"15","name":"VIJYA BANK"},{"code":"16","name":"YES BANK"}]
     * isPartialReturnAllowed : true
     * returnFormBean : {"isCashPayment":false,"returnProductPrices":[],"showCreditNote":true}
     * returnReasonList : [{"code":"AD"},{"code":"CD"},{"code":"CC"},{"code":"OT"},{"code":"PO"},{"code":"OD"},{"code":"OS"}]
     */

    private Order order;
    /**
     * Holds the return form flags and prices. It is null until set, so callers should check before
     * reading its flags.
     */
    private ReturnFormBeanBean returnFormBean;
    /**
     * Each bank is a code and name pair stored as Strings. Codes that look numeric are therefore
     * compared as text, so "10" sorts before "2".
     */
    private List<BanksBean> banks;
    /**
     * The boolean field is named with an "is" prefix, which yields the accessor names
     * isIsPartialReturnAllowed and setIsPartialReturnAllowed, and callers must use those exact
     * names. It defaults to false.
     */
    private boolean isPartialReturnAllowed;
    private List<ReturnReasonListBean> returnReasonList;

    public List<BanksBean> getBanks() {
        return banks;
    }

    public Order getOrder() {
        return order;
    }

    public ReturnFormBeanBean getReturnFormBean() {
        return returnFormBean;
    }

    public List<ReturnReasonListBean> getReturnReasonList() {
        return returnReasonList;
    }

    public boolean isIsPartialReturnAllowed() {
        return isPartialReturnAllowed;
    }

    public void setBanks(List<BanksBean> banks) {
        this.banks = banks;
    }

    public void setIsPartialReturnAllowed(boolean isPartialReturnAllowed) {
        this.isPartialReturnAllowed = isPartialReturnAllowed;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setReturnFormBean(ReturnFormBeanBean returnFormBean) {
        this.returnFormBean = returnFormBean;
    }

    public void setReturnReasonList(List<ReturnReasonListBean> returnReasonList) {
        this.returnReasonList = returnReasonList;
    }

    /**
     * A bank entry with a code and a display name. Both are null until set.
     */
    public static class BanksBean {
        /**
         * code : a
         * name : ABC BANK
         */

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds only a reason code and has no label field, so turning a code into display text is left
     * to the caller.
     */
    public static class ReturnReasonListBean {
        /**
         * code : AD
         */

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * Groups the return form settings: whether payment was cash, whether to show a credit note,
     * and the per-product return prices.
     */
    public static class ReturnFormBeanBean {
        /**
         * isCashPayment : false
         * returnProductPrices : []
         * showCreditNote : true
         */

        private boolean isCashPayment;
        private boolean showCreditNote;
        /**
         * With the wildcard type, elements can be read only as Object and nothing but null can be
         * added. The getter hands back this same list.
         */
        private List<?> returnProductPrices;

        public List<?> getReturnProductPrices() {
            return returnProductPrices;
        }

        public boolean isIsCashPayment() {
            return isCashPayment;
        }

        public boolean isShowCreditNote() {
            return showCreditNote;
        }

        /**
         * As with the outer flag, the "is" prefix in the field name produces the doubled accessor
         * names isIsCashPayment and setIsCashPayment.
         */
        public void setIsCashPayment(boolean isCashPayment) {
            this.isCashPayment = isCashPayment;
        }

        public void setReturnProductPrices(List<?> returnProductPrices) {
            this.returnProductPrices = returnProductPrices;
        }

        public void setShowCreditNote(boolean showCreditNote) {
            this.showCreditNote = showCreditNote;
        }
    }
}
