package com.lorrevo.android.rest.lorrevo.request;

public class CheckoutFormRequest {

    CheckoutForm checkoutForm;

    /**
     * Gets checkout form.
     *
     * @return the checkout form
     */
    public CheckoutForm getCheckoutForm() {
        // Creating the form lazily lets callers chain getCheckoutForm().setMaskedCardNumber(...)
        // without a null check. After setCheckoutForm(null), the next call makes a fresh, empty
        // form.
        if (this.checkoutForm == null) {
            this.checkoutForm = new CheckoutForm();
        }
        return this.checkoutForm;
    }

    /**
     * Sets checkout form.
     *
     * @param checkoutForm the checkout form
     */
    public void setCheckoutForm(CheckoutForm checkoutForm) {
        this.checkoutForm = checkoutForm;
    }

    /**
     * Inner class, so each CheckoutForm needs an enclosing CheckoutFormRequest.
     */
    public class CheckoutForm {

        String maskedCardNumber;

        /**
         * Sets masked card number.
         *
         * @param maskedCardNumber the masked card number
         */
        public void setMaskedCardNumber(String maskedCardNumber) {
            this.maskedCardNumber = maskedCardNumber;
        }
    }
}
