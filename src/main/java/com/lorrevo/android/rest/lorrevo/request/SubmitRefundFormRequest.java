package com.lorrevo.android.rest.lorrevo.request;

import java.util.List;

/**
 * The type Submit refund form request.
 */
public class SubmitRefundFormRequest {

    /**
     * Only the constructor assigns this field, and no setter exists, so getReturnFormBean never
     * returns null.
     */
    private ReturnFormBeanBean returnFormBean;

    /**
     * Instantiates a new Submit refund form request.
     *
     * @param orderCode           the order code
     * @param returnReasons       the return reasons
     * @param bankCode            the bank code
     * @param bankName            the bank name
     * @param branchBankCode      the branch bank code
     * @param branchBankName      the branch bank name
     * @param buyerName           the buyer name
     * @param bankAccountNo       the bank account no
     * @param bankAccountName     the bank account name
     * @param returnEntries       the return entries
     * @param returnReasonComment the return reason comment
     */
    public SubmitRefundFormRequest(String orderCode, String returnReasons, String bankCode, String bankName,
                                               String branchBankCode, String branchBankName, String buyerName, String bankAccountNo,
                                               String bankAccountName, List<String> returnEntries, String returnReasonComment
    ) {
        // Arguments are forwarded in the same order the nested constructor declares them. If
        // either parameter list is reordered, this call has to be reordered with it.
        this.returnFormBean = new ReturnFormBeanBean(orderCode,returnReasons,bankCode,bankName,branchBankCode,branchBankName,buyerName,bankAccountNo,bankAccountName,returnEntries,returnReasonComment);
    }

    /**
     * Gets return form bean.
     *
     * @return the return form bean
     */
    public ReturnFormBeanBean getReturnFormBean() {
        return returnFormBean;
    }


    /**
     * The type Return form bean bean.
     */
    public static class ReturnFormBeanBean {

        private String orderCode;

        /**
         * returnReasons is a single String, whereas returnEntries is a list. Several reasons have
         * to be combined into one string by the caller.
         */
        private String returnReasons;

        private String bankCode;

        private String bankName;

        private String branchBankCode;

        private String branchBankName;

        private String buyerName;

        private String bankAccountNo;

        private String bankAccountName;

        /**
         * Holds the caller's list reference, not a copy.
         */
        private List<String> returnEntries;

        private String returnReasonComment;


        /**
         * Instantiates a new Return form bean bean.
         *
         * @param orderCode           the order code
         * @param returnReasons       the return reasons
         * @param bankCode            the bank code
         * @param bankName            the bank name
         * @param branchBankCode      the branch bank code
         * @param branchBankName      the branch bank name
         * @param buyerName           the buyer name
         * @param bankAccountNo       the bank account no
         * @param bankAccountName     the bank account name
         * @param returnEntries       the return entries
         * @param returnReasonComment the return reason comment
         */
        public ReturnFormBeanBean(String orderCode, String returnReasons, String bankCode, String bankName,
                                               String branchBankCode, String branchBankName, String buyerName, String bankAccountNo,
                                               String bankAccountName, List<String> returnEntries, String returnReasonComment) {
            this.orderCode = orderCode;
            this.returnReasons = returnReasons;
            this.bankCode = bankCode;
            this.bankName = bankName;
            this.branchBankCode = branchBankCode;
            this.branchBankName = branchBankName;
            this.buyerName = buyerName;
            this.bankAccountNo = bankAccountNo;
            this.bankAccountName = bankAccountName;
            // The reference is stored directly. Changes the caller makes to the list after
            // construction show up in the request, and a null list stays null.
            this.returnEntries = returnEntries;
            this.returnReasonComment = returnReasonComment;
        }

        /**
         * Gets bank account name.
         *
         * @return the bank account name
         */
        public String getBankAccountName() {
            return bankAccountName;
        }

        /**
         * Gets bank account no.
         *
         * @return the bank account no
         */
        public String getBankAccountNo() {
            return bankAccountNo;
        }

        /**
         * Gets bank code.
         *
         * @return the bank code
         */
        public String getBankCode() {
            return bankCode;
        }

        /**
         * Gets bank name.
         *
         * @return the bank name
         */
        public String getBankName() {
            return bankName;
        }

        /**
         * Gets branch bank code.
         *
         * @return the branch bank code
         */
        public String getBranchBankCode() {
            return branchBankCode;
        }

        /**
         * Gets branch bank name.
         *
         * @return the branch bank name
         */
        public String getBranchBankName() {
            return branchBankName;
        }

        /**
         * Gets buyer name.
         *
         * @return the buyer name
         */
        public String getBuyerName() {
            return buyerName;
        }

        /**
         * Gets order code.
         *
         * @return the order code
         */
        public String getOrderCode() {
            return orderCode;
        }

        /**
         * Gets return entries.
         *
         * @return the return entries
         */
        public List<String> getReturnEntries() {
            // Returns the stored list itself. Adding or removing through it changes what this bean
            // holds.
            return returnEntries;
        }

        /**
         * Gets return reason comment.
         *
         * @return the return reason comment
         */
        public String getReturnReasonComment() {
            return returnReasonComment;
        }

        /**
         * Gets return reasons.
         *
         * @return the return reasons
         */
        public String getReturnReasons() {
            return returnReasons;
        }

        /**
         * Sets bank account name.
         *
         * @param bankAccountName the bank account name
         */
        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        /**
         * Sets bank account no.
         *
         * @param bankAccountNo the bank account no
         */
        public void setBankAccountNo(String bankAccountNo) {
            this.bankAccountNo = bankAccountNo;
        }

        /**
         * Sets bank code.
         *
         * @param bankCode the bank code
         */
        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        /**
         * Sets bank name.
         *
         * @param bankName the bank name
         */
        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        /**
         * Sets branch bank code.
         *
         * @param branchBankCode the branch bank code
         */
        public void setBranchBankCode(String branchBankCode) {
            this.branchBankCode = branchBankCode;
        }

        /**
         * Sets branch bank name.
         *
         * @param branchBankName the branch bank name
         */
        public void setBranchBankName(String branchBankName) {
            this.branchBankName = branchBankName;
        }

        /**
         * Sets buyer name.
         *
         * @param buyerName the buyer name
         */
        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        /**
         * Sets order code.
         *
         * @param orderCode the order code
         */
        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        /**
         * Sets return entries.
         *
         * @param returnEntries the return entries
         */
        public void setReturnEntries(List<String> returnEntries) {
            // Replaces the list reference outright. Entries from the previous list are not merged
            // or kept.
            this.returnEntries = returnEntries;
        }

        /**
         * Sets return reason comment.
         *
         * @param returnReasonComment the return reason comment
         */
        public void setReturnReasonComment(String returnReasonComment) {
            this.returnReasonComment = returnReasonComment;
        }

        /**
         * Sets return reasons.
         *
         * @param returnReasons the return reasons
         */
        public void setReturnReasons(String returnReasons) {
            this.returnReasons = returnReasons;
        }
    }
}
