package com.lorrevo.android.rest.lorrevo.request;

public class WriteProductReviewRequest {

    IwaProductRatingForm iwaProductRatingForm;

    /**
     * Gets iwa product rating form.
     *
     * @return the iwa product rating form
     */
    public IwaProductRatingForm getIwaProductRatingForm() {
        // Returns null until one of the setIwaProductRatingForm overloads runs.
        return iwaProductRatingForm;
    }

    /**
     * Sets iwa product rating form.
     *
     * @param iwaProductRatingForm the iwa product rating form
     */
    public void setIwaProductRatingForm(IwaProductRatingForm iwaProductRatingForm) {
        this.iwaProductRatingForm = iwaProductRatingForm;
    }

    /**
     * Sets iwa product rating form.
     *
     * @param productCode the product code
     * @param comment     the comment
     * @param rating      the rating
     * @param alias       the alias
     */
    public void setIwaProductRatingForm(String productCode, String comment, String rating, String alias) {
        // Reuses an existing form instead of replacing it. All four fields are overwritten on
        // every call, including with null, so nothing from a previous call survives.
        if (iwaProductRatingForm == null) {
            iwaProductRatingForm = new IwaProductRatingForm();
        }
        iwaProductRatingForm.setProductCode(productCode);
        iwaProductRatingForm.setComment(comment);
        iwaProductRatingForm.setRating(rating);
        iwaProductRatingForm.setAlias(alias);
    }

    /**
     * Inner class, so instances need an enclosing request. The four-argument setter creates one
     * when needed.
     */
    public class IwaProductRatingForm {

        String alias;
        String comment;
        String productCode;
        String rating;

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
         * Sets rating.
         *
         * @param rating the rating
         */
        public void setRating(String rating) {
            this.rating = rating;
        }
    }
}
