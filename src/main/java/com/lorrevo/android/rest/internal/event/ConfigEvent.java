/*
 * Carries a Config as a BaseEvent. Unlike the plain holders beside it, its setter also hands the
 * config to AppPreferences.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.Config;
import com.lorrevo.android.utils.AppPreferences;

public class ConfigEvent extends BaseEvent{

    Config config;

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
        // This runs on every set, whatever the value, so the event and AppPreferences both receive
        // the same config object.
        AppPreferences.saveConfig(config);
    }


}
