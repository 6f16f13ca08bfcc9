/*
 * Response model for a profile picture update; its payload carries an image string and an email
 * string.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

public class UpdateUserProfilePicResponse extends BaseStatus {

    public Data data;

    /**
     * Returns null when the response carried no data.
     */
    public Data getData() {
        return data;
    }

    public class Data{
        String image;

        String email;

        public String getEmail() {
            return email;
        }

        public String getImage() {
            return image;
        }
    }

}
