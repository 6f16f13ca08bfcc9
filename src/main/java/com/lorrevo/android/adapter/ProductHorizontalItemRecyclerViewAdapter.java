/*
 * Drives a RecyclerView of product rows plus an optional trailing loading footer, and reports row
 * taps as events posted on the application's event bus. The products list is paired by index with
 * checkedStates and wishListStates; setProducts rebuilds all three together so they stay the same
 * length. Public flags such as showRank, swipeEnabled, showCheckbox and hasMore are read during
 * binding, so a change shows after a notify call. When the adapter is registered on the bus, its
 * @Subscribe methods show or hide an overlay on the row whose add-to-bag or notify-me button was
 * tapped last.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.updateEvent.ProductListCheckBoxClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListDeleteOnClickEvent;
import com.lorrevo.android.rest.updateEvent.ProductListNotifyMeEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeAddEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.FacebookLogUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.NotifyMeStore;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductHorizontalItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements SwipeAdapterInterface, SwipeItemMangerInterface {

    private final Context context;
    ArrayList<Product> products;
    /**
     * One flag per product at the same index, all false after setProducts; read by
     * getSelectedProducts and isAllChecked and flipped by the row checkbox.
     */
    ArrayList<Boolean> checkedStates;
    /**
     * Wish-list membership per product, cached by refreshWishListStates; the heart icon is drawn
     * from this cache, so it reflects WishListHelper only as of the last refresh.
     */
    ArrayList<Boolean> wishListStates = new ArrayList<>();
    /**
     * Row whose add-to-bag or notify-me button was tapped last; the event handlers toggle its
     * overlay, and it is cleared when that holder is bound again.
     */
    ProductItemViewWithSwipeHolder lastClickedHolder;
    /**
     * Set by showLoading and consumed by the next footer bind, which shows the spinner once and
     * resets it.
     */
    boolean loading = false;


    public boolean showRank = false;
    public boolean swipeEnabled = false;
    /**
     * When true with swipeEnabled, the next product row bound plays a one-time open-and-close
     * swipe hint and clears this flag.
     */
    public boolean hintPending = false;
    /**
     * While true, getItemCount adds one row after the products for the loading footer.
     */
    public boolean hasMore = true;
    /**
     * When false, every entry of getIgcPromotionTag gets its own label instead.
     */
    public boolean showFirstPromotionOnly = true; //default= only display first item
    public boolean showCheckbox = false;
    public String listTitle;
    public String categoryName;
    /**
     * Tracks which row's swipe layout is open so that opening one closes the others; rows register
     * with it at the end of onBindViewHolder.
     */
    SwipeItemRecyclerMangerImpl swipeManager = new SwipeItemRecyclerMangerImpl(this);
    /**
     * Rank badges for positions 0 to 3; every later position reuses the last one.
     */
    int[] rankIcons = {R.mipmap.rank_01, R.mipmap.rank_02, R.mipmap.rank_03, R.mipmap.rank_04};
    private final LayoutInflater inflater;

    /**
     * Builds the per-product state lists through setProducts; listType is kept for tagging the
     * notify-me, wish-list and add-to-bag events.
     */
    public ProductHorizontalItemRecyclerViewAdapter(Context context, ArrayList<Product> productList, int listType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listType = listType;

        setProducts(productList);
    }

    /**
     * Returns the adapter's own list object, so the caller sees later toggles and its edits change
     * what rows show on the next bind.
     */
    public ArrayList<Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Collects products whose flag at the same index is true, in list order; e.g. flags [false,
     * true, true] give products 1 and 2, and nothing checked gives an empty list. Indexes products
     * by checkedStates, so both must have the same length.
     */
    public ArrayList<Product> getSelectedProducts() {
        ArrayList<Product> arr = new ArrayList<Product>();
        for (int i = 0; i < checkedStates.size(); i++) {
            boolean isChecked = checkedStates.get(i);
            if (isChecked) {
                arr.add(products.get(i));
            }
        }
        return arr;
    }

    /**
     * Returns false at the first unchecked flag, otherwise true, which includes an empty list.
     */
    public boolean isAllChecked() {
        for (boolean state : checkedStates) {
            if (state == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the one-shot flag and rebinds everything so the footer row, present only while hasMore
     * is true, shows its spinner.
     */
    public void showLoading() {
        loading = true;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the cache from WishListHelper, one entry per product, and a null list leaves it
     * empty. Call after the wish list changes, since onBindViewHolder draws the heart from this
     * cache rather than from WishListHelper.
     */
    public void refreshWishListStates() {
        wishListStates = new ArrayList<>();
        for (int i = 0; products != null && i < products.size(); i++) {
            wishListStates.add(WishListHelper.isInWishList(products.get(i).getCode()));
        }
        notifyDataSetChanged();
    }

    /**
     * Hides the overlay on the last tapped row once a cart add is reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        if (lastClickedHolder != null) {
            lastClickedHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the overlay after a notify-me add; POSTING runs this on whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNotifyMeAddEvent(NotifyMeAddEvent event) {
        if (lastClickedHolder != null) {
            lastClickedHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the overlay on the row whose add-to-bag listener posted this event;
     * AddProductToCartEvent hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAddToBagEvent(ProductListAddToBagEvent event) {
        if (lastClickedHolder != null) {
            lastClickedHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the overlay on the row whose notify-me listener posted this event; NotifyMeAddEvent
     * hides it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListNotifyMeEvent(ProductListNotifyMeEvent event) {
        if (lastClickedHolder != null) {
            lastClickedHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Type 0 from getItemViewType inflates a product row; any other type inflates the loading
     * footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        if (viewType == 0) {
            View view = inflater.inflate(R.layout.view_horizontal_product_item_with_swipe, viewGroup,
                    false);

            return new ProductItemViewWithSwipeHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_load_more_footer, viewGroup,
                    false);

            return new LoadingViewHolder(view);
        }

    }

    /**
     * Stores the list reference and resets every checkbox to unchecked, one flag per product, so
     * selections never carry over to a new list. A null list gives empty state lists and
     * getItemCount returns 0.
     */
    public void setProducts(ArrayList<Product> products) {
        this.products = products;

        checkedStates = new ArrayList<>();
        for (int i = 0; products != null && i < this.products.size(); i++) {
            checkedStates.add(false);
        }

        refreshWishListStates();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        LogUtil.logDebug("getMeasuredHeight", "getMeasuredHeight312");
        if (products.size() > position) {
            final ProductItemViewWithSwipeHolder itemHolder = (ProductItemViewWithSwipeHolder) viewHolder;
            // This holder now shows another product, so it no longer stands for the last tapped
            // row.
            if (lastClickedHolder == itemHolder) {
                lastClickedHolder = null;
            }
            // The overlay starts hidden on each bind; only a new tap and its event show it again.
            itemHolder.rl_add_disable.setVisibility(View.GONE);

            String imagePath = products.get(position).getImageUrl();
            GlideApp.with(context).load(UrlUtils.toAbsoluteUrl(imagePath)).placeholder(R.mipmap.lorrevo_default_product_image).into(itemHolder.img_view);

            // Rank text is one-based; e.g. position 6 shows "7" with rankIcons[3], while positions
            // 0 to 3 each get their own icon.
            if (showRank) {
                itemHolder.img_rank_icon.setVisibility(View.VISIBLE);
                itemHolder.tv_rank_text.setVisibility(View.VISIBLE);
                itemHolder.tv_rank_text.setText((position + 1) + "");

                if (position < rankIcons.length) {
                    itemHolder.img_rank_icon.setImageResource(rankIcons[position]);
                } else {
                    itemHolder.img_rank_icon.setImageResource(rankIcons[3]);
                }
            } else {
                itemHolder.img_rank_icon.setVisibility(View.GONE);
                itemHolder.tv_rank_text.setVisibility(View.GONE);

            }

            itemHolder.swipe_layout.setSwipeEnabled(swipeEnabled);
            // addSwipeListener adds to a list, so the flag keeps a recycled holder from collecting
            // one listener per bind.
            if (!itemHolder.swipeListenerAdded) {
            itemHolder.swipeListenerAdded = true;
            itemHolder.swipe_layout.addSwipeListener(new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout layout) {
                    // Starting to open one row closes any other open row, and onOpen repeats this
                    // once the row is fully open.
                    swipeManager.closeAllExcept(layout);
                }

                @Override
                public void onStartClose(SwipeLayout layout) {

                }

                @Override
                public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

                }

                @Override
                public void onUpdate(SwipeLayout layout, int leftX, int topY) {

                }

                @Override
                public void onOpen(SwipeLayout layout) {
                    swipeManager.closeAllExcept(layout);
                }

                @Override
                public void onClose(SwipeLayout layout) {

                }
            });
            }

            // Only the first row bound after hintPending is set gets the hint: it opens after 1000
            // ms and SwipeCloseRunnable closes it 1500 ms after that.
            if (swipeEnabled) {
                if (hintPending) {
                    hintPending = false;
                    new Handler().postDelayed(new SwipeAnimationRunnable(this, itemHolder), 1000);
                }
            }

            // Checkbox visibility follows showCheckbox on each bind.
            itemHolder.img_checkbox.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);

            if (products != null) {

                // Guarded because checkedStates is resized only by setProducts.
                if (checkedStates.size() > position) {
                    boolean isChecked = checkedStates.get(position);
                    itemHolder.img_checkbox.setImageResource(isChecked ? R.mipmap.lorrevo_tick_selected : R.mipmap.lorrevo_tick_unselected);
                }

                final Product product = products.get(position);
                String productNameString = "";

                // Brand falls back from brand data to getIgcBrandName, and name from getName to
                // getGtmBaseProductName; either may stay empty, so a product with only a name
                // shows a leading space.
                String brandNameString = "";
                if (product.getBrandData() != null && !TextUtils.isEmpty(product.getBrandData().getName())) {
                    brandNameString = product.getBrandData().getName();
                } else if (!TextUtils.isEmpty(product.getIgcBrandName())) {
                    brandNameString = product.getIgcBrandName();
                }

                if (!TextUtils.isEmpty(product.getName())) {
                    productNameString = product.getName();
                } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
                    productNameString = product.getGtmBaseProductName();
                }

                itemHolder.tv_title.setText(brandNameString + " " + productNameString);

                // mark down price title
                if (product.getIgcMarkDownPrice() == null && product.getIgcOldPrice() == null) {
                    // no mark down or old price, just show normal text style
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // The single-argument setTextAppearance needs API 23 (M); older devices
                        // use the form that takes a context.
                        itemHolder.tv_price.setTextAppearance(R.style.Font_Regular);
                    } else {
                        itemHolder.tv_price.setTextAppearance(context, R.style.Font_Regular);
                    }
                } else {
                    // else bold price
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        itemHolder.tv_price.setTextAppearance(R.style.Font_Bold);
                    } else {
                        itemHolder.tv_price.setTextAppearance(context, R.style.Font_Bold);
                    }
                }

                // always price color = pink
                itemHolder.tv_price.setTextColor(context.getResources().getColor(R.color.shocking_pink));

                //set Price
                Product.setBasePriceMarkDownPriceStyle(itemHolder.tv_original_price, itemHolder.tv_price, product.getPrice(false), product.getPrice(true));

                // Clears labels left from the product this holder showed before.
                itemHolder.ll_promotion_label.removeAllViews();

                // Either one label from getPromotionsFirstTag, or one label per entry of
                // getIgcPromotionTag; a null or empty source adds none.
                if (showFirstPromotionOnly) {
                    if (product.getPromotionsFirstTag() != null && !TextUtils.isEmpty(product.getPromotionsFirstTag())) {
                        View convertView = LayoutInflater.from(context).inflate(R.layout.view_horizontal_product_promotion_item, null, false);
                        TextView tvPromotionLabel = convertView.findViewById(R.id.tv_promotion_label);
                        tvPromotionLabel.setText(product.getPromotionsFirstTag());
                        itemHolder.ll_promotion_label.addView(convertView);
                    }
                } else {
                    if (product.getIgcPromotionTag() != null && product.getIgcPromotionTag().size() > 0) {
                        for (int i = 0; i < product.getIgcPromotionTag().size(); i++) {
                            View convertView = LayoutInflater.from(context).inflate(R.layout.view_horizontal_product_promotion_item, null, false);
                            TextView tvPromotionLabel = convertView.findViewById(R.id.tv_promotion_label);
                            tvPromotionLabel.setText(product.getIgcPromotionTag().get(i));
                            itemHolder.ll_promotion_label.addView(convertView);
                        }
                    }
                }

                // anything other than an empty status, inStock or lowStock counts as out of stock
                String status = product.getStockLevelStatus().getCode();
                // Example: "outOfStock" sets isInStock false, while "LOWSTOCK" keeps it true
                // because the match ignores case.
                boolean isInStock = true;
                if (!TextUtils.isEmpty(status) && !status.equalsIgnoreCase("inStock") && !status.equalsIgnoreCase("lowStock")) {
                    isInStock = false;
                }

                if (!isInStock) {
                    // An out-of-stock row drops its promotion labels and shows only the
                    // out-of-stock tag.
                    itemHolder.ll_promotion_label.removeAllViews();

                    View convertView = LayoutInflater.from(context).inflate(R.layout.view_vertical_product_promotion_item, null, false);
                    TextView tvPromotionLabel = convertView.findViewById(R.id.tv_promotion_label);
                    tvPromotionLabel.setBackgroundResource(R.drawable.btn_general_radius_line_bebebe_bg_09000000);
                    tvPromotionLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
                    tvPromotionLabel.setText(R.string.product_list_out_of_stock_tag);
                    itemHolder.ll_promotion_label.addView(convertView);
                }
                // Label 1 shows an icon loaded from the site base plus this relative path, and is
                // hidden when the path is empty.
                String tagIconUrlPath = product.getPromotionTagIconUrl();
                if (!TextUtils.isEmpty(tagIconUrlPath)) {
                    itemHolder.img_label_1.setVisibility(View.VISIBLE);
                    // add site address

                    String tagIconUrl = "https://www.store.example" + product.getPromotionTagIconUrl();
                    GlideApp.with(context).load(tagIconUrl).placeholder(R.mipmap.label_only_at_lorrevo).into(itemHolder.img_label_1);
                } else {
                    itemHolder.img_label_1.setVisibility(View.GONE);
                }


                // set product image label 2/3
                LogUtil.log("ProductHorizontalItemRecyclerViewAdapter" + new Gson().toJson(product.getIgcExclusiveBrand()));
                // Exclusive or PrivateLabel_OwnedBrand codes, or isSDD, show label 2 and hide
                // label 3; ONLINE_ONLY does the reverse; anything else hides both. Label 1 was
                // just set to VISIBLE or GONE, so each inner branch ends with its label visible.
                // Codes compare ignoring case.
                if ((product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive")) || (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand")) || product.isSDD()) {
                    itemHolder.img_label_3.setVisibility(View.GONE);

                    if (itemHolder.img_label_1.getVisibility() == View.GONE) {
                        itemHolder.img_label_2.setVisibility(View.VISIBLE);
                    } else if (itemHolder.img_label_1.getVisibility() == View.VISIBLE) {
                        itemHolder.img_label_2.setVisibility(View.VISIBLE);
                    }
                } else if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY")) {
                    itemHolder.img_label_2.setVisibility(View.GONE);
                    if (itemHolder.img_label_1.getVisibility() == View.GONE) {
                        itemHolder.img_label_3.setVisibility(View.VISIBLE);
                    } else if (itemHolder.img_label_1.getVisibility() == View.VISIBLE) {
                        itemHolder.img_label_3.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemHolder.img_label_2.setVisibility(View.GONE);
                    itemHolder.img_label_3.setVisibility(View.GONE);
                }
                // The review count is wrapped in parentheses, e.g. 12 reviews shows "(12)".
                itemHolder.rb_rating_star.setRating(product.getAverageRating());
                itemHolder.tv_rate_number.setText("(" + product.getNumberOfReviews() + ")");

                // The lines just below overwrite this icon: the cached wishListStates entry
                // decides the final heart, and a position past the cache's end shows unselected.
                itemHolder.img_add_to_wish_list.setImageResource(isInWishList(product.getCode()) ? R.mipmap.icon_product_heart_selected : R.mipmap.icon_product_heart_unselected);
                if (position < wishListStates.size() && wishListStates.get(position)) {
                    itemHolder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_selected);
                } else {
                    itemHolder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_unselected);
                }

                // Out-of-stock rows swap add-to-bag for notify-me, whose icon shows whether
                // NotifyMeStore already holds the product.
                if (!isInStock) {
                    itemHolder.img_add_to_bag.setVisibility(View.GONE);
                    itemHolder.img_notify_me.setVisibility(View.VISIBLE);
                    if (NotifyMeStore.containsProduct(product)) {
                        itemHolder.img_notify_me.setImageResource(R.mipmap.icon_notify_me_on);
                    } else {
                        itemHolder.img_notify_me.setImageResource(R.mipmap.icon_notifyme_white);
                    }

                    itemHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Recorded before posting so onProductListNotifyMeEvent can show this
                            // row's overlay.
                            lastClickedHolder = itemHolder;
                            LogUtil.logDebug("ProductHorizontalItemRecyclerViewAdapter", "NotifyMeOnClick productCode: " + product.getCode());


                            ProductListNotifyMeEvent productListNotifyMeEvent = new ProductListNotifyMeEvent();
                            productListNotifyMeEvent.setType(listType);
                            productListNotifyMeEvent.setProductId(product.getCode());
                            productListNotifyMeEvent.setProduct(product);
                            productListNotifyMeEvent.setImageView(itemHolder.img_notify_me);
                            // Posting from the main thread delivers this adapter's MAIN-mode
                            // handler at once when it is registered, showing the overlay on
                            // lastClickedHolder.
                            MyApplication.getInstance().eventBus.post(productListNotifyMeEvent);
                        }
                    });
                } else {
                    // In-stock rows hide notify-me; a listener set on an earlier bind stays
                    // attached but the view is gone.
                    itemHolder.img_add_to_bag.setVisibility(View.VISIBLE);
                    itemHolder.img_notify_me.setVisibility(View.GONE);
                }


                // Each listener captures this bind's product, so rebinding the holder replaces
                // them with listeners for the new product.
                itemHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.logDebug("ProductHorizontalItemRecyclerViewAdapter", "productOnClick productCode: " + product.getCode());

                        ProductListOnItemClickEvent productListOnItemClickEvent = new ProductListOnItemClickEvent();
                        productListOnItemClickEvent.setProductId(product.getCode());
                        productListOnItemClickEvent.setProduct(product);
                        MyApplication.getInstance().eventBus.post(productListOnItemClickEvent);
                    }
                });


                itemHolder.img_add_to_wish_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle params = new Bundle();
                        params.putString("fb_currency", "VND");
                        params.putString("fb_content_type", "product");
                        params.putString("fb_content_id", FacebookLogUtils.removeBpPrefix(product.getCode()));
                        // The analytics value is the product price, or 0 when getPrice() is null.
                        double value = product.getPrice() == null ? (double) 0 : product.getPrice().getValue();
                        FacebookLogUtils.logEventWithValue(context, "fb_mobile_add_to_wishlist", params, value);

                        LogUtil.logDebug("ProductHorizontalItemRecyclerViewAdapter", "AddWishListOnClick productCode: " + product.getCode());

                        ProductListAddToWishListEvent productListAddToWishListEvent = new ProductListAddToWishListEvent();
                        productListAddToWishListEvent.setProductId(product.getCode());
                        productListAddToWishListEvent.setProduct(product);
                        productListAddToWishListEvent.type = listType;
                        productListAddToWishListEvent.setImageView(itemHolder.img_add_to_wish_list);
                        LogUtil.log("productId:" + product.getCode());
                        MyApplication.getInstance().eventBus.post(productListAddToWishListEvent);
                    }
                });

                itemHolder.img_add_to_bag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Bundle params = new Bundle();
                        params.putString("fb_content_type", "product");
                        params.putString("fb_content", FacebookLogUtils.toFacebookContentJson(product, 1));
                        params.putString("fb_currency", "VND");
                        params.putString("fb_num_items", "1");
                        double value = product.getPrice() == null ? (double) 0 : product.getPrice().getValue();
                        FacebookLogUtils.logEventWithValue(context, "fb_mobile_add_to_cart", params, value);

                        // Set before posting, because a post from the main thread runs
                        // onProductListAddToBagEvent at once and that handler reads this field.
                        lastClickedHolder = itemHolder;
                        LogUtil.logDebug("ProductHorizontalItemRecyclerViewAdapter", "AddToBagOnClick productCode: " + product.getCode());

                        ArrayList<Product> moveProduct = new ArrayList<>();
                        moveProduct.add(product);

                        ProductListAddToBagEvent productListAddToBagEvent = new ProductListAddToBagEvent();
                        productListAddToBagEvent.type = listType;
                        productListAddToBagEvent.setProduct(product);
                        productListAddToBagEvent.setProductId(product.getCode());
                        // Quantity is 1, matching fb_num_items above.
                        productListAddToBagEvent.setQty(Integer.parseInt("1"));
                        LogUtil.log("111productId:" + product.getCode());

                        LogUtil.log("tap:" + listType + "; productId:" + product.getCode());
                        LogUtil.log("productId:" + product.getCode());
                        MyApplication.getInstance().eventBus.post(productListAddToBagEvent);

                    }
                });

                // Only posts the request; the adapter removes nothing itself, so the list changes
                // only through setProducts.
                itemHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.logDebug("ProductHorizontalItemRecyclerViewAdapter", "DeleteOnClick productCode: " + product.getCode());

                        ProductListDeleteOnClickEvent productListDeleteOnClickEvent = new ProductListDeleteOnClickEvent();
                        productListDeleteOnClickEvent.setProductId(product.getCode());
                        productListDeleteOnClickEvent.setProduct(product);
                        LogUtil.log("productId:" + product.getCode());
                        MyApplication.getInstance().eventBus.post(productListDeleteOnClickEvent);
                    }
                });


                itemHolder.img_checkbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Flips the flag at the position captured at bind time and rebinds only
                        // that row; the posted event carries no data, so listeners must query the
                        // adapter for the new selection.
                        checkedStates.set(position, !checkedStates.get(position));
                        notifyItemChanged(position);

                        ProductListCheckBoxClickEvent productListCheckBoxClickEvent = new ProductListCheckBoxClickEvent();
                        MyApplication.getInstance().eventBus.post(productListCheckBoxClickEvent);

                    }
                });
            }

            // Hands the row and its position to swipeManager so it can track open state per
            // position.
            swipeManager.bindView(itemHolder.itemView, position);

        } else {
            // The footer shows its spinner for one bind after showLoading, then resets the flag so
            // later binds hide it.
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            if (!loading) {
                loadingViewHolder.rl_loading.setVisibility(View.GONE);
            } else {
                loadingViewHolder.rl_loading.setVisibility(View.VISIBLE);
                loading = false;
            }
        }

    }

    /**
     * Type 0 for product rows, 1 for any position at or past products.size(); e.g. with 5 products
     * and hasMore, position 5 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        int t = 0;
        if (products.size() > position) {
            t = 0;
        } else {
            t = 1;
        }

        return t;
    }

    /**
     * One extra position for the footer while hasMore is true; null products means no rows at all,
     * footer included.
     */
    @Override
    public int getItemCount() {
        if (products == null) {
            return 0;
        }

        if (hasMore) {
            return products.size() + 1;
        } else {
            return products.size();
        }
    }

    /**
     * Live lookup, unlike the cached wishListStates that the heart icon uses.
     */
    public boolean isInWishList(String productId) {
        return WishListHelper.isInWishList(productId);
    }

    /**
     * Caller-supplied list kind, copied into notify-me, wish-list and add-to-bag events.
     */
    int listType;

    //toggle method
    public void setAllChecked(boolean isChecked) {

        // Sets every flag and rebinds all rows; the list length does not change.
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Positions double as ids, so a product's id changes when rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every row uses the same SwipeLayout id, which swipeManager looks up inside each item view.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    /**
     * Holds the views of one product row; its fields are filled by the generated _ViewBinding
     * class when ButterKnife.bind runs in the constructor.
     */
    public static class ProductItemViewWithSwipeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.swipe_layout)
        SwipeLayout swipe_layout;
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_rank_icon)
        ImageView img_rank_icon;
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_promotion_label)
        LinearLayout ll_promotion_label;
        @BindView(R.id.tv_out_of_stock)
        TextView tv_out_of_stock;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.rb_rating_star)
        RatingBar rb_rating_star;
        @BindView(R.id.tv_rate_number)
        TextView tv_rate_number;
        @BindView(R.id.img_add_to_wish_list)
        ImageView img_add_to_wish_list;
        @BindView(R.id.img_add_to_bag)
        ImageView img_add_to_bag;
        @BindView(R.id.img_notify_me)
        ImageView img_notify_me;
        @BindView(R.id.btnDelete)
        LinearLayout btnDelete;
        @BindView(R.id.img_checkbox)
        ImageView img_checkbox;
        @BindView(R.id.tv_rank_text)
        TextView tv_rank_text;
        @BindView(R.id.img_label_1)
        ImageView img_label_1;
        @BindView(R.id.img_label_2)
        ImageView img_label_2;
        @BindView(R.id.img_label_3)
        ImageView img_label_3;
        @BindView(R.id.rl_add_disable)
        RelativeLayout rl_add_disable;
        /**
         * Set once the swipe listener is attached and kept across rebinds for the holder's
         * lifetime.
         */
        boolean swipeListenerAdded;

        ProductItemViewWithSwipeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Footer row whose rl_loading visibility is set on each bind from the loading flag.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pb_loading)
        ProgressBar pb_loading;
        @BindView(R.id.rl_loading)
        RelativeLayout rl_loading;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
