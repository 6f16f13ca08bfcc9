/*
 * Holds one delivery option's code, cost, description and name; fields are package-private with
 * getters only, so they are set from this package or by reflection.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class DeliveryMode {

    String code;
    Price deliveryCost;
    String description;
    String name;

    public String getCode() {
        return code;
    }

    public Price getDeliveryCost() {
        return deliveryCost;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
