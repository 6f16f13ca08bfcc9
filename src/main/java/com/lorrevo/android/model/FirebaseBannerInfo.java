/*
 * Holds an item ID, item name, creative name and creative slot for a banner. The constructor sets
 * all but creative_slot, which stays null until setCreative_slot is called, and every field can be
 * replaced later through its setter.
 */
package com.lorrevo.android.model;

public class FirebaseBannerInfo {

    String creative_name;
    String creative_slot;
    String item_id;
    String item_name;

    public FirebaseBannerInfo(String item_id, String item_name, String creative_name) {
        this.item_id = item_id;
        this.item_name = item_name;
        this.creative_name = creative_name;
    }

    public String getCreative_name() {
        return creative_name;
    }

    public String getCreative_slot() {
        return creative_slot;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setCreative_name(String creative_name) {
        this.creative_name = creative_name;
    }

    public void setCreative_slot(String creative_slot) {
        this.creative_slot = creative_slot;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }
}
