package com.lorrevo.android.rest.lorrevo.request;

public class SubmitContactUsFormRequest {

    ContactUsForm contactUsForm;

    /**
     * Gets contact us form.
     *
     * @return the contact us form
     */
    public ContactUsForm getContactUsForm() {
        // Lazy creation means getContactUsForm().setName(...) works on a fresh request. After
        // setContactUsForm(null), a new empty form is made on the next call.
        if (contactUsForm == null) {
            contactUsForm = new ContactUsForm();
        }
        return contactUsForm;
    }

    /**
     * Sets contact us form.
     *
     * @param contactUsForm the contact us form
     */
    public void setContactUsForm(ContactUsForm contactUsForm) {
        this.contactUsForm = contactUsForm;
    }

    /**
     * Inner class. Outside this file an instance needs request.new ContactUsForm(), and
     * getContactUsForm avoids that.
     */
    public class ContactUsForm {

        /**
         * All fields stay null until their setter runs. Setters only, so values are written in and
         * not read back here.
         */
        String eMailCustomer;
        String mailText;
        String memberCode;
        String name;
        String orderCode;
        String phone;
        String productCode;
        String storeAdrress;
        String storeName;
        String subject;

        /**
         * Sets mail text.
         *
         * @param mailText the mail text
         */
        public void setMailText(String mailText) {
            this.mailText = mailText;
        }

        /**
         * Sets member code.
         *
         * @param memberCode the member code
         */
        public void setMemberCode(String memberCode) {
            this.memberCode = memberCode;
        }

        /**
         * Sets name.
         *
         * @param name the name
         */
        public void setName(String name) {
            this.name = name;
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
         * Sets phone.
         *
         * @param phone the phone
         */
        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Sets product code.
         *
         * @param productCode the product code
         */
        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        /**
         * Sets store adrress.
         *
         * @param storeAdrress the store adrress
         */
        public void setStoreAdrress(String storeAdrress) {
            this.storeAdrress = storeAdrress;
        }

        /**
         * Sets store name.
         *
         * @param storeName the store name
         */
        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * Sets subject.
         *
         * @param subject the subject
         */
        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * Sets e mail customer.
         *
         * @param eMailCustomer the e mail customer
         */
        public void seteMailCustomer(String eMailCustomer) {
            // The lower-case "e" in seteMailCustomer follows the field name eMailCustomer, whose
            // second letter is capital.
            this.eMailCustomer = eMailCustomer;
        }
    }
}
