/*
 * Shows redemption products in a RecyclerView, where each row has a quantity the user can tap and
 * change, and keeps the per-row choices for the host to read back. The constructor seeds every row
 * with quantity 0 and an Entry that holds only the product code. Binding fills in name, promotion
 * label, price, image and quantity, then attaches listeners. Tapping the quantity runs
 * QuantityClickListener, then NumberPickerConfirmListener, and for "6+" also
 * InputDialogConfirmListener. These write directly into this adapter's package-private lists by
 * position. The getters hand out the live lists themselves.
 */
package com.lorrevo.android.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

/**
 * Lists redemption products for the bag. selectedQuantities and products are parallel lists
 * indexed by adapter position, and so is selectedEntries (one Entry per product, updated on each
 * confirmed quantity choice).
 */
public class MyBagRedemptionItemsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Built from the fragment's activity in the constructor, so the fragment must be attached to
     * an activity when the adapter is created.
     */
    private final LayoutInflater inflater;
    /**
     * Package-private so the quantity listeners can reach its activity's fragment manager to show
     * their dialogs. It is also the lifecycle owner for the Glide loads.
     */
    final BaseFragment fragment;
    /**
     * Must be non-null when passed in, because the constructor reads its size. The listeners read
     * it by the position captured at bind time.
     */
    ArrayList<CartRedemptionProductsResponse> products;
    ArrayList<Integer> selectedQuantities = new ArrayList<>();
    ArrayList<Entry> selectedEntries = new ArrayList<>();

    /**
     * With three products, selectedQuantities starts as [0, 0, 0], and selectedEntries holds three
     * entries that carry product codes but no quantity. The type argument is not read here.
     */
    public MyBagRedemptionItemsRecyclerViewAdapter(BaseFragment fragment, ArrayList<CartRedemptionProductsResponse> products, int type) {
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.getActivity());
        this.products = products;
        selectedQuantities.clear();
        selectedEntries.clear();
        for (int i = 0; i < this.products.size(); i++) {
            selectedQuantities.add(0);
            // One entry per product, so the entries line up with selectedQuantities by position.
            Entry entry = new Entry();
            Product product = new Product();
            product.setCode(this.products.get(i).getProductCode());
            entry.setProdcut(product);
            selectedEntries.add(entry);
        }

        // Posts one product-impression analytics event per adapter construction, under the list
        // name "my_bag_list" and with null as the second argument.
        AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), null, AnalyticsTracker.productImpressionEvent, "my_bag_list");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ProductItemViewHolder(inflater.inflate(R.layout.view_my_bag_redemption_items, parent, false));
    }

    /**
     * Returns the live list that the listeners update. Entries for rows the user never confirmed
     * still carry no quantity.
     */
    public ArrayList<Entry> getSelectedEntries() {
        return selectedEntries;
    }

    /**
     * Adds up only the positive quantities, so [2, 0, 7] gives 9. Each call also writes the total
     * to the debug log.
     */
    public int getSelectedQuantity() {
        int quantity = 0;
        for (int i = 0; i < selectedQuantities.size(); i++) {
            if (selectedQuantities.get(i) > 0) {
                quantity = quantity + selectedQuantities.get(i);
            }
        }
        LogUtil.logDebug("selectedQuantity", "selectedQuantity:" + quantity);
        return quantity;
    }

    public ArrayList<Integer> getSelectedQuantities() {

        return selectedQuantities;

    }


    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    /**
     * Holders are recycled, so every view state is set again on each bind rather than only
     * changed. The listeners created here capture this bind's position and holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ProductItemViewHolder crvh = (ProductItemViewHolder) holder;
        crvh.tv_brand_name.setText(products.get(position).getProductName());
        // Clears and hides the label container first, so that a recycled holder neither keeps nor
        // stacks the previous row's promotion label.
        crvh.ll_promotion_label.removeAllViews();
        crvh.ll_promotion_label.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(products.get(position).getPromotionDescription())) {
            View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_vertical_product_promotion_item, null, false);
            TextView promotionLabel = view.findViewById(R.id.tv_promotion_label);
            promotionLabel.setText(products.get(position).getPromotionDescription());
            ((ProductItemViewHolder) holder).ll_promotion_label.addView(view);
            ((ProductItemViewHolder) holder).ll_promotion_label.setVisibility(View.VISIBLE);
        }
        // Only the formatted product price is shown, in tv_original_price with the pink colour,
        // and tv_price is hidden.
        String current_price = CommonUtils.priceFormat.format(products.get(position).getPrice().getValue());
        crvh.tv_original_price.setText(current_price);
        ((ProductItemViewHolder) holder).tv_original_price.setTextColor(fragment.getActivity().getResources().getColor(R.color.shocking_pink));
        ((ProductItemViewHolder) holder).tv_price.setVisibility(View.GONE);
        // Takes the first image that matches and stops. A PRIMARY image of format "product" is
        // loaded from the fixed host prefix, and an image with a null type goes through
        // UrlUtils.toAbsoluteUrl. If no image matches, the default product image stays.
        if (products.get(position).getImages() != null && products.get(position).getImages().size() > 0) {
            // Loading the default first replaces any image left in a recycled holder, in case the
            // loop below matches nothing.
            GlideApp.with(fragment)
                    .load(R.mipmap.lorrevo_default_product_image)
                    .into(((ProductItemViewHolder) holder).img_view);
            for (int i = 0; i < products.get(position).getImages().size(); i++) {
                if ("PRIMARY".equalsIgnoreCase(products.get(position).getImages().get(i).getImageType()) &&
                        "product".equalsIgnoreCase(products.get(position).getImages().get(i).getFormat())) {
                    GlideApp.with(fragment)
                            .load("https://www.store.example" + products.get(position).getImages().get(i).getUrl())
                            .placeholder(R.mipmap.lorrevo_default_product_image)
                            .into(((ProductItemViewHolder) holder).img_view);
                    break;
                } else if (products.get(position).getImages().get(i).getImageType() == null) {
                    GlideApp.with(fragment)
                            .load(UrlUtils.toAbsoluteUrl(products.get(position).getImages().get(i).getUrl()))
                            .placeholder(R.mipmap.lorrevo_default_product_image)
                            .into(((ProductItemViewHolder) holder).img_view);
                    break;
                }
            }
        } else {
            GlideApp.with(fragment)
                    .load(R.mipmap.lorrevo_default_product_image)
                    .into(((ProductItemViewHolder) holder).img_view);
        }
        ((ProductItemViewHolder) holder).txtQuantity.setText(selectedQuantities.get(position) + "");
        ((ProductItemViewHolder) holder).txtQuantity.setOnClickListener(new QuantityClickListener(this, (ProductItemViewHolder) holder, position));
        ((ProductItemViewHolder) holder).ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row posts the product code on the event bus. The shown code does not
                // open anything itself.
                ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                event.setProductId(products.get(position).getProductCode());
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    /**
     * Ignores needScrollToFirst and redraws every row.
     */
    public void refresh(boolean needScrollToFirst) {
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the adapter positions.
        return position;
    }

    /**
     * Fields are package-private so that the generated binding can set them and the quantity
     * listeners can write txtQuantity.
     */
    public static class ProductItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        RelativeLayout ll_root_view;
        @BindView(R.id.img_rank_icon)
        ImageView img_rank_icon;
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.tv_brand_name)
        TextView tv_brand_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.txtQuantity)
        TextView txtQuantity;
        @BindView(R.id.ll_promotion_label)
        LinearLayout ll_promotion_label;

        ProductItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
