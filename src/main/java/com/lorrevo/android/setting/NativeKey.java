/*
 * Exposes three string values supplied by a native library, which the static block loads the first
 * time the class initialises.
 */
package com.lorrevo.android.setting;

public class NativeKey {

    public static native String getAlgorithm();

    public static native String getCheckSumKey();

    public static native String getFingerPrintKey();

    static {
        System.loadLibrary("native-lib");
    }
}
