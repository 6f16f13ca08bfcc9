/*
 * Read-only holder of a link's fields, which have no setters here and are filled from outside the
 * class; getUrl picks between the two URL fields.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

public class ViewAllLink {
    String componentType;
    boolean external;
    String linkName;
    String name;
    boolean notShowInMobile;
    String uid;
    String url;
    String urlForApp;

    public String getComponentType() {
        return this.componentType;
    }

    public String getLinkName() {
        return this.linkName;
    }

    public String getName() {
        return this.name;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * Falls back to url only when urlForApp is null or empty, so urlForApp "" with url "/x" gives
     * "/x"; any non-empty urlForApp wins.
     */
    public String getUrl() {
        if (TextUtils.isEmpty(getUrlForApp())) {
            return this.url;
        }
        return getUrlForApp();
    }

    public String getUrlForApp() {
        return this.urlForApp;
    }

    public boolean isExternal() {
        return this.external;
    }

    public boolean isNotShowInMobile() {
        return this.notShowInMobile;
    }
}
