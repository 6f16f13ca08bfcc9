/*
 * Holds one int id, which reads 0 until setId is called.
 */
package com.lorrevo.android.rest.updateEvent;

public class MoreCatalogIndexOnClickEvent {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
