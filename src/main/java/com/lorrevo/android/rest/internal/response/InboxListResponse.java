/*
 * Holds a list of inbox Data entries, each with content, preview, id, date, section and status
 * strings. getData replaces a null list with a new empty one, and status is the only field with a
 * setter.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class InboxListResponse extends BaseStatus {
    ArrayList<Data> data;

    /**
     * When the list is non-null, the same list object is returned each time, so entries changed
     * through it stay changed on the response.
     */
    public ArrayList<Data> getData() {
        if (data == null) {
            return new ArrayList<>();
        } else {
            return data;
        }
    }

    public class Data {
        String content;
        String contentPreview;
        String id;
        String installDate;
        String postDate;
        String section;
        String sectionRefID;
        String status;
        String title;

        public String getContent() {
            return content;
        }

        public String getContentPreview() {
            return contentPreview;
        }

        public String getId() {
            return id;
        }

        public String getInstallDate() {
            return installDate;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getSection() {
            return section;
        }

        public String getSectionRefID() {
            return sectionRefID;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The one mutable field. Calling it on an entry taken from getData changes that shared
         * entry, so later reads of the list see the new status.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }

}
