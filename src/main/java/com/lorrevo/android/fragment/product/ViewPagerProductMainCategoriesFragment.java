/*
 * Lays out a caller-supplied list of categories in a three-column grid. onCreateView inflates and
 * binds a fresh view each time. Every onResume with non-null categories builds a new adapter over
 * the list and sets it on the RecyclerView, so the grid shows the list as it stands at that
 * resume.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.ProductListMainCategoriesRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ViewPagerProductMainCategoriesFragment extends BaseFragment {

    ProductListMainCategoriesRecyclerViewAdapter adapter;

    /**
     * Untyped list handed to the adapter unchanged; while it is null, resume leaves the
     * RecyclerView without an adapter.
     */
    public ArrayList categories;

    @BindView(R.id.rv_product_item)
    RecyclerView rv_product_item;

    public void setupRecyclerView() {

        // Three columns per row; for example, seven categories fill two full rows and put one item
        // on a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);

        adapter = new ProductListMainCategoriesRecyclerViewAdapter( getBaseActivity(), categories );

        rv_product_item.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that its own size does not change when the adapter contents change.
        rv_product_item.setHasFixedSize(true);
        rv_product_item.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.view_product_item_category, container, false);
        ButterKnife.bind(this, rootView);

        LogUtil.logDebug("ViewPagerProductHorizontalItemsFragment", "ViewPagerProductHorizontalItemsFragment onCreateView");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.logDebug("ViewPagerProductHorizontalItemsFragment", "ViewPagerProductHorizontalItemsFragment onResume");

        if(categories != null)
            setupRecyclerView();
    }
}
