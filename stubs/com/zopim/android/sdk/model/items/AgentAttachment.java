// Stand-in for the Zopim chat SDK's agent attachment row (no registry serves the SDK).
package com.zopim.android.sdk.model.items;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.URL;

public class AgentAttachment extends RowItem {
    private String attachmentName;
    private Long attachmentSize;
    private URL attachmentUrl;

    public AgentAttachment(String id, Long timestamp) {
        super(id, timestamp);
    }

    @Override
    public Type getType() {
        return Type.AGENT_ATTACHMENT;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public Long getAttachmentSize() {
        return attachmentSize;
    }

    public URL getAttachmentUrl() {
        return attachmentUrl;
    }

    /** The file the attachment is named as on this device (it may not have been fetched yet). */
    public File getAttachmentFile() {
        return attachmentName == null ? null : new File(attachmentName);
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        json.put("attachmentName", attachmentName);
        json.put("attachmentSize", attachmentSize);
        json.put("attachmentUrl", attachmentUrl == null ? null : attachmentUrl.toExternalForm());
    }

    @Override
    protected void readFields(JSONObject json) {
        attachmentName = optString(json, "attachmentName");
        attachmentSize = json.isNull("attachmentSize") ? null : json.optLong("attachmentSize");
        attachmentUrl = VisitorAttachment.toUrl(optString(json, "attachmentUrl"));
    }
}
