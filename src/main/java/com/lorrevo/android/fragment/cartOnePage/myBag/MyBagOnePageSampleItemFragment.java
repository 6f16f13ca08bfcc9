/*
 * Lists sample products so the shopper can pick one and add it to the bag. The list comes from
 * sampleProductModel, which falls back to Gson JSON in the arguments, and a new adapter shows it
 * on each resume. Picking a product enables the confirm button, and submitting adds that product
 * with quantity 1 through the shared ProductActionViewModel. The result arrives through that
 * model's LiveData or as an EventBus AddProductToCartEvent; on success the screen closes, and the
 * event path also posts a MYBAG value to the shared cart data.
 */
package com.lorrevo.android.fragment.cartOnePage.myBag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.gson.Gson;
import com.lorrevo.android.adapter.MyBagSampleItemsAdapter;
import com.lorrevo.android.base.BaseEventHandler;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.MyBagOnePageSampleItemBinding;
import com.lorrevo.android.model.CartDataModel;
import com.lorrevo.android.model.CartSampleProductModel;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.viewmodel.CheckoutViewModel;
import com.lorrevo.android.viewmodel.ProductActionViewModel;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBagOnePageSampleItemFragment extends BaseFragment {
    MyBagOnePageSampleItemBinding binding;

    MyBagSampleItemsAdapter sampleAdapter;
    ProductActionViewModel sampleViewModel;
    /**
     * Assigned in this class only from the arguments in onCreateView; onResume needs it to be
     * non-null.
     */
    CartSampleProductModel sampleProductModel;
    CheckoutViewModel cartViewModel;

    public void observeSampleResult() {
        sampleViewModel = ViewModelProviders.of(requireActivity()).get(ProductActionViewModel.class);
        cartViewModel = ViewModelProviders.of(requireActivity()).get(CheckoutViewModel.class);

        // Loading is hidden for every result, including null, before a success closes the screen.
        // Observed once, for the fragment's whole life, as the view is rebuilt around one binding.
        sampleViewModel.getAddToCartResult().observe(this, model -> {
            hideLoading();
            if (model != null) {
                if (model.getSuccess()) {
                    hideLoading();
                    onBackPressed();
                } else {
                    showErrorDialog(model.getErrorType(), model.getErrorCode(), "", model.getMessage(),
                            getString(R.string.button_close));
                }
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which LiveData.setValue and the dialogs need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        hideLoading();

        if (event.getSuccess()) {
            // Posting MYBAG to the activity-scoped cart LiveData notifies its observers that the
            // bag changed.
            cartViewModel.getCartDataLiveData().setValue(new CartDataModel(CartDataModel.CartData.MYBAG));
            onBackPressed();
        } else {
            showErrorDialog(event.getErrorType(), event.getErrorCode(), "", event.getMessage(),
                    getString(R.string.button_close));
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (binding == null) {
            observeSampleResult();
            // A fragment rebuilt by the system has only the sample list its arguments kept.
            if (sampleProductModel == null && getArguments() != null) {
                sampleProductModel = new Gson().fromJson(getArguments().getString("sampleProductModel"), CartSampleProductModel.class);
            }

            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bag_one_page_sample_item_layout, container, false);

            binding.setData(new SampleItemEventHandler());
            binding.getData().setupToolbar();

            // Added only once, together with the binding, so a recreated view does not stack extra
            // dividers.
            binding.recyclerView.addItemDecoration(
                    new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));

        }
        return binding.getRoot();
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
        // sampleProductModel is set by the bag or read back from the arguments; the adapter is rebuilt on
        // every resume, with no pick, so confirm waits for a new one.
        showSampleProducts(sampleProductModel.getCartSampleProductResponse());
    }

    public void showSampleProducts(ArrayList<Product> sampleProducts) {
        sampleAdapter = new MyBagSampleItemsAdapter(this,
                sampleProducts,
                binding.getData());

        binding.recyclerView.setAdapter(sampleAdapter);
        // A new adapter starts with no selection, so the button starts disabled.
        binding.button.setEnabled(false);
    }

    public class SampleItemEventHandler extends BaseEventHandler {

        public void setupToolbar() {
            getBtnBackVisibility().set(true);
            getToolBarVisibility().set(true);
            getTvTitleVisibility().set(true);
            getIvLogoVisibility().set(false);
            getTvTitleTextString().set("String: Sample Product");
            hideFooter();
        }

        /**
         * One selection at a time: with nothing chosen, the tapped product is selected and the
         * button enabled; tapping the chosen product clears it; tapping a different product while
         * one is chosen does nothing.
         */
        public void toggleProductSelection(Product product) {
            if (sampleAdapter.getSelectedProduct() == null) {
                binding.button.setEnabled(true);
                sampleAdapter.selectProduct(product);
            } else if (sampleAdapter.isProductSelected(product)) {
                binding.button.setEnabled(false);
                sampleAdapter.deselectProduct(product);
            }
        }

        public void submitSamples() {
            showLockLoading();

            // Sends the one selected product with quantity 1; the button is enabled only while a
            // product is selected.
            sampleViewModel.addProductToCart4(
                    sampleAdapter.getSelectedProduct(),
                    1);
        }

        @Override
        public void onBackPressed() {
            MyBagOnePageSampleItemFragment.this.onBackPressed();
        }
    }
}
