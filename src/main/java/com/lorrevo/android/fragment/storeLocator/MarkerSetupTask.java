/*
 * Rebuilds the map's markers for one prepared store list and settles which store is selected;
 * displayStores posts it 800 ms after preparing the list. One marker is added per store, with a
 * hidden placeholder where coordinates are missing, so marker i and the owner's id i belong to
 * store i. MarkerClickListener and updateMarkerIcon depend on that alignment. Afterwards it shows
 * the sliding panel, schedules its minimization, centres the camera on the selection, applies any
 * pending name or address selection and fills the detail panel.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.android.utils.CheckoutState;
import com.lorrevo.android.utils.StoreFilter;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

class MarkerSetupTask implements Runnable {

    final StoreLocatorGoogleMapFragment owner;
    /**
     * Raw list whose elements are cast to Stores; its order is the marker numbering, store i
     * getting label i + 1.
     */
    final ArrayList stores;

    MarkerSetupTask(StoreLocatorGoogleMapFragment owner, ArrayList stores) {
        this.owner = owner;
        this.stores = stores;
    }


    @Override
    public void run() {
        // Reselects when there is a filtered list but no selection, or when the selection has
        // dropped out of the filtered list. Example: a selected store absent from a 3-store
        // filtered list triggers it.
        if ((StoreFilter.filteredStores.size() > 0 && owner.selectedStore == null)
                || (owner.selectedStore != null && !StoreFilter.filteredStores.contains(owner.selectedStore))) {
            // A store held in CheckoutState takes priority; otherwise a fresh pick happens only
            // while selectedIndex is still -1.
            Stores currentStore = CheckoutState.store;
            if (currentStore == null) {

                if (owner.selectedIndex < 0) {
                    if (StoreFilter.filteredStores.size() > 0) {
                        owner.selectedStore = StoreFilter.filteredStores.get(0) != null ? StoreFilter.filteredStores.get(0) : null;
                        owner.selectedIndex = 0;
                    } else {
                        owner.selectedStore = null;
                        owner.selectedIndex = 0;
                    }
                }
            } else {
                owner.selectedStore = currentStore;
                owner.selectedIndex = StoreFilter.indexOfStore(owner.selectedStore);
            }

        }
        owner.markers = new ArrayList<>();
        owner.markerStoreIds = new ArrayList<>();
        // Clearing the map removes the previous markers, so both owner lists are rebuilt from
        // empty in step with it.
        owner.googleMap.clear();

        for (int i = 0; i < stores.size(); i++) {

            if (!TextUtils.isEmpty(((Stores) stores.get(i)).getLatitude()) && !TextUtils.isEmpty(((Stores) stores.get(i)).getLongitude())) {
                String markerText = "" + (i + 1);
                Bitmap markerBitmap = owner.createMarkerBitmap(markerText, false);
                // Coordinates are stored as strings and parsed here; only empty strings are routed
                // to the placeholder branch.
                LatLng pos = new LatLng(Double.parseDouble(((Stores) stores.get(i)).getLatitude()), Double.parseDouble(((Stores) stores.get(i)).getLongitude()));
                Marker marker = owner.googleMap.addMarker(new MarkerOptions()
                        .position(pos)
                        .icon(BitmapDescriptorFactory.fromBitmap(markerBitmap)));

                if (owner.storeMode == 2) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_sfexpress));
                }

                owner.markers.add(marker);
                owner.markerStoreIds.add(((Stores) stores.get(i)).getId());
            } else {
                // Hidden placeholder keeps marker positions aligned with store positions
                Marker marker = owner.googleMap.addMarker(new MarkerOptions()
                        .position(new LatLng(0.0, 0.0))
                        .draggable(true)
                        .visible(false));

                owner.markers.add(marker);
                owner.markerStoreIds.add(((Stores) stores.get(i)).getId());
            }

        }
        // The new listener replaces any previous one and reads this task's stores list.
        owner.googleMap.setOnMarkerClickListener(new MarkerClickListener(this));
        owner.slidingPanel.setVisibility(View.VISIBLE);
        owner.rl_arrow.setVisibility(View.VISIBLE);

        // Panel minimization is deferred 100 ms after the panel and arrow are made visible.
        new Handler().postDelayed(new PanelMinimizeTask(this), 100);


        // Only selectedIndex from the block above carries over; selectedStore is always re-read
        // from this task's list, e.g. index 2 picks the third store here.
        if (owner.selectedIndex >= 0) {
            owner.selectedStore = (Stores) stores.get(owner.selectedIndex);
        } else {
            owner.selectedStore = (Stores) stores.get(0);
            owner.selectedIndex = 0;
        }


        if (!TextUtils.isEmpty(owner.selectedStore.getLatitude()) && !TextUtils.isEmpty(owner.selectedStore.getLongitude())) {
            owner.moveCamera(new LatLng(Double.parseDouble(owner.selectedStore.getLatitude()), Double.parseDouble(owner.selectedStore.getLongitude())), 17);

            owner.updateMarkerIcon(owner.selectedIndex, true);
        }

        // A pending name or address overrides the default selection; showStoreDetail below then
        // shows whatever selectedStore ends up as.
        if (owner.pendingStoreName!=null||owner.pendingAddress!=null){
            owner.selectStoreByName(owner.pendingStoreName,owner.pendingAddress);
        }

        owner.showStoreDetail(owner.selectedStore, owner.selectedIndex);


    }


}
