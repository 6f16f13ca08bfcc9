/*
 * Holds a wish list: its name, pk, default flag, an untyped description, a count of added products
 * and its Entry items. getEntries creates and keeps an empty list when none is set. Callers can
 * then add to it or loop over it without a null check.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class GetWishListResponse extends ErrorCode {

    private Object description;
    private boolean defaultlist;
    private String name;
    private String pk;
    private ArrayList<Entry> entries;
    /**
     * Has no setter and is stored apart from entries, so it is not derived from entries.size() and
     * the two can differ.
     */
    int totalNumberOfProductAdded;

    public Object getDescription() {
        return description;
    }

    public ArrayList<Entry> getEntries() {
        if (entries == null){
            entries= new ArrayList<>();
        }
        return entries;
    }

    public String getName() {
        return name;
    }

    public String getPk() {
        return pk;
    }

    public int getTotalNumberOfProductAdded() {
        return totalNumberOfProductAdded;
    }

    public boolean isDefaultlist() {
        return defaultlist;
    }

    public void setDefaultlist(boolean defaultlist) {
        this.defaultlist = defaultlist;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setEntries(ArrayList<Entry> entries) {
        this.entries = entries;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
