/*
 * Shows up to the first five products from a caller-supplied list in a vertical RecyclerView.
 * newInstance stores the list and display type directly on the fragment, and the arguments Bundle
 * stays empty. The root view is inflated and bound once, then reused by later onCreateView calls.
 * The adapter is built on the first resume and stays registered to the application's event bus
 * only while the fragment is resumed: each pause unregisters it and each later resume registers it
 * again.
 */
package com.lorrevo.android.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.adapter.ProductHorizontalItemRecyclerViewAdapter;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ViewPagerProductHorizontalItemsFragment extends Fragment {

    View rootView;

    @BindView(R.id.rv_product_item)
    RecyclerView rv_product_item;

    /**
     * Products to show; the list must be non-null by the first onResume, because setupRecyclerView
     * reads its size.
     */
    public ArrayList<Product> products;
    /**
     * Copied into the adapter's showRank flag when the adapter is built, so changing it afterwards
     * does not affect an existing adapter.
     */
    public boolean useAlternateLayout = false;
    ProductHorizontalItemRecyclerViewAdapter adapter;
    int displayType;

    /**
     * Passes data through fields rather than through the arguments Bundle, which is set but left
     * empty.
     */
    public static ViewPagerProductHorizontalItemsFragment newInstance(ArrayList<Product> productArrayList, int displayType) {
        ViewPagerProductHorizontalItemsFragment fragment = new ViewPagerProductHorizontalItemsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.products = productArrayList;
        fragment.displayType = displayType;
        return fragment;
    }

    public void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Only the first five products reach the adapter. For example, eight products give a new
        // list holding indices 0 to 4, while five or fewer are passed as the original list object.
        if( products.size() > 5) {
            ArrayList<Product> productList = new ArrayList<>();
            for(int i = 0; i < 5; i++) {
                productList.add(products.get(i));
            }
            adapter = new ProductHorizontalItemRecyclerViewAdapter( getActivity(), productList, displayType );
        }
        else {
            adapter = new ProductHorizontalItemRecyclerViewAdapter( getActivity(), products, displayType );
        }

        // First registration happens here; onPause unregisters the adapter and onResume registers
        // it again.
        MyApplication.getInstance().registerToEventBus( adapter);

        adapter.showRank = useAlternateLayout;
        rv_product_item.setLayoutManager(layoutManager);
        rv_product_item.setHasFixedSize(false);
        rv_product_item.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cached root view is returned unchanged on later calls, so ButterKnife binds only
        // once per fragment instance.
        if(rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(R.layout.view_product_item_category, container, false);
            ButterKnife.bind(this, rootView);
        }

        LogUtil.logDebug("ViewPagerProductHorizontalItemsFragment", "ViewPagerProductHorizontalItemsFragment onCreateView");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if( adapter != null )
            MyApplication.getInstance().unregisterFromEventBus( adapter );
    }

    /**
     * The first resume builds the adapter and registers it; later resumes register it again.
     */
    @Override
    public void onResume() {
        super.onResume();

        LogUtil.logDebug("ViewPagerProductHorizontalItemsFragment", "ViewPagerProductHorizontalItemsFragment onResume");

        if(adapter != null)
            MyApplication.getInstance().registerToEventBus( adapter );
        else
            setupRecyclerView();
    }
}
