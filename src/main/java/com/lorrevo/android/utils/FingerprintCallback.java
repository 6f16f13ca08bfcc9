/*
 * Turns the platform's three fingerprint outcomes into abstract methods for subclasses, and keeps
 * the cancellation signal of the current scan. FingerprintAuthenticator passes that signal to
 * startListening before it starts the scan, so stopListening can end the scan later.
 */
package com.lorrevo.android.utils;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * Receives the result of one fingerprint scan started by FingerprintAuthenticator and can stop
 * that scan. Screens override the three outcomes.
 */
@SuppressWarnings("deprecation")
public abstract class FingerprintCallback extends FingerprintManager.AuthenticationCallback {
    protected final Context context;
    private CancellationSignal cancellationSignal;

    public FingerprintCallback(Context context) {
        this.context = context;
    }

    /** The scan this callback listens to; stopListening cancels it. */
    void startListening(CancellationSignal signal) {
        this.cancellationSignal = signal;
    }

    public void stopListening() {
        // Cancels only a signal that is not already cancelled; clearing it afterwards makes a
        // second call, or a call before any scan, do nothing.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        cancellationSignal = null;
    }

    public abstract void onFingerprintSucceeded(FingerprintManager.AuthenticationResult result);

    public abstract void onFingerprintFailed();

    public abstract void onFingerprintError(int errMsgId, CharSequence errString);

    /**
     * Each platform outcome is passed on unchanged to the matching abstract method.
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        onFingerprintSucceeded(result);
    }

    @Override
    public void onAuthenticationFailed() {
        onFingerprintFailed();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        onFingerprintError(errMsgId, errString);
    }
}
