package com.lorrevo.android.rest.lorrevo.request;

public class PaymentGatewayAndroidPayRequest {


    PaymentInfoData paymentInfoData;

    /**
     * Gets payment info data.
     *
     * @return the payment info data
     */
    public PaymentInfoData getPaymentInfoData() {
        // Returns null until setPaymentInfoData has run.
        return paymentInfoData;
    }

    /**
     * Sets payment info data.
     *
     * @param encryptedPaymentData the encrypted payment data
     */
    public void setPaymentInfoData(String encryptedPaymentData) {
        // Each call builds a new PaymentInfoData. An object obtained from an earlier get is not
        // changed.
        paymentInfoData = new PaymentInfoData();
        paymentInfoData.setEncryptedPaymentData(encryptedPaymentData);
    }

    public class PaymentInfoData {
        String encryptedPaymentData;

        /**
         * Gets encrypted payment data.
         *
         * @return the encrypted payment data
         */
        public String getEncryptedPaymentData() {
            return encryptedPaymentData;
        }

        /**
         * Sets encrypted payment data.
         *
         * @param encryptedPaymentData the encrypted payment data
         */
        public void setEncryptedPaymentData(String encryptedPaymentData) {
            // Strips every "\n", so "ab\ncd" becomes "abcd". "\r" characters stay. A null argument
            // throws NullPointerException.
            this.encryptedPaymentData = encryptedPaymentData.replace("\n", "");
        }
    }
}
