/*
 * Forwards the incoming intent, with its data and extras, to MainActivity when
 * MyApplication.isMainActivityCreated is set, or else to SplashActivity marked with
 * "HAS_INCOMING_INTENT", then finishes itself.
 */
package com.lorrevo.android.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrevo.android.MyApplication;

public class DeepLinkActivity extends AppCompatActivity {
    private void routeToTargetActivity(Intent intent) {
        if (MyApplication.isMainActivityCreated) {
            //open MainActivity
            intent.setClass(this, MainActivity.class);
            // Together these flags reuse a running MainActivity, which receives the intent through
            // onNewIntent, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            //open SplashActivity
            intent.setClass(this, SplashActivity.class);
            intent.putExtra("HAS_INCOMING_INTENT", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routeToTargetActivity(getIntent());
        // Finishes at once so this activity never stays in the back stack.
        finish();
    }
}
