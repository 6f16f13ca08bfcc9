/*
 * Event that describes where to navigate. setContentType turns a link or type string into a
 * content-type label and, depending on the link, also fills id or url. Because of that side
 * effect, a value set earlier with setId or setUrl can be overwritten by setContentType. Calling
 * the setters after setContentType keeps the explicit value.
 */
package com.lorrevo.android.rest.updateEvent;

public class GoToWebViewEvent {

    String ContentType;

    String PageName;

    String id;

    String msg;

    String url;

    /**
     * Starts at -1 until setContainerId sets it.
     */
    int containerId =-1;


    public void setId(String id) {
        this.id = id;
    }


    public String getId() {
        return id;
    }


    public String getUrl() {
        return url;
    }


    public void setPageName(String pageName) {
        PageName = pageName;
    }

    public String getPageName() {
        return PageName;
    }

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public String getMsg() {
        return msg;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    public void setContentType(String contentType) {
        if (contentType == null || contentType.contains("http://")) {
            ContentType = "";

        } else {
            if (contentType.contains("/lc/")) {
                ContentType = "CATEGORY_LANDING";

                String[] strSplit = contentType.split("/");
                setId(strSplit[strSplit.length - 1]);

            } else if (contentType.contains("/c/")) {
                this.ContentType = "PRODUCT_LIST";
                String[] strSplit = contentType.split("/");
                setId(strSplit[strSplit.length - 1]);

            } else if (contentType.contains("/p/")) {
                this.ContentType = "Product";
                String[] strSplit = contentType.split("/");
                setId(strSplit[strSplit.length - 1]);

            } else if (contentType.contains("/all-brands/b")) {
                this.ContentType = "BRAND_LANDING";
                String[] strSplit = contentType.split("/");
                setId(strSplit[strSplit.length - 1]);

            } else if (contentType.contains("/promo-")) {
                this.ContentType = "PROMOTION_LANDING";
                String[] strSplit = contentType.split("/");
                setId(strSplit[strSplit.length - 1]);

            } else if (contentType.contains("youtube.com")) {
                this.ContentType = "Video";
                setUrl(contentType);

            } else if (contentType.contains("https://")) {
                this.ContentType = "Url";
                setUrl(contentType);

            } else {

                // Anything else, such as a bare type name, is stored exactly as given.
                this.ContentType = contentType;
            }

        }


    }
    public String getContentType() {
        return ContentType;
    }
}
