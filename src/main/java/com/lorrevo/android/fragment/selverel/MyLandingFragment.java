/*
 * Entry screen of the container tab. It routes to snap-to-try, the color picker, and the AR screen
 * in makeup or hair mode, and pushes each onto this container's stack. Quitting pops this
 * container's top entry and then posts a request on the application event bus to switch to
 * container tab 0.
 */
package com.lorrevo.android.fragment.selverel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.updateEvent.SwitchContainerEvent;
import com.lorrevo.selverel.fragment.LandingFragment;
import com.lorrevo.selverel.item.MakeupProduct;

public class MyLandingFragment extends LandingFragment implements SelverelHost {

    public int containerId;

    @Override
    public void quit() {
        // The pop is queued on this container's manager before the tab-switch event is posted.
        getHostFragmentManager().popBackStack();
        SwitchContainerEvent event = new SwitchContainerEvent();
        event.setContainerTab(0);
        MyApplication.getInstance().eventBus.post(event);
    }

    @Override
    public void openSnapToTry() {
        SelverelNavigator.showSnapToTry(this);
    }

    @Override
    public void openColorPicker() {
        SelverelNavigator.showColorPicker(this);
    }

    @Override
    public void openMakeup(Bundle skinConditions) {
        // Makeup mode passes the skin conditions unchanged as the AR screen's arguments.
        SelverelNavigator.showSelverelAr(this, skinConditions);
    }

    @Override
    public void openHairMode(Bundle skinConditions) {
        // Hair mode opens the same MySelverelArFragment as makeup, and only the Bundle passed in
        // differs.
        SelverelNavigator.showSelverelArAlt(this, skinConditions);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    @Override
    public void showFragment(Fragment fragment) {
        SelverelNavigator.showFragment(this, fragment);
    }

    @Override
    public void addItemToWishList(MakeupProduct product) {
        SelverelNavigator.addToWishList(this, product);
    }

    @Override
    public int getContainerId() {
        return containerId;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return SelverelNavigator.getContainerFragmentManager(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the footer on every resume, including after returning from a screen pushed over
        // this one.
        getBaseActivity().hideFooter();
    }
}
