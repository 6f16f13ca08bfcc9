/*
 * Declares a single no-argument callback that implementers run when a back press is passed to
 * them.
 */
package com.lorrevo.android.backpress;

public interface BackPressListener {
    void onBackPressed();
}
