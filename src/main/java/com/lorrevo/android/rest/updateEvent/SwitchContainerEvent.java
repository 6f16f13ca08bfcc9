/*
 * Describes a container switch: a target tab index, fragments to show, whether to add them at the
 * top, and whether the switch should scroll smoothly.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseFragment;

import java.util.ArrayList;

public class SwitchContainerEvent {

    public int containerTab;
    ArrayList<BaseFragment> fragments;
    boolean isAddToTop;
    boolean smoothScroll;

    public SwitchContainerEvent() {
        // Smooth scrolling is on unless a caller turns it off.
        this.smoothScroll = true;
    }

    public int getContainerTab() {
        return containerTab;
    }

    public ArrayList<BaseFragment> getFragments() {
        // Created lazily, so callers always get a list they can add to, even without setFragments.
        if (fragments == null) fragments = new ArrayList<>();
        return fragments;
    }

    public boolean isAddToTop() {
        return isAddToTop;
    }

    public boolean isSmoothScroll() {
        return smoothScroll;
    }

    public void setAddToTop(boolean addToTop) {
        isAddToTop = addToTop;
    }

    public void setContainerTab(int containerTab) {
        this.containerTab = containerTab;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }
}
