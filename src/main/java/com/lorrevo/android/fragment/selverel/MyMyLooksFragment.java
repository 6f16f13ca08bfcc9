/*
 * My Looks screen in a container tab. It starts by showing the camera screen with the skin
 * conditions it is given, and routes product, login, bag and wish-list actions through
 * SelverelNavigator. Wish-list and cart requests show progress. Their results arrive as EventBus
 * events while the screen is resumed, and the handlers react by hiding progress or showing a
 * message.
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
import com.lorrevo.selverel.fragment.MyLooksFragment;
import com.lorrevo.selverel.item.MakeupProduct;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMyLooksFragment extends MyLooksFragment implements SelverelHost {

    /**
     * Copied from the opening host by showMyLooks or showMyLooksTab. The camera screen opened from
     * here receives no copy.
     */
    public int containerId;

    @Override
    public void openLookDetail(String productId) {
        SelverelNavigator.showProductDetail(this, productId);
    }

    @Override
    public void initContent(Bundle skinConditions) {
        // The camera screen gets the Bundle as its arguments and lands in this container because
        // it is shown through this host.
        SelverelNavigator.showCamera(this, skinConditions);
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
    public void onResume() {
        super.onResume();
        // Unlike the other result screens, resuming here does not hide the footer; it only starts
        // receiving cart and wish-list events.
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
        // Quantity goes out as text, so 1 becomes "1". The result comes back through the cart
        // event handlers above.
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
