/*
 * Each Data entry is one key/value text of the refer-a-friend settings. The fields have no
 * setters, so they are filled only from the parsed reply.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

/**
 * Reply of appConfig/list?category=FRIEND_GET_FRIEND: the refer-a-friend texts as key/value
 * pairs (FGF_TITLE, FGF_CONTENT, IS_FGF_ENABLE).
 */
public class FriendGetFriendResponse extends BaseStatus {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Gives "key=value", for example "FGF_TITLE=Hello", and a missing field prints as
            // "null".
            return key + "=" + value;
        }
    }
}
