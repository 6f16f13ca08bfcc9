/*
 * Holds a catalog's cover media, date strings, headline and flat list of page entries, and derives
 * from them groups of entries that share a title. getPageEntriesByTitle builds and caches those
 * groups on its first call, then calls setUpPageIndex to label each group. getPagePosition only
 * searches that cache, so it returns -1 for every title until getPageEntriesByTitle has run once.
 * Null text fields read as "" through several getters, and a null entry list reads as a fresh
 * empty list.
 */
package com.lorrevo.android.rest.lorrevo.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrevo.android.rest.ErrorCode;
import com.lorrevo.android.utils.LogUtil;

import java.util.ArrayList;

public class CatalogResponse extends ErrorCode{
    public static String CLASSTAG = "CatalogResponse";
    private String coverMediaAltText;
    private String coverMediaUrl;
    private String dmEndDate;
    private String dmStartDate;
    private String headline;
    private ArrayList<PageEntries> pageEntries;
    private String pk;

    /**
     * Cached grouping; stays null until the first getPageEntriesByTitle call and is never rebuilt
     * after that.
     */
    private ArrayList<CustomPageEntries> pageEntriesByTitle;

    public String getCoverMediaAltText() {
        return coverMediaAltText;
    }

    public String getCoverMediaUrl() {
        return coverMediaUrl;
    }

    public String getDmEndDate() {
        return dmEndDate;
    }

    public String getDmStartDate() {
        return dmStartDate;
    }

    public String getHeadline() {
        if(TextUtils.isEmpty(headline)) return "";
        else return headline;
    }

    public ArrayList<PageEntries> getPageEntries() {
        // A null list yields a new empty list on each call, so items added to that returned list
        // are lost.
        return pageEntries == null?new ArrayList<PageEntries>():pageEntries;
    }

    public ArrayList<CustomPageEntries> getPageEntriesByTitle() {

        // Entries are grouped by title ignoring case, in order of each title's first appearance,
        // and a group keeps the first spelling seen. Titles "Shoes", "Bags", "shoes" give two
        // groups: "Shoes" with two entries and "Bags" with one. Entries without a title fall
        // together under "". The work grows with entries times groups.
        if(pageEntriesByTitle == null){
            pageEntriesByTitle = new ArrayList<CustomPageEntries>();
            int pageIndex;
            for (int i = 0; i < getPageEntries().size(); i++) {
                pageIndex = -1;
                for (int x = 0; x < pageEntriesByTitle.size(); x++) {
                    if (getPageEntries().get(i).getTitle().equalsIgnoreCase(pageEntriesByTitle.get(x).getTitle())) {
                        pageIndex = x;
                    }
                }

                if(pageIndex == -1){
                    CustomPageEntries customPageEntries = new CustomPageEntries();
                    customPageEntries.setTitle(getPageEntries().get(i).getTitle());
                    customPageEntries.getPageEntryList().add(getPageEntries().get(i));
                    pageEntriesByTitle.add(customPageEntries);
                }else{
                    pageEntriesByTitle.get(pageIndex).getPageEntryList().add(getPageEntries().get(i));
                }
            }
            // Labels depend on the final group sizes, so they are assigned only after grouping is
            // complete.
            setUpPageIndex();
        }

        // The whole grouped list is serialized to JSON and logged on every call, whether cached or
        // not.
        LogUtil.log("pageEntriesByTitle:"+ new Gson().toJson(pageEntriesByTitle));

        return pageEntriesByTitle;
    }

    /**
     * Matching ignores case; a null title matches nothing and yields -1.
     */
    public int getPagePosition(String title){
        for(int i=0; pageEntriesByTitle != null && i<pageEntriesByTitle.size(); i++){
            if(pageEntriesByTitle.get(i).getTitle().equalsIgnoreCase(title))
                return i;
        }

        return -1;
    }

    public String getPk() {
        return pk;
    }

    // Assigns each title group its display page label, e.g. "3" or "4 - 6"
    public void setUpPageIndex(){
        int startIndex = 0, endIndex = 0;

        for(int i=0; pageEntriesByTitle != null && i<pageEntriesByTitle.size(); i++){

            CustomPageEntries customPageEntries = pageEntriesByTitle.get(i);

            LogUtil.logDebug(CLASSTAG,"startIndex:"+startIndex);
            LogUtil.logDebug(CLASSTAG,"endIndex:"+endIndex);
            LogUtil.logDebug(CLASSTAG,"getPageEntryList:"+customPageEntries.getPageEntryList().size());

            // A group of n >= 2 entries gets the label "s - (s+n-1)", where s is one past the
            // counter. The counter then advances by n.
            if(customPageEntries.getPageEntryList().size() >=2){
                startIndex++;
                endIndex = customPageEntries.getPageEntryList().size();

                customPageEntries.setIndex(startIndex + " - " + (startIndex+endIndex-1));

                startIndex+= (endIndex-1);
            }else if(i == 0){
                // Reached only by a first group of one entry, because groups are never empty and
                // larger ones take the branch above; the counter becomes 1 and the label "1".
                // Group sizes 1, 3, 1 give "1", "2 - 4", "5".
                startIndex = customPageEntries.getPageEntryList().size();
                customPageEntries.setIndex(startIndex+"");
            }else{
                startIndex+=1;
                customPageEntries.setIndex(startIndex+"");
            }
        }

    }

    public static class PageEntries{
        private String id;
        private String imageUrl;
        private String productCodes;
        private String title;

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            if(TextUtils.isEmpty(imageUrl))
                return "";
            else
                return imageUrl;
        }

        public String getProductCodes() {
            if(TextUtils.isEmpty(productCodes))
                return "";
            else
                return productCodes;
        }

        public String getTitle() {
            if(TextUtils.isEmpty(title))
                return "";
            else
                return title;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One title group; index holds its page label and stays null until setUpPageIndex runs.
     */
    public class CustomPageEntries{
        ArrayList<PageEntries> dataList;
        String index;
        String title;

        public String getIndex() {
            return index;
        }

        public ArrayList<PageEntries> getPageEntryList() {
            // Lazily created so entries can be appended right after construction.
            if(dataList == null){
                dataList = new ArrayList<PageEntries>();
            }
            return dataList;
        }

        public String getTitle() {
            return title;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
