/*
 * Holds a list of contact entries. getData returns a new empty list when the field is null. Each
 * entry exposes raw strings, except the map coordinates, which are stored as strings and parsed to
 * float on every read.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class ContactUsResponse extends BaseStatus {
    ArrayList<ContactUsData> data;

    public ArrayList<ContactUsData> getData() {
        if (data == null) {
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    public class ContactUsData {
        String address;
        String contactNumber;
        String description;
        String email;
        String mapLatitude;
        String mapLongitude;
        String operatingHours;
        String title;
        String type;

        public String getAddress() {
            return address;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public float getMapLatitude() {
            // A null coordinate gives 0; anything else goes through Float.parseFloat, so "10.5"
            // gives 10.5f. A string that is not a number, including an empty one, throws
            // NumberFormatException.
            if (mapLatitude != null) {
                return Float.parseFloat(mapLatitude);
            } else {
                return 0;
            }
        }

        public float getMapLongitude() {
            // Same rule as latitude: null gives 0, otherwise the string is parsed each time the
            // getter runs.
            if (mapLongitude != null) {
                return Float.parseFloat(mapLongitude);
            } else {
                return 0;
            }
        }

        public String getOperatingHours() {
            return operatingHours;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

}
