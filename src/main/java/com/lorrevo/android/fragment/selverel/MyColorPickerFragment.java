/*
 * Connects the color picker to container navigation. A confirmed color set opens the result
 * screen. Restarting the preview pops this screen off its container stack, and any other screen it
 * shows goes onto the same stack. containerId must be set before the screen is shown, because
 * every call looks up its fragment manager from that value.
 */
package com.lorrevo.android.fragment.selverel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.selverel.fragment.ColorPickerFragment;
import com.lorrevo.selverel.item.MakeupProduct;

/**
 * Color picker screen inside a container tab. Every navigation goes through SelverelNavigator
 * using this screen's containerId.
 */
public class MyColorPickerFragment extends ColorPickerFragment implements SelverelHost {

    /**
     * Copied from the opening host by SelverelNavigator.showColorPicker.
     */
    public int containerId;

    @Override
    public void onColorConfirmed(Bundle colors) {
        // The colors Bundle becomes the result screen's arguments.
        SelverelNavigator.showColorPickerResult(this, colors);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    @Override
    public void restartPreview() {
        SelverelNavigator.popBackStack(this);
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
}
