/*
 * Handles the result of a runtime permission request made from the home screen, through the Nammu
 * PermissionCallback interface. When the permission is granted, it opens the
 * image-search-and-barcode-scan fragment on the home fragment's container and logs a camera
 * analytics event. When it is refused, it shows a general error dialog instead. The home fragment
 * passed in is its only state, and it supplies navigation, strings and the dialog.
 */
package com.lorrevo.android.fragment.home;

import android.os.Bundle;

import com.lorrevo.android.fragment.qrScanner.ImageSearchAndScanBarcodeFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

import pl.tajchert.nammu.PermissionCallback;

class HomeFragmentPermissionCallback implements PermissionCallback {

    /**
     * Set once in the constructor; both callbacks act on this fragment.
     */
    final HomeFragment homeFragment;
    HomeFragmentPermissionCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void permissionGranted() {

        // The new fragment gets the string "1" under the key "TAP" and the container ID in
        // pageCount, and is then placed with a back-stack entry on that same container.
        ImageSearchAndScanBarcodeFragment cameraScanFragment = new ImageSearchAndScanBarcodeFragment();
        Bundle cameraScanBundle = new Bundle();
        cameraScanBundle.putString("TAP", String.valueOf(1));
        cameraScanFragment.pageCount = homeFragment.getContainerID();
        cameraScanFragment.setArguments(cameraScanBundle);
        homeFragment.placeFragmentWithBackStack(cameraScanFragment, homeFragment.getContainerID());
        // Logged only after the placement, with an empty bundle for the event parameters.
        AnalyticsTracker.logActivityEvent(homeFragment.getBaseActivity(), AnalyticsTracker.cameraEventName, new Bundle());

    }

    @Override
    public void permissionRefused() {
        // Title, message and button label all come from string resources; the scan screen is not
        // opened on this path.
        homeFragment.showPopupGeneralDialog(
                homeFragment.getString(R.string.permission_error_title),
                homeFragment.getString(R.string.permission_error_msg),
                homeFragment.getString(R.string.button_confirm_upper));
    }
}
