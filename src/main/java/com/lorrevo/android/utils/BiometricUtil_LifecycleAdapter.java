/*
 * Routes lifecycle events to a BiometricUtil instance. Only ON_DESTROY is handled, and it calls
 * onLifeCycleDestroy.
 */
package com.lorrevo.android.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BiometricUtil_LifecycleAdapter implements GeneratedAdapter {
    final BiometricUtil biometricUtil;

    BiometricUtil_LifecycleAdapter(BiometricUtil receiver) {
        this.biometricUtil = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAnyCalled, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // When onAnyCalled is true the method returns before looking at the event.
        if (onAnyCalled) return;
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Without a logger the call always runs; with one, approveCall decides whether it goes
            // through.
            if (!hasLogger || logger.approveCall("onLifeCycleDestroy", 1)) {
                biometricUtil.onLifeCycleDestroy();
            }

        }
    }
}
