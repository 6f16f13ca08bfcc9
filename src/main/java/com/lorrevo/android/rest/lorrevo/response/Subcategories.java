/*
 * Tree node parsed from the category reply. Each node holds a list of nodes of its own type, so
 * the tree nests as deep as the reply goes.
 */
package com.lorrevo.android.rest.lorrevo.response;

import java.util.ArrayList;

/**
 * A node of the category tree: its id, name, image, product count and child categories.
 */
public class Subcategories {
    /**
     * Public as well as exposed through getId and setId, so code can change it directly, bypassing
     * the setter.
     */
    public String id;
    private String name;
    private Images images;
    /**
     * An int, so a node without a count reads 0.
     */
    private int totalNumber;
    private boolean adultsOnly;
    /**
     * May be null or empty on a node without children, so walk the tree with a null check.
     */
    private ArrayList<Subcategories> subcategories;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Images getImages() {
        return images;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public boolean isAdultsOnly() {
        return adultsOnly;
    }

    public ArrayList<Subcategories> getSubcategories() {
        return subcategories;
    }

    public static class Images {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
