/*
 * Carries one barcode string, stored as given and null until set.
 */
package com.lorrevo.android.rest.updateEvent;

public class ScannedBarcodeEvent {
    String barcode;

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }
}
