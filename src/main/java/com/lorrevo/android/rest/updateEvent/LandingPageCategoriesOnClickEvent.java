/*
 * Bundles a parent category ID and title, a child category ID, two list positions and an
 * adults-only flag into one mutable object, with a getter and setter for each field.
 */
package com.lorrevo.android.rest.updateEvent;

public class LandingPageCategoriesOnClickEvent {
    /**
     * All three strings stay null until set, and nothing ties the child ID to the parent ID.
     */
    String parentCatID, parentTitle, childCatID;
    /**
     * Both positions default to 0 when unset, which a reader cannot tell apart from a real first
     * position.
     */
    int catPosition, subCatPosition;
    boolean adultsOnly;

    public int getCatPosition() {
        return catPosition;
    }

    public String getChildCatID() {
        return childCatID;
    }

    public String getParentCatID() {
        return parentCatID;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public int getSubCatPosition() {
        return subCatPosition;
    }

    public boolean isAdultsOnly() {
        return adultsOnly;
    }

    public void setAdultsOnly(boolean adultsOnly) {
        this.adultsOnly = adultsOnly;
    }

    public void setCatPosition(int catPosition) {
        this.catPosition = catPosition;
    }

    public void setChildCatID(String childCatID) {
        this.childCatID = childCatID;
    }

    public void setParentCatID(String parentCatID) {
        this.parentCatID = parentCatID;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public void setSubCatPosition(int subCatPosition) {
        this.subCatPosition = subCatPosition;
    }
}
