/*
 * Holds an entry, code and quantity as strings, set once through the constructor.
 */
package com.lorrevo.android.rest.lorrevo.response;

public class MiniEntry {
    public MiniEntry(String entry, String code, String qty) {
        this.entry = entry;
        this.code = code;
        this.qty = qty;
    }

    String entry;
    String code;
    String qty;

}
