/*
 * Hosts the AR try-on screen in a container tab, which is used for makeup, for hair mode and after
 * the color picker. It routes looks, filters, product detail, login, bag and wish-list actions
 * through SelverelNavigator. Cart and wish-list requests are paired with EventBus results received
 * while the screen is resumed. Each time it is asked for the activity, getBaseActivity records in
 * Crashlytics whether the fragment was attached.
 */
package com.lorrevo.android.fragment.selverel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.rest.WebServiceModel;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartSuccessEvent;
import com.lorrevo.android.rest.lorrevo.event.WishListActionEvent;
import com.lorrevo.selverel.fragment.SelverelArFragment;
import com.lorrevo.selverel.item.MakeupProduct;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySelverelArFragment extends SelverelArFragment implements SelverelHost {

    /**
     * Copied from the opening host by showSelverelAr or showSelverelArAlt.
     */
    public int containerId;

    @Override
    public void openMyLooks(Bundle skinConditions) {
        // The skin conditions become the My Looks screen's arguments.
        SelverelNavigator.showMyLooks(this, skinConditions);
    }

    @Override
    public void openFilter(Bundle skinConditions) {
        // The filter screen receives the same Bundle and passes it on to each sub-filter it opens.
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
    public BaseActivity getBaseActivity() {
        // Checked first so the Crashlytics key records the attachment state. An unattached call
        // throws the same IllegalStateException type that requireActivity would.
        if (!isAdded()) {
            FirebaseCrashlytics.getInstance().setCustomKey("SuccessRequireActivity", false);
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        } else {
            // The key is overwritten on each call, so after a crash it reflects the most recent
            // call.
            FirebaseCrashlytics.getInstance().setCustomKey("SuccessRequireActivity", true);
            return (BaseActivity) requireActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // getBaseActivity runs on every resume, so the Crashlytics key is set to true each time
        // the screen resumes.
        getBaseActivity().hideFooter();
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
        hideProgress();
        showAddToCartMessage();
    }

    @Override
    public void addProductToWishList(MakeupProduct product) {
        showProgress();
        addItemToWishList(product);
    }

    @Override
    public void addProductToCart2(String productCode, int quantity) {
        showProgress();
        // Quantity goes out as text, so 2 becomes "2". The cart event handlers clear the progress.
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
