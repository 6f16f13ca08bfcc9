package com.lorrevo.android.rest.lorrevo.request;

/**
 * The constructor is the only way to fill the form. There are no setters, so the values are fixed
 * once the request is built.
 */
public class OrderQueryFormRequest {

    OrderQueryForm orderQueryForm;

    /**
     * Instantiates a new Order query form request.
     *
     * @param userName             the user name
     * @param orderQueryEmail      the order query email
     * @param orderQueryPhone      the order query phone
     * @param orderQueryText       the order query text
     * @param orderQueryOrderCode  the order query order code
     * @param orderQueryProductCode the order query product code
     * @param orderQuerySubject    the order query subject
     */
    public OrderQueryFormRequest(String userName, String orderQueryEmail, String orderQueryPhone, String orderQueryText,
                                  String orderQueryOrderCode, String orderQueryProductCode, String orderQuerySubject) {
        // All seven arguments are Strings passed by position. The order is user, email, phone,
        // text, order code, product code, subject. Swapping two of them still compiles and
        // silently sends wrong values.
        orderQueryForm = new OrderQueryForm(userName, orderQueryEmail, orderQueryPhone, orderQueryText,
                orderQueryOrderCode, orderQueryProductCode, orderQuerySubject);
    }

    /**
     * Inner class, so a form can only be created with an enclosing request, as the constructor
     * above does.
     */
    public class OrderQueryForm {

        String capcthaCode;
        String orderQueryEmail;
        String orderQueryOrderCode;
        String orderQueryPhone;
        String orderQueryProductCode;
        String orderQueryText;
        String orderQuerySubject;
        String userName;

        /**
         * Instantiates a new Order query form.
         *
         * @param userName             the user name
         * @param orderQueryEmail      the order query email
         * @param orderQueryPhone      the order query phone
         * @param orderQueryText       the order query text
         * @param orderQueryOrderCode  the order query order code
         * @param orderQueryProductCode the order query product code
         * @param orderQuerySubject    the order query subject
         */
        public OrderQueryForm(String userName, String orderQueryEmail, String orderQueryPhone, String orderQueryText,
                              String orderQueryOrderCode, String orderQueryProductCode, String orderQuerySubject) {
            this.userName = userName;
            this.orderQueryEmail = orderQueryEmail;
            // Assignment order differs from the parameter order, but each parameter goes to the
            // field with its own name.
            this.orderQueryText = orderQueryText;
            this.orderQueryPhone = orderQueryPhone;
            this.orderQueryOrderCode = orderQueryOrderCode;
            this.orderQueryProductCode = orderQueryProductCode;
            this.orderQuerySubject = orderQuerySubject;
        }
    }
}
