/*
 * Wraps a list of ConfigMsgVOList messages inside a ConfigInfo payload and looks them up by their
 * errorCode. getConfigByKey adds the "RC_" prefix to the key before comparing, while
 * getLocalConfigByKey compares the key as given. Both scan the list in order and return the first
 * match, or null when data, the list or a match is missing. setConfigLanguage also writes the
 * language into the shared AppState.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;
import com.lorrevo.android.setting.AppState;

import java.util.ArrayList;

public class Config extends BaseStatus {

    private final static String key_tag = "RC_";
    public String configLanguage = "vi";
    public ConfigInfo data;

    public ConfigMsgVOList getConfigByKey(String key) {
        // The loop condition re-checks data and the list on every pass, so a null payload or list
        // ends the loop at once and falls through to return null. Example: key "X" matches only an
        // entry whose errorCode is "RC_X".
        for (int i = 0; data != null && data.getConfigMsgVOList() != null && i < data.getConfigMsgVOList().size(); i++) {
            if (data.getConfigMsgVOList().get(i).getErrorCode().equals(key_tag + key)) {
                return data.getConfigMsgVOList().get(i);
            }
        }
        return null;
    }

    public String getConfigLanguage() {
        return configLanguage;
    }

    public ConfigMsgVOList getLocalConfigByKey(String key) {
        for (int i = 0; data != null && data.getConfigMsgVOList() != null && i < data.getConfigMsgVOList().size(); i++) {
            // No prefix here: key "RC_X" finds the same entry that getConfigByKey finds for "X".
            if (data.getConfigMsgVOList().get(i).getErrorCode().equals(key)) {
                return data.getConfigMsgVOList().get(i);
            }
        }
        return null;
    }

    public void setConfigLanguage(String configLanguage){
        // Assigns the static AppState.defaultLanguageCode first, so the language becomes app-wide
        // and not just a value on this object. Assigning the public field directly skips this
        // step.
        AppState.defaultLanguageCode = configLanguage;
        this.configLanguage = configLanguage;
    }

    public class ConfigMsgVOList {
        String buttonLabel;
        String errorCode;
        String heading;
        String message;
        Double updatedAt;

        public String getButtonLabel() {
            return buttonLabel;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getHeading() {
            return heading;
        }

        public String getMessage() {
            return message;
        }

        public Double getUpdatedAt() {
            return updatedAt;
        }
    }

    public class ConfigInfo {
        ArrayList<ConfigMsgVOList> configMsgVOList;
        Double lastUpdatedAt;

        public ArrayList<ConfigMsgVOList> getConfigMsgVOList() {
            return configMsgVOList;
        }

        public Double getLastUpdatedAt() {
            return lastUpdatedAt;
        }
    }

}
