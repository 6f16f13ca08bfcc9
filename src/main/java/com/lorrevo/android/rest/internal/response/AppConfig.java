/*
 * data holds one AppConfigData per setting. No field here has a setter, so the values come only
 * from parsing the reply, and data stays null when nothing fills it.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

/**
 * Reply of appConfig/list: the app's switches and settings as key/value pairs.
 */
public class AppConfig extends BaseStatus {
    private ArrayList<AppConfigData> data;

    public ArrayList<AppConfigData> getData() {
        return data;
    }

    public static class AppConfigData {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
