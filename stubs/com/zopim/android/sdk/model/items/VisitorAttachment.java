// Stand-in for the Zopim chat SDK's visitor attachment row (no registry serves the SDK): the file
// the visitor picked, the URL it was uploaded to, or the upload error.
package com.zopim.android.sdk.model.items;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class VisitorAttachment extends RowItem {
    private File file;
    private URL uploadUrl;
    private String error;

    public VisitorAttachment(String id, Long timestamp, File file) {
        super(id, timestamp);
        this.file = file;
    }

    @Override
    public Type getType() {
        return Type.VISITOR_ATTACHMENT;
    }

    public File getFile() {
        return file;
    }

    public URL getUploadUrl() {
        return uploadUrl;
    }

    public String getError() {
        return error;
    }

    public void setUploaded(URL uploadUrl, String error) {
        this.uploadUrl = uploadUrl;
        this.error = error;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        json.put("file", file == null ? null : file.getPath());
        json.put("uploadUrl", uploadUrl == null ? null : uploadUrl.toExternalForm());
        json.put("error", error);
    }

    @Override
    protected void readFields(JSONObject json) {
        String path = optString(json, "file");
        file = path == null ? null : new File(path);
        uploadUrl = toUrl(optString(json, "uploadUrl"));
        error = optString(json, "error");
    }

    static URL toUrl(String url) {
        try {
            return url == null ? null : new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
