/*
 * Shows live-scan results in a container tab and routes its actions to product detail, login, bag,
 * wish list and the My Looks screen. Cart and wish-list actions show progress and then wait for
 * EventBus results, which arrive only while the screen is resumed. The results hide the progress
 * and show a message on success.
 */
package com.lorrevo.android.fragment.selverel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartSuccessEvent;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.selverel.fragment.LiveScanResultFragment;
import com.lorrevo.selverel.item.MakeupProduct;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLiveScanResultFragment extends LiveScanResultFragment implements SelverelHost {

    /**
     * Copied from the opening host by SelverelNavigator.showLiveScanResult.
     */
    public int containerId;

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
    public void restartPreview() {
        // Pushes a new My Looks screen with no arguments instead of popping back, unlike the color
        // picker's restartPreview.
        SelverelNavigator.showMyLooksTab(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getBaseActivity().hideFooter();
        // Registration is tied to the resumed state, and onPause undoes it, so events are not
        // delivered here while the screen is paused.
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
        // On failure only the progress is hidden.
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
        // A successful add clears the progress started by addProductToCart2 and shows the
        // confirmation.
        showAddToCartMessage();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) requireActivity();
    }

    @Override
    public void addProductToWishList(MakeupProduct product) {
        showProgress();
        addItemToWishList(product);
    }

    @Override
    public void addProductToCart2(String productCode, int quantity) {
        showProgress();
        // Quantity goes out as text, so 3 becomes "3". The cart event handlers clear the progress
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
