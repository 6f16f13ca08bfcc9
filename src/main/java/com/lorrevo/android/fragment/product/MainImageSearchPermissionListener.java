/*
 * Camera permission callback for ProductCategoriesMainFragment. On grant it places an
 * ImageSearchAndScanBarcodeFragment with a "TAP" argument into the host's container on the back
 * stack, and logs no analytics event. On refusal it shows the camera permission message with an
 * empty title and a confirm button.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;

import com.lorrevo.android.fragment.qrScanner.ImageSearchAndScanBarcodeFragment;
import com.lorrevo.vn.android.R;

import pl.tajchert.nammu.PermissionCallback;

/**
 * Opens the image search screen once the camera permission is granted.
 */
class MainImageSearchPermissionListener implements PermissionCallback {
    final ProductCategoriesMainFragment mainFragment;

    MainImageSearchPermissionListener(ProductCategoriesMainFragment aMainFragment) {
        mainFragment = aMainFragment;
    }

    @Override
    public void permissionGranted() {
        ImageSearchAndScanBarcodeFragment fragment= new ImageSearchAndScanBarcodeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("TAP", String.valueOf(1));
        // getContainerID() is read for both pageCount and the placement, so the two always name
        // the same container.
        fragment.pageCount=mainFragment.getContainerID();
        fragment.setArguments(bundle);
        mainFragment.placeFragmentWithBackStack(fragment,mainFragment.getContainerID());
    }


    @Override
    public void permissionRefused() {
        mainFragment.showPopupGeneralDialog("", mainFragment.getString(R.string.permission_error_camera_msg), mainFragment.getString(R.string.button_confirm_upper));
    }
}
