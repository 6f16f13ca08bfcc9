/*
 * Inflates the host layout for the product categories tab and places a
 * ProductCategoriesMainFragment into its container the first time each instance builds its view.
 * onCreateView and onResume emit debug logs tagged with CLASSTAG, and the remaining overrides only
 * call the superclass.
 */
package com.lorrevo.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lorrevo.android.fragment.product.ProductCategoriesMainFragment;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class BaseContainerProductCategoriesFragment extends BaseFragment {
    public static final String CLASSTAG= "BaseContainerProductCategoriesFragment";
    /**
     * Non-null once the child has been placed, which the check in onCreateView uses to avoid
     * placing it again when the view is rebuilt.
     */
    ProductCategoriesMainFragment productCategoriesMainFragment;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_container_product_categories, container, false);
        ButterKnife.bind(this,view);
        LogUtil.logDebug(CLASSTAG,"BaseContainerProductCategoriesFragment onCreateView");
        if (productCategoriesMainFragment == null) {
            productCategoriesMainFragment = new ProductCategoriesMainFragment();
            // Called ahead of placeFragment with the container id, the order every container class
            // keeps.
            setContainerFragmentManager(this,getContainerID());
            placeFragment(productCategoriesMainFragment,getContainerID());
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebug(CLASSTAG,"BaseContainerProductCategoriesFragment onResume");
    }

    /**
     * View id in fragment_container_product_categories that hosts the child.
     */
    public int getContainerID() {
        return R.id.rlFragmentContainerProductCategories;
    }
}
