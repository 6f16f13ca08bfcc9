/*
 * Snap-to-try screen in a container tab. When it detects colors, it opens the live-scan result
 * screen in the same container with the detected Bundle as arguments.
 */
package com.lorrevo.android.fragment.selverel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.selverel.fragment.SnapToTryFragment;
import com.lorrevo.selverel.item.MakeupProduct;

public class MySnapToTryFragment extends SnapToTryFragment implements SelverelHost {

    /**
     * Copied from the opening host by showSnapToTry and passed on to the live-scan result screen.
     */
    public int containerId;

    @Override
    public void onColorsDetected(Bundle bundle) {
        // The result screen gets this containerId through the navigator.
        SelverelNavigator.showLiveScanResult(this, bundle);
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
}
