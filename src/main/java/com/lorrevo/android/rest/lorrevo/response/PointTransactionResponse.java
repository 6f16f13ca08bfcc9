/*
 * Holds one page of point transactions: pagination info and a list of SalesBean records, each
 * describing one sale with the points earned and redeemed. Every value, including counts and
 * amounts, is a String, matching the quoted numbers in the sample above, so nothing here is parsed
 * or checked. Only getters are provided.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.List;

public class PointTransactionResponse extends ErrorCode {

    /**
     * pagination : {"currentPage":"0","numberOfPages":"2","pageSize":"1","sort":"","totalNumberOfResults":"2"}
     * sales : [{"earnPointValue":"20","orderNum":"4024900472064","pointDate":"02/01/2016","pointDesc":"receive points","pointType":"A","pointValue":"18","redeemPointValue":"2","salesAmt":"10","salesDate":"1210","salesStore":"2469","salesStoreName":"Pantankarani shop"}]
     */

    private PaginationBean pagination;
    private List<SalesBean> sales;

    public PaginationBean getPagination() {
        return pagination;
    }

    public List<SalesBean> getSales() {
        return sales;
    }

    /**
     * This class stores paging values as Strings, unlike OrderHistoryResponse.PaginationBean with
     * its ints. Converting them with Integer.parseInt throws NumberFormatException on null or on
     * an empty value such as the empty sort shown in the sample.
     */
    public static class PaginationBean {
        /**
         * currentPage : 0
         * numberOfPages : 2
         * pageSize : 1
         * sort :
         * totalNumberOfResults : 2
         */

        private String currentPage;
        private String numberOfPages;
        private String pageSize;
        private String sort;
        private String totalNumberOfResults;

        public String getCurrentPage() {
            return currentPage;
        }

        public String getNumberOfPages() {
            return numberOfPages;
        }

        public String getPageSize() {
            return pageSize;
        }

        public String getSort() {
            return sort;
        }

        public String getTotalNumberOfResults() {
            return totalNumberOfResults;
        }
    }

    /**
     * One sale and its point movement. In the sample, pointValue 18 equals earnPointValue 20 minus
     * redeemPointValue 2, but this class computes nothing and keeps each value as given.
     */
    public static class SalesBean {
        /**
         * earnPointValue : 20
         * orderNum : 4024900472064
         * pointDate : 02/01/2016
         * pointDesc : receive points
         * pointType : A
         * pointValue : 18
         * redeemPointValue : 2
         * salesAmt : 10
         * salesDate : 1210
         * salesStore : 2469
         * salesStoreName : Pantankarani shop
         */

        private String earnPointValue;
        private String orderNum;
        /**
         * pointDate and salesDate appear in different shapes in the sample, and no parsing happens
         * here, so each needs its own handling.
         */
        private String pointDate;
        private String pointDesc;
        private String pointType;
        private String pointValue;
        private String redeemPointValue;
        private String salesAmt;
        private String salesDate;
        private String salesStore;
        private String salesStoreName;

        public String getEarnPointValue() {
            return earnPointValue;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getPointDate() {
            return pointDate;
        }

        public String getPointDesc() {
            return pointDesc;
        }

        public String getPointType() {
            return pointType;
        }

        public String getPointValue() {
            return pointValue;
        }

        public String getRedeemPointValue() {
            return redeemPointValue;
        }

        public String getSalesAmt() {
            return salesAmt;
        }

        public String getSalesDate() {
            return salesDate;
        }

        public String getSalesStore() {
            return salesStore;
        }

        public String getSalesStoreName() {
            return salesStoreName;
        }
    }
}
