/*
 * Handles taps on store markers by returning the previous marker to its plain numbered icon and
 * finding the tapped marker's position in the owner's marker list. The store at that same position
 * in the setup task's list becomes the selection, the tapped marker is redrawn as selected, and
 * the detail panel is filled. It relies on markers and stores sharing indices, as MarkerSetupTask
 * builds them.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    final MarkerSetupTask setupTask;

    MarkerClickListener(MarkerSetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        setupTask.owner.openStoreLocator();
        setupTask.owner.updateMarkerIcon(setupTask.owner.selectedIndex, false);

        // Stays 0 when the marker is not in the list, so an unknown marker selects the first
        // store.
        int markerIndex = 0;
        for (int i = 0; i < setupTask.owner.markers.size(); i++) {
            if (setupTask.owner.markers.get(i).equals(marker)) {
                markerIndex = i;
                break;
            }
        }

        setupTask.owner.selectedIndex = markerIndex;
        // Indexing the task's own list works because MarkerSetupTask adds exactly one marker per
        // store, in the same order.
        setupTask.owner.selectedStore = (Stores) setupTask.stores.get(markerIndex);

        LogUtil.log("selectedStore" + setupTask.owner.selectedStore + "," + setupTask.owner.selectedStore.getName());

        String storeMrakerNumber = "" + (markerIndex + 1);
        Bitmap selectedMarkerBitmap = setupTask.owner.createMarkerBitmap(storeMrakerNumber, true);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedMarkerBitmap));

        if (setupTask.owner.storeMode == 2) {
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_sfexpress));
        }
        setupTask.owner.showStoreDetail((Stores) setupTask.stores.get(markerIndex), markerIndex);
        // Returning false lets the map also run its default marker-click handling.
        return false;
    }
}
