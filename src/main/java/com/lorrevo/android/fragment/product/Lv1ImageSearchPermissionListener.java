/*
 * Handles the result of a camera permission request made from ProductCategoriesLv1Fragment. When
 * permission is granted, it pushes an ImageSearchAndScanBarcodeFragment into the host's container
 * with a back-stack entry and logs a camera analytics event. When permission is refused, it shows
 * a permission error popup.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;

import com.lorrevo.android.fragment.qrScanner.ImageSearchAndScanBarcodeFragment;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.vn.android.R;

import pl.tajchert.nammu.PermissionCallback;

class Lv1ImageSearchPermissionListener implements PermissionCallback {
    /**
     * Host fragment that supplies the container id, the navigation and dialog helpers, and the
     * strings for both callbacks.
     */
    final ProductCategoriesLv1Fragment lv1Fragment;

    Lv1ImageSearchPermissionListener(ProductCategoriesLv1Fragment aLv1Fragment) {
        lv1Fragment = aLv1Fragment;
    }

    @Override
    public void permissionGranted() {
        ImageSearchAndScanBarcodeFragment fragment= new ImageSearchAndScanBarcodeFragment();
        Bundle resultdata = new Bundle();
        resultdata.putString("TAP", String.valueOf(1));
        // pageCount gets the host's container id, the same id the new fragment is placed into two
        // lines below.
        fragment.pageCount=lv1Fragment.containerId;
        fragment.setArguments(resultdata);
        lv1Fragment.placeFragmentWithBackStack(fragment,lv1Fragment.containerId);
        AnalyticsTracker.logActivityEvent(lv1Fragment.getBaseActivity(),AnalyticsTracker.cameraEventName, new Bundle());
    }

    @Override
    public void permissionRefused() {
        lv1Fragment.showPopupGeneralDialog(lv1Fragment.getString(R.string.permission_error_title), lv1Fragment.getString(R.string.permission_error_msg), lv1Fragment.getString(R.string.button_ok_upper));
    }
}
