/*
 * Provides two tabs, a map page and a list page. Each tab's fragment is created once and kept in a
 * public field, so the enclosing screen can reach it directly. getItem configures each fragment
 * from the constructor's storeType and locationType. setSearch stores a keyword and an address,
 * which getItem copies onto the map fragment whenever the map page is requested.
 */
package com.lorrevo.android.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.product.ItemNotFoundFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorGoogleMapFragment;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorMapListFragment;
import com.lorrevo.android.rest.lorrevo.response.Address;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class StoreLocatorViewPagerAdapter extends BasePagerAdapter {

    public StoreLocatorGoogleMapFragment googleMapFragment;
    public StoreLocatorMapListFragment mapListFragment;

    String searchKeyword;
    Address address;
    BaseActivity activity;
    int storeType;
    int locationType;
    BaseFragment parentFragment;

    public String countryCode = "HK";

    String[] tabTitles;

    public StoreLocatorViewPagerAdapter(BaseActivity activity, FragmentManager fm, ArrayList searchList, int storeType, int locationType, BaseFragment parentFragment) {
        super(fm);
        this.activity = activity;
        this.storeType = storeType;
        this.locationType = locationType;
        // The two titles fix getCount at two, so getItem receives only 0 or 1.
        tabTitles = new String[]{activity.getString(R.string.store_locator_map_tab), activity.getString(R.string.store_locator_list_tab)};
        this.parentFragment = parentFragment;
    }

    public void setSearch(String searchKeyword, Address address) {
        this.searchKeyword = searchKeyword;
        this.address = address;
        notifyDataSetChanged();
    }

    /**
     * Returns null until getItem has created the map page.
     */
    public View getMapView(int pos) {
        if (googleMapFragment != null)
            return googleMapFragment.findChildView(pos);
        return null;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {


        LogUtil.log("StoreLocatorViewPagerAdapter map:" + locationType);

        Fragment fragment;

        switch (position) {
            case 0:
                // Created only once: locationType goes into storeMode and storeType into
                // containerId, and later calls do not change them.
                if (googleMapFragment == null) {
                    googleMapFragment = new StoreLocatorGoogleMapFragment();
                    googleMapFragment.storeMode = locationType;
                    googleMapFragment.containerId = storeType;
                }

                // Applied on every request, not only when the fragment is created, so a search set
                // later reaches the cached fragment; null values leave earlier pending ones in
                // place.
                if (searchKeyword != null)
                    googleMapFragment.pendingStoreName = searchKeyword;

                if (address != null)
                    googleMapFragment.pendingAddress = address;

                fragment = googleMapFragment;
                break;
            case 1:
                // The list page maps storeType to subscribeStatus and locationType to mapMode.
                if (mapListFragment == null) {
                    mapListFragment = new StoreLocatorMapListFragment();
                    mapListFragment.subscribeStatus = storeType;
                    mapListFragment.mapMode = locationType;
                }
                fragment = mapListFragment;
                break;
            // Fallback for positions outside the two tabs.
            default:
                fragment = new ItemNotFoundFragment();
                break;
        }

        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
