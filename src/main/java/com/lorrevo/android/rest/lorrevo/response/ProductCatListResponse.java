/*
 * Holds one page of a product category listing: category id, name, URL, last-modified time, paging
 * counts, the products on the page and the subcategories. All fields are public and also have
 * getters.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class ProductCatListResponse extends ErrorCode
{
    public int currentPage;
    public String id;
    public long lastModified;
    public String name;
    public int numberOfPages;
    public int pageSize;
    /**
     * products is a raw ArrayList, so its element type is not checked. Each element must be cast
     * by the caller, and a wrong cast fails with ClassCastException at run time.
     */
    public ArrayList products;
    public ArrayList<Subcategories> subcategories;
    public int totalNumber;
    public String url;

    public int getCurrentPage()
    {
        return currentPage;
    }

    public String getId()
    {
        return id;
    }

    /**
     * lastModified is a long that reads 0 when unset.
     */
    public long getLastModified()
    {
        return lastModified;
    }

    public String getName()
    {
        return name;
    }

    public int getNumberOfPages()
    {
        return numberOfPages;
    }

    public int getPageSize()
    {
        return pageSize;
    }

    public ArrayList getProducts()
    {
        return products;
    }

    public ArrayList<Subcategories> getSubcategories()
    {
        return subcategories;
    }

    public int getTotalNumber()
    {
        return totalNumber;
    }

    public String getUrl()
    {
        return url;
    }



}
