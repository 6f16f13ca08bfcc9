// Stand-in for the Zopim chat SDK's chat log row (no registry serves the SDK). Rows are kept on the
// device as JSON (see ZopimChatApi), so each row writes and reads its own fields.
package com.zopim.android.sdk.model.items;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RowItem {
    public enum Type {
        UNKNOWN(0), VISITOR_MESSAGE(1), VISITOR_ATTACHMENT(2), AGENT_MESSAGE(3), AGENT_ATTACHMENT(4),
        AGENT_TYPING(5), AGENT_OPTIONS(6), CHAT_EVENT(7), MEMBER_EVENT(8), CHAT_RATING(9);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static Type getType(int value) {
            for (Type type : values()) {
                if (type.value == value) return type;
            }
            return UNKNOWN;
        }
    }

    protected String id;
    protected Long timestamp;

    protected RowItem(String id, Long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }

    public abstract Type getType();

    public String getId() {
        return id;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    protected abstract void writeFields(JSONObject json) throws JSONException;

    protected abstract void readFields(JSONObject json);

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            json.put("type", getType().name());
            json.put("id", id);
            json.put("timestamp", timestamp);
            writeFields(json);
            return json;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns null for a row type this chat log does not keep. */
    public static RowItem fromJson(JSONObject json) {
        String id = json.optString("id");
        Long timestamp = json.optLong("timestamp");
        RowItem item;
        switch (Type.valueOf(json.optString("type", "UNKNOWN"))) {
            case VISITOR_MESSAGE: item = new VisitorMessage(id, timestamp, null); break;
            case VISITOR_ATTACHMENT: item = new VisitorAttachment(id, timestamp, null); break;
            case AGENT_MESSAGE: item = new AgentMessage(id, timestamp, null); break;
            case AGENT_ATTACHMENT: item = new AgentAttachment(id, timestamp); break;
            case CHAT_RATING: item = new ChatRating(id, timestamp); break;
            default: return null;
        }
        item.readFields(json);
        return item;
    }

    public RowItem copy() {
        return fromJson(toJson());
    }

    /** Takes over the fields of a newer state of the same row. */
    public void update(RowItem newer) {
        JSONObject json = newer.toJson();
        timestamp = json.optLong("timestamp");
        readFields(json);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RowItem && toJson().toString().equals(((RowItem) other).toJson().toString());
    }

    @Override
    public int hashCode() {
        return toJson().toString().hashCode();
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key, null);
    }
}
