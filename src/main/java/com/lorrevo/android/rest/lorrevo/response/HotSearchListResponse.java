/*
 * Holds a single hot search keyword string, readable and writable through its getter and setter.
 */
package com.lorrevo.android.rest.lorrevo.response;

import com.lorrevo.android.rest.ErrorCode;

public class HotSearchListResponse extends ErrorCode {
    String hotSearchKeyword;

    public String getHotSearchKeyword() {
        return hotSearchKeyword;
    }

    public void setHotSearchKeyword(String keyword) {
        this.hotSearchKeyword = keyword;
    }
}
