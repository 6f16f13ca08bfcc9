/*
 * Navigation event combining page settings with a link parser. setContentType classifies a link or
 * type string, setting ContentType and, as a side effect, id or url. The other fields pass the
 * landing type, api type, tab name, titles, selected position, container id and a list of
 * WebViewFragment objects to the receiver. Several fields start with defaults (landingType
 * "home_landing", apiType "Cat", tab strip shown, empty titles list, container -1), which stay
 * until a setter changes them. Values set with setId or setUrl before setContentType may be
 * overwritten by it.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.fragment.webview.WebViewFragment;
import com.lorrevo.android.utils.LogUtil;

import java.util.ArrayList;

public class HandlePageChangeEvent {

    String ContentType;

    String PageName;

    String id;

    String msg;

    String url;
    String landingType ="home_landing";

    int containerId =-1;

    /**
     * Stays 0 until setSelectedPos is called.
     */
    int selectedPos ;

    /**
     * Null until setFragments is called; the list is stored by reference, not copied.
     */
    ArrayList<WebViewFragment> fragments;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    String tabName ;



    String apiType  = "Cat";


    boolean isShowViewPagerTab = true;

    /**
     * Public and false by default. It has no setter, so callers assign it directly.
     */
    public boolean isFromDeepLink = false;

    /**
     * Starts as an empty list, but setTitles replaces it with the caller's list, which may be
     * null.
     */
    ArrayList<String> titles = new ArrayList<>();

    String title;

    String category;

    public String getApiType() {
        return apiType;
    }

    public void setApiType(String apiType) {
        this.apiType = apiType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<WebViewFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<WebViewFragment> fragments) {
        this.fragments = fragments;
    }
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

        if(contentType == null || contentType.contains("http://")){
            ContentType  ="";
        }else {
            LogUtil.log("contentType"+contentType);

                if (contentType.contains("/lc/")) {
                    this.ContentType = "CATEGORY_LANDING";

                    String[] strSplit = contentType.split("/");
                    setId(strSplit[strSplit.length - 1]);

                } else if (contentType.contains("/c/")) {
                    // A /c/ link containing ?q=: becomes PRODUCT_CAT_LIST. The id is still the
                    // whole last segment, so .../c/123?q=:price gives 123?q=:price.
                    if(contentType.contains("?q=:")){
                        this.ContentType = "PRODUCT_CAT_LIST";
                    }else{
                        this.ContentType = "PRODUCT_LIST";
                    }
                    String[] strSplit = contentType.split("/");
                    setId(strSplit[strSplit.length - 1]);
                } else if (contentType.contains("/p/")) {
                    this.ContentType = "Product";
                    String[] strSplit = contentType.split("/");
                    // The query is cut off here: .../p/456?src=x splits to 456?src=x and then to
                    // 456. The ? must be escaped because split takes a regex.
                    String finalStr = strSplit[strSplit.length - 1];
                    if (finalStr.contains("?")) {
                        finalStr = finalStr.split("\\?")[0];
                    }
                    setId(finalStr);
                } else if (contentType.contains("/all-brands/b") || contentType.contains("/b/")) {
                    this.ContentType = "BRAND_LANDING";
                    String[] strSplit = contentType.split("/");
                    setId(strSplit[strSplit.length - 2]);

                } else if (contentType.contains("/promo-")) {
                    this.ContentType = "PROMOTION_LANDING";
                    String[] strSplit = contentType.split("/");
                    setId(strSplit[strSplit.length - 1]);

                } else if (contentType.contains("youtube.com")) {
                    this.ContentType = "Video";
                    setUrl(contentType);

                } else if (contentType.contains("/search?text=")) {
                    this.ContentType = "PRODUCT_SEARCH_LIST";
                    String[] strSplit = contentType.split("/");
                    String id = strSplit[strSplit.length - 1];

                    LogUtil.log("contentType"+id);
                    setId(id);


                } else if (contentType.contains("/my-account/orders")) {
                    this.ContentType = "CONTENT_TYPE_MY_ACCOUNT_ORDER";

                } else if (contentType.contains("/my-account")) {
                    this.ContentType = "CONTENT_TYPE_MY_ACCOUNT";

                } else if (contentType.contains("/contactUs")) {
                    this.ContentType = "CONTENT_TYPE_CONTACT_US";

                } else if (contentType.contains("/store-finder")) {
                    this.ContentType = "CONTENT_TYPE_STORE_LOCATOR";
                } else if (contentType.contains("/myaccount-faq")) {
                    this.ContentType = "CONTENT_TYPE_FAQ";
                    // The FAQ case keeps the whole link in url, as the Video and Url cases do.
                    setUrl(contentType);
                } else if (contentType.contains("https://")) {
                    this.ContentType = "Url";
                    setUrl(contentType);

                } else if (contentType.matches("[A-Za-z_]+")) {
                    // A router type name given as it is (PROMOTION_LANDING, BMIBMR, Product, Url, ...).
                    this.ContentType = contentType;
                } else {
                    // matches requires the entire string to be letters or underscores. An entry
                    // such as a1 or page-2 therefore lands here and is treated as a Url.
                    this.ContentType = "Url";
                    setUrl(contentType);
                }


        }



    }
    public String getContentType() {
        return ContentType;
    }

    public String getLandingType() {
        return landingType;
    }

    public void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public int getSelectedPos() {
        return selectedPos;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowViewPagerTab() {
        return isShowViewPagerTab;
    }

    public void setShowViewPagerTab(boolean showViewPagerTab) {
        isShowViewPagerTab = showViewPagerTab;
    }

    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }
}
