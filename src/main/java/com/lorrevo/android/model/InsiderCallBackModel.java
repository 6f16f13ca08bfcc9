/*
 * Pairs an InsiderCallbackType with a JSONObject so both travel as one value; no constructor sets
 * them, so both start null until their setters run.
 */
package com.lorrevo.android.model;

import com.useinsider.insider.InsiderCallbackType;

import org.json.JSONObject;

public class InsiderCallBackModel {

    InsiderCallbackType insiderCallbackType;
    JSONObject jsonObject;

    public InsiderCallbackType getInsiderCallbackType() {
        return insiderCallbackType;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setInsiderCallbackType(InsiderCallbackType insiderCallbackType) {
        this.insiderCallbackType = insiderCallbackType;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
