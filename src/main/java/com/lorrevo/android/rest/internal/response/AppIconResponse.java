package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

/**
 * Reply of appIcon/list: which launcher icon the app should show.
 */
public class AppIconResponse extends BaseStatus {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String iconKey;

        public String getIconKey() {
            return iconKey;
        }
    }
}
