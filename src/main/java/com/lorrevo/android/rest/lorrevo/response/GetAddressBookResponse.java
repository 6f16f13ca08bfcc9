/*
 * Filters the address list when it is read, dropping each address whose fullAddressForDisplay has
 * fewer than two items. Addresses with a null list are kept, and the stored list itself is
 * trimmed.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

import java.util.ArrayList;

public class GetAddressBookResponse extends ErrorCode {
    ArrayList<AddressForm> addresses;

    public ArrayList<AddressForm> getAddresses() {
        if(addresses != null && addresses.size() > 0){
            for (int i =0 ; i < addresses.size(); i ++){
                if(addresses.get(i).fullAddressForDisplay != null && addresses.get(i).fullAddressForDisplay.size() < 2){
                    addresses.remove(i);
                    // Stepping back rechecks the item that shifted into the removed slot; for
                    // example, removing index 1 moves the old index 2 there.
                    i--;
                }
            }
        }
        return addresses;
    }
}
