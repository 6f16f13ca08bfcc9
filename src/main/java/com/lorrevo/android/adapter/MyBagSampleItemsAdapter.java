/*
 * Lists sample products as data-binding rows and tracks which one the user chose. selectProduct
 * and deselectProduct set or clear the selected flag on the matching product in the shared list,
 * then redraw every row. bindItem reads those flags through hasSelectedProduct to style each row's
 * button as added, disabled or open. onBindingCreated gives each new row binding the fragment's
 * event handler.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.databinding.SampleItemBinding;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class MyBagSampleItemsAdapter extends com.lorrevo.android.adapter.BaseBindingAdapter<Product> {

    private final BaseFragment fragment;
    ArrayList<Product> products;
    /**
     * Holds the product passed to selectProduct, not the list element it matched. deselectProduct
     * clears it.
     */
    Product selectedProduct;
    MyBagOnePageSampleItemFragment.SampleItemEventHandler listener;

    public MyBagSampleItemsAdapter(BaseFragment fragment, ArrayList<Product> products, MyBagOnePageSampleItemFragment.SampleItemEventHandler listener) {
        super(fragment.getContext(), products);
        this.fragment = fragment;
        LayoutInflater.from(fragment.getActivity());
        this.products = products;
        this.listener = listener;
    }

    public void selectProduct(Product product) {
        for (Product p : this.products) {
            // Matching uses Product.equals. Only the first match is flagged, and the other
            // products keep their flags.
            if (p.equals(product)) {
                p.setSelected(true);
                selectedProduct = product;
                break;
            }
        }
        // getItemCount() is the product count, so this call covers every row from 0. Every row needs
        // redrawing because one choice disables the others.
        this.notifyItemRangeChanged(0, getItemCount());
    }

    public void deselectProduct(Product product) {
        for (Product p : this.products) {
            // Only a product that is both equal and flagged is cleared. If nothing matches, the
            // flags and selectedProduct stay as they were, but all rows are still redrawn.
            if (p.equals(product) && p.isSelected()) {
                p.setSelected(false);
                selectedProduct = null;
                break;
            }
        }
        this.notifyItemRangeChanged(0, getItemCount());
    }

    public Product getSelectedProduct() {
        return selectedProduct;
    }

    public boolean hasSelectedProduct() {
        // Scans every flag instead of checking selectedProduct, so the answer reflects the list
        // itself.
        for (Product p : this.products) {
            if (p.isSelected()) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return 0;
    }

    @Override
    protected ViewDataBinding createBinding(Context context, LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.view_my_bag_one_page_sample_items, parent, false);
    }

    @Override
    protected void bindItem(Product product, BaseBindingAdapter<Product>.BindingViewHolder holder) {
        if (holder.getBinding() instanceof SampleItemBinding) {
            LogUtil.logDebug("MyBagSampletemsRecyclerViewAdapter", "Create Product View!");

            SampleItemBinding binding = (SampleItemBinding) holder.getBinding();

            // Loads the first image that is either a PRIMARY image in prodcat format, matched
            // ignoring case, or an image with no type. The first kind gets the store host
            // prefixed; the second goes through UrlUtils.toAbsoluteUrl. If no image matches, no
            // load is started for the row.
            if (product.getImages() != null && product.getImages().size() > 0) {
                for (int i = 0; i < product.getImages().size(); i++) {
                    if ("PRIMARY".equalsIgnoreCase(product.getImages().get(i).getImageType()) &&
                            "prodcat".equalsIgnoreCase(product.getImages().get(i).getFormat())) {
                        GlideApp.with(fragment)
                                .load("https://www.store.example" + product.getImages().get(i).getUrl())
                                .placeholder(R.mipmap.lorrevo_default_product_image)
                                .into(binding.ivProductImg);
                        break;
                    } else if (product.getImages().get(i).getImageType() == null) {
                        GlideApp.with(fragment)
                                .load(UrlUtils.toAbsoluteUrl(product.getImages().get(i).getUrl()))
                                .placeholder(R.mipmap.lorrevo_default_product_image)
                                .into(binding.ivProductImg);
                        break;
                    }
                }
            } else {
                // When there are no images at all, Glide loads the bundled default image directly.
                GlideApp.with(fragment)
                        .load(Integer.valueOf(R.mipmap.lorrevo_default_product_image))
                        .into(binding.ivProductImg);
            }

            // Each name falls back to a second source, and ends up empty when both sources are
            // empty or null.
            String brandName = "";
            if (!TextUtils.isEmpty(product.getIgcBrandName())) {
                brandName = product.getIgcBrandName();
            } else if (!TextUtils.isEmpty(product.getGtmBrandName())) {
                brandName = product.getGtmBrandName();
            }

            String productName = "";
            if (!TextUtils.isEmpty(product.getName())) {
                productName = product.getName();
            } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
                productName = product.getGtmBaseProductName();
            }

            binding.tvProductName.setText(brandName);
            binding.tvAddButton.setText(productName);

            // There are three button states. Once any product is chosen, the chosen one shows
            // added on a green background and stays clickable, while the rest become unclickable
            // with a grey border. With no choice, every row is clickable on white.
            if (hasSelectedProduct()) {
                if (product.isSelected()) {
                    binding.rlAddToBag.setClickable(true);
                    binding.rlAddToBag.setBackground(fragment.getContext().getResources().getDrawable(R.drawable.btn_general_radius_general_green_bg));
                    binding.tvBrandName.setTextColor(fragment.getContext().getResources().getColor(R.color.white));
                    binding.tvBrandName.setText("String: Added");
                } else {
                    binding.rlAddToBag.setClickable(false);
                    binding.rlAddToBag.setBackground(fragment.getContext().getResources().getDrawable(R.drawable.btn_general_radius_grey_border));
                    binding.tvBrandName.setTextColor(fragment.getContext().getResources().getColor(R.color.sample_product_button_text_color));
                    binding.tvBrandName.setText("String: Add");
                }
            } else {
                binding.rlAddToBag.setClickable(true);
                binding.rlAddToBag.setBackground(fragment.getContext().getResources().getDrawable(R.drawable.btn_general_radius_white_bg));
                binding.tvBrandName.setTextColor(fragment.getContext().getResources().getColor(R.color.watson_general_green));
                binding.tvBrandName.setText("String: Add");
            }
        }
    }

    @Override
    public void onBindingCreated(BaseBindingAdapter<Product>.BindingViewHolder holder) {

        // The handler is bound once per created row. executePendingBindings applies it at once
        // instead of on the next frame.
        holder.getBinding().setVariable(2, listener);
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        // Counts the same list that the selection methods scan, which is also the list passed to
        // the base adapter.
        if (this.products == null) {
            return 0;
        }
        return this.products.size();
    }

    /**
     * True only when an equal product in the list carries the selected flag.
     */
    public boolean isProductSelected(Product product) {
        for (Product p : this.products) {
            if (p.equals(product) && p.isSelected()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
