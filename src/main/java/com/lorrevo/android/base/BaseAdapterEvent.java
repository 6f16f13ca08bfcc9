/*
 * Carries a list item position, defaulting to 0, through a plain getter and setter.
 */
package com.lorrevo.android.base;

public class BaseAdapterEvent {
    int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
