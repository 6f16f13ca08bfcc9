/*
 * Shows the color picker results inside a container tab and turns its actions into navigation,
 * cart and wish-list requests. Cart and wish-list requests first show a progress indicator. The
 * outcome comes back as EventBus events, which this screen receives only between onResume and
 * onPause; they hide the indicator and show a message on success. Returning to the picker pops two
 * back-stack entries before the AR screen opens.
 */
package com.lorrevo.android.fragment.selverel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartSuccessEvent;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.selverel.fragment.ColorPickerResultFragment;
import com.lorrevo.selverel.item.MakeupProduct;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyColorPickerResultFragment extends ColorPickerResultFragment implements SelverelHost {

    /**
     * Copied from the opening host by showColorPickerResult and used for every fragment-manager
     * lookup.
     */
    public int containerId;

    @Override
    public void openPicker(Bundle colors) {
        //pop the previous 2 fragments
        FragmentManager fragmentManager = getHostFragmentManager();
        // Both calls run on the container's manager before showSelverelAr, so the AR screen is
        // added only after they have acted on that stack.
        fragmentManager.popBackStack();
        fragmentManager.popBackStack();

        // In the flow landing → picker → result, the two pops remove the result and picker
        // entries, so the AR screen opens directly above the landing screen with the colors as its
        // arguments.
        SelverelNavigator.showSelverelAr(this, colors);
    }

    @Override
    public void openMyLooks(Bundle skinConditions) {
        SelverelNavigator.showMyLooks(this, skinConditions);
    }

    @Override
    public void openFilter(Bundle skinConditions) {
        SelverelNavigator.showFilter(this, skinConditions);
    }

    @Override
    public void openLookDetail(String productId) {
        SelverelNavigator.showProductDetail(this, productId);
    }

    @Override
    public void navigateToLogin() {
        SelverelNavigator.openMemberLogin(this);
    }

    @Override
    public void navigateToMyBag() {
        SelverelNavigator.showMyBag(this);
    }

    @Override
    public void navigateToWishList() {
        SelverelNavigator.showWishList(this);
    }

    @Override
    public void popBackStack() {
        SelverelNavigator.popBackStack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the footer stays hidden after returning from a screen pushed
        // over this one.
        getBaseActivity().hideFooter();
        // Registering here and unregistering in onPause ties delivery to the resumed state and
        // keeps EventBus from seeing a second register call.
        MyApplication.getInstance().eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.getInstance().eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddWishList(WishListActionEvent event) {
        hideProgress();
        // A failed wish-list action only hides the progress.
        if (event.getSuccess()) {
            showWishListMessage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartSuccessEvent(AddProductToCartSuccessEvent event) {
        hideProgress();
        showAddToCartMessage();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    @Override
    public void addProductToWishList(MakeupProduct product) {
        showProgress();
        // addItemToWishList posts the request, and onAddWishList hides the progress when the
        // answer arrives.
        addItemToWishList(product);
    }

    @Override
    public void addProductToCart2(String productCode, int quantity) {
        showProgress();
        // Quantity is sent as text, so 2 becomes "2". The cart event handlers clear the progress
        // shown above.
        WebServiceModel.getInstance(requireContext()).addProductToCart(productCode, String.valueOf(quantity), null, true);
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
