// Stand-in for the Zopim chat SDK's visitor message row (no registry serves the SDK).
package com.zopim.android.sdk.model.items;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorMessage extends RowItem {
    private String message;

    public VisitorMessage(String id, Long timestamp, String message) {
        super(id, timestamp);
        this.message = message;
    }

    @Override
    public Type getType() {
        return Type.VISITOR_MESSAGE;
    }

    public String getMessage() {
        return message;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        json.put("message", message);
    }

    @Override
    protected void readFields(JSONObject json) {
        message = optString(json, "message");
    }
}
