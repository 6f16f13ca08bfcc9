// Stand-in for the Zopim chat SDK's chat rating row (no registry serves the SDK).
package com.zopim.android.sdk.model.items;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatRating extends RowItem {
    private String rating;

    public ChatRating(String id, Long timestamp) {
        super(id, timestamp);
    }

    @Override
    public Type getType() {
        return Type.CHAT_RATING;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        json.put("rating", rating);
    }

    @Override
    protected void readFields(JSONObject json) {
        rating = optString(json, "rating");
    }
}
