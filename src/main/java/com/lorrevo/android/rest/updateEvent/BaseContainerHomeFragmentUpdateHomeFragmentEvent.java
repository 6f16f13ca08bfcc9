/*
 * Event object that hands a BaseFragment reference to whoever handles it. The reference is stored
 * as given, not copied.
 */
package com.lorrevo.android.rest.updateEvent;

import com.lorrevo.android.base.BaseFragment;

public class BaseContainerHomeFragmentUpdateHomeFragmentEvent {
    BaseFragment fragment;

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
