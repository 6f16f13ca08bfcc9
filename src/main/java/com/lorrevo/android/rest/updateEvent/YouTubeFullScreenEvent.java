/*
 * Extends the base event with a container id and a URL for full-screen video; both start as 0 and
 * null.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseEvent;

public class YouTubeFullScreenEvent extends BaseEvent {
    int containerId;
    String url;

    public int getContainerId() {
        return containerId;
    }

    public String getUrl() {
        return url;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
