package com.lorrevo.android.rest.lorrevo.request;

import java.util.ArrayList;

public class WriteOrderProductReviewRequest {


    OrderRatingForm orderRatingForm;

    /**
     * Gets order rating form.
     *
     * @return the order rating form
     */
    public OrderRatingForm getOrderRatingForm() {
        // May return null. Only setOrderRatingForm or setProductRatings creates the form.
        return orderRatingForm;
    }

    /**
     * Sets order rating form.
     *
     * @param orderRatingForm the order rating form
     */
    public void setOrderRatingForm(OrderRatingForm orderRatingForm) {
        this.orderRatingForm = orderRatingForm;
    }

    /**
     * Sets product ratings.
     *
     * @param productRatings the product ratings
     */
    public void setProductRatings(ArrayList<ProductRatings> productRatings) {
        // Creates the form on the first call and reuses it afterwards.
        if (orderRatingForm == null) {
            orderRatingForm = new OrderRatingForm();
        }
        // Replaces any earlier ratings list instead of appending to it. The caller's list is
        // stored by reference.
        orderRatingForm.setProductRatings(productRatings);
    }

    /**
     * Static nested class, so ratings can be built before the request exists. OrderRatingForm, by
     * contrast, is an inner class.
     */
    public static class ProductRatings {
        String alias;
        String comment;
        String productCode;
        String rating;

        /**
         * Argument order is productCode, comment, rating, alias. This differs from the field
         * declaration order, and all four are Strings, so a swap still compiles.
         */
        public ProductRatings(String productCode, String comment, String rating, String alias) {
            this.productCode = productCode;
            this.comment = comment;
            this.rating = rating;
            this.alias = alias;
        }

        /**
         * Gets comment.
         *
         * @return the comment
         */
        public String getComment() {
            return comment;
        }

        /**
         * Sets alias.
         *
         * @param alias the alias
         */
        public void setAlias(String alias) {
            this.alias = alias;
        }

        /**
         * Sets comment.
         *
         * @param comment the comment
         */
        public void setComment(String comment) {
            this.comment = comment;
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
         * Gets rating.
         *
         * @return the rating
         */
        public String getRating() {
            return rating;
        }

        /**
         * Sets rating.
         *
         * @param rating the rating
         */
        public void setRating(String rating) {
            this.rating = rating;
        }
    }

    /**
     * Inner class. Outside this file it is created through setProductRatings or request.new
     * OrderRatingForm().
     */
    public class OrderRatingForm {

        ArrayList<ProductRatings> productRatings;

        /**
         * Gets product ratings.
         *
         * @return the product ratings
         */
        public ArrayList<ProductRatings> getProductRatings() {
            return productRatings;
        }

        /**
         * Sets product ratings.
         *
         * @param productRatings the product ratings
         */
        public void setProductRatings(ArrayList<ProductRatings> productRatings) {
            // Stores the list reference. Later changes to the caller's list are visible here.
            this.productRatings = productRatings;
        }
    }
}
