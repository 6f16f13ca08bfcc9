/*
 * Builds each container-tab screen and copies the caller's containerId into screens that are
 * hosts. It attaches the caller's Bundle as arguments and pushes the screen through the caller's
 * showFragment, which in every host shown here comes back to showFragment in this class.
 * BaseFragment screens go through the activity's placeFragmentWithBackStack, and other fragments
 * replace the container's view with a back-stack entry. Login opens a separate activity, and the
 * wish-list add is posted as an event instead of a screen.
 */
package com.lorrevo.android.fragment.selverel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.activity.MemberBaseActivity;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.fragment.ShoppingCart.MyBagMainFragment;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment;
import com.lorrevo.android.fragment.myAccount.WishListProductListFragment;
import com.lorrevo.android.fragment.product.ProductDetailFragment;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.setting.AppState;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.selverel.item.MakeupProduct;

/**
 * Static helpers shared by every SelverelHost. Each screen is created here, given the host's
 * containerId and arguments, then shown through the host so it stays within that container's
 * stack.
 */
public final class SelverelNavigator {

    /**
     * Each container has its own fragment manager, which the activity looks up from the host's
     * containerId.
     */
    public static FragmentManager getContainerFragmentManager(SelverelHost host) {
        return host.getBaseActivity().getFragmentManager(host.getContainerId());
    }

    public static void showFragment(SelverelHost host, Fragment fragment) {
        int containerId = host.getContainerId();
        // BaseFragment instances are placed by the activity with its own back-stack handling. Any
        // other fragment uses the plain transaction below.
        if (fragment instanceof BaseFragment) {
            host.getBaseActivity().placeFragmentWithBackStack((BaseFragment) fragment, containerId);
        } else {
            FragmentManager fragmentManager = host.getBaseActivity().getFragmentManager(containerId);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace swaps out the fragment in the container view, and addToBackStack(null) lets
            // back restore it. commit schedules the change instead of running it at once.
            transaction.replace(containerId, fragment);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public static void popBackStack(SelverelHost host) {
        // Pops only the top entry of the host's container stack.
        host.getHostFragmentManager().popBackStack();
    }

    public static void showColorPicker(SelverelHost host) {
        MyColorPickerFragment fragment = new MyColorPickerFragment();
        // Set before showFragment so the new screen's own navigation resolves to the same
        // container.
        fragment.containerId = host.getContainerId();
        host.showFragment(fragment);
    }

    public static void showColorPickerResult(SelverelHost host, Bundle colors) {
        MyColorPickerResultFragment fragment = new MyColorPickerResultFragment();
        fragment.containerId = host.getContainerId();
        // The confirmed colors become the result screen's arguments.
        fragment.setArguments(colors);
        host.showFragment(fragment);
    }

    public static void openMemberLogin(SelverelHost host) {
        Activity activity = host.getBaseActivity();
        // Login is a separate activity, so nothing is added to any container stack.
        activity.startActivity(new Intent(activity, MemberBaseActivity.class));
    }

    public static void showMyBag(SelverelHost host) {
        // The flag picks which bag screen is shown. Both get the host's containerId.
        if (AppState.autoRefreshEnabled) {
            MyBagOnePageMainFragment fragment = new MyBagOnePageMainFragment();
            fragment.containerId = host.getContainerId();
            host.showFragment(fragment);
        } else {
            MyBagMainFragment fragment = new MyBagMainFragment();
            fragment.containerId = host.getContainerId();
            host.showFragment(fragment);
        }
    }

    public static void showWishList(SelverelHost host) {
        // The screen is created and shown 1000 ms later on the calling thread's Looper, so the
        // caller returns before the screen appears, and the host is used as it is at that later
        // moment.
        new Handler().postDelayed(() -> {
            WishListProductListFragment fragment = new WishListProductListFragment();
            fragment.containerId = host.getContainerId();
            host.showFragment(fragment);
        }, 1000);
    }

    public static void showLiveScanResult(SelverelHost host, Bundle skinConditions) {
        MyLiveScanResultFragment fragment = new MyLiveScanResultFragment();
        // The Bundle from snap-to-try becomes the result screen's arguments.
        fragment.setArguments(skinConditions);
        fragment.containerId = host.getContainerId();
        host.showFragment(fragment);
    }

    public static void showMyLooks(SelverelHost host, Bundle skinConditions) {
        MyMyLooksFragment fragment = new MyMyLooksFragment();
        fragment.setArguments(skinConditions);
        fragment.containerId = host.getContainerId();
        host.showFragment(fragment);
    }

    public static void showProductDetail(SelverelHost host, String productId) {
        // CommonUtils normalizes the product id, and ProductDetailFragment then receives it with
        // the container id and an empty string.
        host.showFragment(ProductDetailFragment.newInstance(host.getContainerId(), CommonUtils.normalize(productId), ""));
    }

    public static void showCamera(SelverelHost host, Bundle skinConditions) {
        // MyCameraFragment is not a host, so only its arguments are set. host.showFragment places
        // it in this host's container.
        Fragment fragment = new MyCameraFragment();
        fragment.setArguments(skinConditions);
        host.showFragment(fragment);
    }

    public static void showSnapToTry(SelverelHost host) {
        MySnapToTryFragment fragment = new MySnapToTryFragment();
        fragment.containerId = host.getContainerId();
        host.showFragment(fragment);
    }

    public static void showMyLooksTab(SelverelHost host) {
        // Unlike showMyLooks, no arguments are attached.
        MyMyLooksFragment myFragment = new MyMyLooksFragment();
        myFragment.containerId = host.getContainerId();
        host.showFragment(myFragment);
    }

    /**
     * Same steps as showSelverelAr; callers differ only in the Bundle they pass.
     */
    public static void showSelverelArAlt(SelverelHost host, Bundle skinConditions) {
        MySelverelArFragment fragment = new MySelverelArFragment();
        fragment.containerId = host.getContainerId();
        fragment.setArguments(skinConditions);
        host.showFragment(fragment);
    }

    public static void showFilter(SelverelHost host, Bundle skinConditions) {
        // The filter screen keeps the Bundle and passes it to whichever sub-filter it opens.
        MyFilterFragment fragment = new MyFilterFragment();
        fragment.containerId = host.getContainerId();
        fragment.setArguments(skinConditions);
        host.showFragment(fragment);
    }

    public static void showColorFilter(SelverelHost host, Bundle skinCondition) {
        // Filter sub-screens are not hosts and get only the Bundle. The remaining filter methods
        // repeat this pattern.
        Fragment fragment = new MyColorFilterFragment();
        fragment.setArguments(skinCondition);
        host.showFragment(fragment);
    }

    public static void showFinishFilter(SelverelHost host, Bundle skinCondition) {
        Fragment fragment = new MyFinishFilterFragment();
        fragment.setArguments(skinCondition);
        host.showFragment(fragment);
    }

    public static void showBrandFilter(SelverelHost host, Bundle skinCondition) {
        Fragment fragment = new MyBrandFilterFragment();
        fragment.setArguments(skinCondition);
        host.showFragment(fragment);
    }

    public static void showHairFormulationFilter(SelverelHost host, Bundle skinCondition) {
        Fragment fragment = new MyHairFormulationFilterFragment();
        fragment.setArguments(skinCondition);
        host.showFragment(fragment);
    }

    public static void showHairIngredientFilter(SelverelHost host, Bundle skinCondition) {
        Fragment fragment = new MyHairIngredientFilterFragment();
        fragment.setArguments(skinCondition);
        host.showFragment(fragment);
    }


    public static void addToWishList(SelverelHost host, MakeupProduct product) {
        ProductListAddToWishListEvent productAddWishListEvent = new ProductListAddToWishListEvent();
        // Only the product code travels in the event. Screens that showed progress clear it when a
        // WishListActionEvent reaches them.
        productAddWishListEvent.setProductId(product.productCode);
        MyApplication.getInstance().eventBus.post(productAddWishListEvent);
    }

    public static void showSelverelAr(SelverelHost host, Bundle bundle) {
        // Used by the landing screen for makeup and by the color-picker result after it pops two
        // entries. The Bundle becomes the AR screen's arguments.
        MySelverelArFragment fragment = new MySelverelArFragment();
        fragment.containerId = host.getContainerId();
        fragment.setArguments(bundle);
        host.showFragment(fragment);
    }


}
