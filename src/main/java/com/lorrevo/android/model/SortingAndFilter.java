/*
 * Mutable holder of sort and filter choices, starting with null sort values, empty filter lists,
 * -1 price bounds and the in-stock filter off.
 */
package com.lorrevo.android.model;

import java.util.ArrayList;

public class SortingAndFilter {

    public String Sorting = null;
    public String SortingKey = null;
    public ArrayList<String> FilterByDeliveryShipment = new ArrayList<>();
    public ArrayList<String> FilterByDeliveryMethod = new ArrayList<>();
    public ArrayList<String> FilterByBrand = new ArrayList<>();
    public int FilterByMaxPrice = -1;
    public int FilterByMinPrice = -1;
    public boolean FilterByInStock = false;

}
