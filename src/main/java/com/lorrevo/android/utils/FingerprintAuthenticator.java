package com.lorrevo.android.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Starts a fingerprint scan and hands its outcome to a FingerprintCallback. Without a fingerprint
 * sensor the callback gets the hardware-unavailable error.
 */
@SuppressWarnings("deprecation")
public class FingerprintAuthenticator {
    private final Context context;

    public FingerprintAuthenticator(Context context) {
        this.context = context;
    }

    public void authenticate(FingerprintCallback callback) {
        FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        if (manager == null) {
            callback.onFingerprintError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "");
            return;
        }
        CancellationSignal signal = new CancellationSignal();
        callback.startListening(signal);
        manager.authenticate(null, signal, 0, callback, null);
    }
}
