/*
 * Shows a ScannerFragment set up with the scan_type extra and returns the scanned barcode to the
 * caller. When a ScannedBarcodeEvent arrives on the event bus, it puts the barcode into a result
 * intent with code 1001 and finishes.
 */
package com.lorrevo.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.qrScanner.ScannerFragment;
import com.lorrevo.android.rest.updateEvent.ScannedBarcodeEvent;
import com.lorrevo.vn.android.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScannerActivity extends BaseActivity {
    /**
     * Stays -1 when there is no intent or no scan_type extra, and is passed to the fragment as its
     * scanMode.
     */
    int scanType = -1;

    @Override
    public void onBackPressed() {
        // A single fragment means only the scanner is showing, so back closes the activity.
        if (getSupportFragmentManager().getFragments().size() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        if (getIntent() != null)
            scanType = getIntent().getIntExtra("scan_type", -1);

        ScannerFragment scannerFragment = new ScannerFragment();
        scannerFragment.scanMode = scanType;
        placeFragment(scannerFragment, R.id.rlFragmentContainer);
    }

    /**
     * POSTING delivers the event on the thread that posted it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(ScannedBarcodeEvent scannedBarcodeEvent) {
        Intent intent = new Intent();
        intent.putExtra("barcode", scannedBarcodeEvent.getBarcode());
        setResult(1001, intent);
        finish();
    }
}
