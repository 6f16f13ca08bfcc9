/*
 * Holds one Data entry with email and image strings. getData returns the field as it is, so
 * callers must handle null.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

public class GetUserProfilePicResponse extends BaseStatus {

    public Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        String email;
        String image;

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }
    }
}
