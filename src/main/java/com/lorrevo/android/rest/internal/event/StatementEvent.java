/*
 * Carries a StatementResponse and a type string in one BaseEvent. Both start null and are returned
 * exactly as they were set.
 */
package com.lorrevo.android.rest.internal.event;

import com.lorrevo.android.base.BaseEvent;
import com.lorrevo.android.rest.internal.response.StatementResponse;

/**
 * Statement Event
 */
public class StatementEvent extends BaseEvent {

    StatementResponse StatementResponse;
    String type;

    public StatementResponse getStatementResponse() {
        return StatementResponse;
    }

    public String getType() {
        // Unlike StaticContentEvent, this returns null rather than "" when no type was set.
        return type;
    }

    public void setStatementResponse(StatementResponse StatementResponse) {
        this.StatementResponse = StatementResponse;
    }

    public void setType(String type) {
        this.type = type;
    }
}
