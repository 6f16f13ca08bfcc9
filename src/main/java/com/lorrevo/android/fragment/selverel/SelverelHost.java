package com.lorrevo.android.fragment.selverel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.selverel.item.MakeupProduct;

/**
 * Implemented by each screen that can navigate. SelverelNavigator reaches the screen only through
 * these methods.
 */
public interface SelverelHost {

    BaseActivity getBaseActivity();

    void showFragment(Fragment fragment);

    void addItemToWishList(MakeupProduct product);

    FragmentManager getHostFragmentManager();

    /**
     * Id of the container this screen lives in. Screens it opens inherit the same id.
     */
    int getContainerId();
}
