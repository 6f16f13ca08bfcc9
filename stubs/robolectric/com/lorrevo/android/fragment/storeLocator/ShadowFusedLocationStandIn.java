package com.lorrevo.android.fragment.storeLocator;

import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' fused location under Robolectric. The served play-services-location
 * only forwards to the location service that Google Play services runs on a device; this host has none, so
 * getLastLocation's task would fail. This shadow answers as a device with the location allowed and no fix yet.
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationStandIn {

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(null);
    }
}
