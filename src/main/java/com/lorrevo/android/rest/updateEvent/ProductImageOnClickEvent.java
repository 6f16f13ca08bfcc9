/*
 * Carries a list of image URLs, a position and a single image URL, each set on its own.
 */
package com.lorrevo.android.rest.updateEvent;

import java.util.ArrayList;

public class ProductImageOnClickEvent {
    ArrayList<String> imageUrlList;
    int position;
    /**
     * Nothing checks that position is a valid index into imageUrlList or that imageUrl matches the
     * entry there, so readers must not assume either.
     */
    String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public ArrayList<String> getImageUrlList() {
        return imageUrlList;
    }

    public int getPosition() {
        return position;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlList(ArrayList<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
