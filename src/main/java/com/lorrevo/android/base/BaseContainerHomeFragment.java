/*
 * Inflates a host layout for the home tab and, on the first view creation of each instance, places
 * a HomeFragment into its container id. The lifecycle overrides add debug logging tagged with
 * CLASSTAG around the superclass calls.
 */
package com.lorrevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lorrevo.android.fragment.home.HomeFragment;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class BaseContainerHomeFragment extends BaseFragment {
    public static final String CLASSTAG= "BaseContainerHomeFragment";
    /**
     * Held across view recreations of this instance, so a non-null value means the child was
     * already placed.
     */
    public HomeFragment homeFragment;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container_home, container, false);

        ButterKnife.bind(this,view);
        LogUtil.logDebug(CLASSTAG, "BaseContainerHomeFragment onCreateView");
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            // Set before placeFragment, the same order every container class uses, with the id
            // from getContainerID().
            setContainerFragmentManager(BaseContainerHomeFragment.this,getContainerID());
            placeFragment(homeFragment, getContainerID());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.logDebug(CLASSTAG, "BaseContainerHomeFragment onDestroy");
    }

    @Override
    public void onPause() {
        LogUtil.logDebug(CLASSTAG, "BaseContainerHomeFragment onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug(CLASSTAG, "BaseContainerHomeFragment onResume");
    }

    /**
     * Id of the view inside fragment_container_home that receives the child fragment.
     */
    public int getContainerID() {
        return R.id.rlFragmentContainerHome;
    }
}
