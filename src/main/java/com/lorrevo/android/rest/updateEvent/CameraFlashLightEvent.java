/*
 * Event carrying a turn-on flag and a selected tab index. They stay false and 0 until their
 * setters are called.
 */
package com.lorrevo.android.rest.updateEvent;

public class CameraFlashLightEvent {
    boolean isTurnOn;

    int selectedTab;

    public boolean isTurnOn() {
        return isTurnOn;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void setTurnOn(boolean turnOn) {
        isTurnOn = turnOn;
    }
}
