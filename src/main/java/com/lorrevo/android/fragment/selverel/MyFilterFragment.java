/*
 * Filter screen that opens each sub-filter (color, finish, brand, hair formulation, hair
 * ingredient) and passes along the skin-condition Bundle it receives. The sub-filter screens are
 * plain subclasses without a containerId. They are placed in the right container because they are
 * shown through this host's showFragment.
 */
package com.lorrevo.android.fragment.selverel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.selverel.fragment.filter.FilterFragment;
import com.lorrevo.selverel.item.MakeupProduct;

public class MyFilterFragment extends FilterFragment implements SelverelHost {

    /**
     * Set by SelverelNavigator.showFilter, and used to place every sub-filter screen opened from
     * here.
     */
    public int containerId;

    @Override
    public void navigateToColourFilter(Bundle skinCondition) {
        // The same Bundle becomes the sub-filter's arguments. The other navigateTo methods follow
        // the same pattern.
        SelverelNavigator.showColorFilter(this, skinCondition);
    }

    @Override
    public void navigateToFinishFilter(Bundle skinCondition) {
        SelverelNavigator.showFinishFilter(this, skinCondition);
    }

    @Override
    public void navigateToBrandFilter(Bundle skinCondition) {
        SelverelNavigator.showBrandFilter(this, skinCondition);
    }

    @Override
    public void navigateToHairFormulationFilter(Bundle skinCondition) {
        SelverelNavigator.showHairFormulationFilter(this, skinCondition);
    }

    @Override
    public void navigateToHairIngredientFilter(Bundle skinCondition) {
        SelverelNavigator.showHairIngredientFilter(this, skinCondition);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    @Override
    public void showFragment(Fragment fragment) {
        SelverelNavigator.showFragment(this, fragment);
    }

    @Override
    public void addItemToWishList(MakeupProduct product) {
        SelverelNavigator.addToWishList(this, product);
    }

    @Override
    public int getContainerId() {
        return containerId;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        return SelverelNavigator.getContainerFragmentManager(this);
    }

}
