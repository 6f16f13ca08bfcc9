/*
 * Bundles an AppConfig with a QueueItState.QueueItAction so that a single BaseEvent carries both.
 * Each field is set on its own and stays null until its setter is called.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.QueueItState;
import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.AppConfig;

public class AppConfigEvent extends BaseEvent {

    private AppConfig appConfig;
    /**
     * Nothing links this to appConfig, so a sender must set both fields for receivers to see a
     * matching pair.
     */
    private QueueItState.QueueItAction actionType;

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public QueueItState.QueueItAction getActionType() {
        return actionType;
    }

    public void setActionType(QueueItState.QueueItAction actionType) {
        this.actionType = actionType;
    }
}
