/*
 * Carries only the index of a container tab to update, defaulting to 0.
 */
package com.lorrevo.android.rest.updateEvent;

public class SwitchContainerUpdateEvent {

    public int containerTab;

    public int getContainerTab() {
        return containerTab;
    }

    public void setContainerTab(int containerTab) {
        this.containerTab = containerTab;
    }
}
