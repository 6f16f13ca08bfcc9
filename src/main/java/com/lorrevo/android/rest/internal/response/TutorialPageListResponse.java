/*
 * Response model holding a list of tutorial pages, each made of an image string and a content
 * string.
 */
package com.lorrevo.android.rest.internal.response;

import com.lorrevo.android.base.BaseStatus;

import java.util.ArrayList;

public class TutorialPageListResponse extends BaseStatus {

    ArrayList<Data> data;

    /**
     * Never returns null. When data is missing it returns a fresh empty list that is not stored,
     * so changes to that list are lost.
     */
    public ArrayList<Data> getDataList() {
        if(data == null){
            return new ArrayList<>();
        }
        return data;
    }

    public class Data{
        String image;
        String content;

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }
    }
}
