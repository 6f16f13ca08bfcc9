/*
 * Models one page of a product listing: the result products, the facets with their selectable
 * values, the sort options, the paging numbers and the query that produced them, plus ErrorCode's
 * error fields. Facets, values and queries nest, so each facet value carries its own Query, whose
 * filter terms are key/value pairs. Apart from currentPage and apiType, no field has a setter.
 * Only the facets, results and sorts getters guard against null; they store and return a fresh
 * empty list.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class ProductListResultResponse extends ErrorCode {
    /**
     * Inner class, not static, so an instance needs an enclosing ProductListResultResponse; the
     * same holds for every other nested class here.
     */
    public class KeyValueClass {
        String key, value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public class Query {
        /**
         * May be null, because getFilterTerms returns the field as is, unlike the outer list
         * getters.
         */
        ArrayList<KeyValueClass> filterTerms;
        String freeTextSearch, sort;

        public ArrayList<KeyValueClass> getFilterTerms() {
            return filterTerms;
        }

        public String getFreeTextSearch() {
            return freeTextSearch;
        }

        public String getSort() {
            return sort;
        }
    }

    public class Pagination {
        /**
         * The paging counters are 0 until set, and setCurrentPage is the only method in this class
         * that changes any of them.
         */
        int currentPage, numberOfPages, pageSize, totalNumberOfResults;
        String sort;

        public int getCurrentPage() {
            return currentPage;
        }

        public int getNumberOfPages() {
            return numberOfPages;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getSort() {
            return sort;
        }

        public int getTotalNumberOfResults() {
            return totalNumberOfResults;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }
    }

    public class Values {
        String code, name, url;
        int count;
        boolean selected;
        /**
         * Query attached to this single value, separate from the response's currentQuery.
         */
        Query query;

        public String getCode() {
            return code;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public Query getQuery() {
            return query;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public class Facets {
        boolean category, multiSelect, visible;
        String code;
        int priority;
        String name;
        /**
         * Returned as is by getValues, so it may be null.
         */
        ArrayList<Values> values;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }

        public ArrayList<Values> getValues() {
            return values;
        }

        public boolean isCategory() {
            return category;
        }

        public boolean isMultiSelect() {
            return multiSelect;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    public class Sorts {
        String code, name;
        boolean selected;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    String apiType;
    /**
     * Raw ArrayList with no element type, so callers must cast its items.
     */
    ArrayList breadcrumbs;
    Subcategories categoryHierarchyData;
    Query currentQuery;
    ArrayList<Facets> facets;
    String keywordRedirectUrl;
    Pagination pagination;
    ArrayList<Product> results;
    ArrayList<Sorts> sorts;

    public String getApiType() {
        return apiType;
    }

    public ArrayList getBreadcrumbs() {
        return breadcrumbs;
    }

    public Subcategories getCategoryHierarchyData() {
        return categoryHierarchyData;
    }

    public Query getCurrentQuery() {
        return currentQuery;
    }

    public ArrayList<Facets> getFacets() {
        // Creates and stores an empty list the first time it finds none, so later calls return
        // that same list and anything added to it stays.
        if(facets == null)
            facets = new ArrayList<>();
        return facets;
    }

    public String getKeywordRedirectUrl() {
        return keywordRedirectUrl;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public ArrayList<Product> getResults() {
        if(results == null)
            results = new ArrayList<>();
        return results;
    }

    public ArrayList<Sorts> getSorts() {
        if(sorts == null)
            sorts = new ArrayList<>();
        return sorts;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }
}
