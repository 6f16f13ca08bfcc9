/*
 * Shows up to four products from a list of entries as vertical cards in a RecyclerView.
 * onBindViewHolder fills each card from the entry's Product (title, price style, image, promotion
 * tag, badges, rating and wish-list heart) and turns taps into events posted on the application
 * event bus, with no handling here. Wish-list state is cached per position in wishListFlags by
 * initWishListState. A tap on add to bag or notify me records the tapped holder in currentHolder,
 * and the subscriber methods later show or hide that holder's rl_add_disable overlay as the
 * matching events arrive, provided the adapter is registered with the bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.EntryProductAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.updateEvent.ProductListNotifyMeEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeAddEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.FacebookLogUtils;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.NotifyMeStore;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.android.viewmodel.EventViewModel;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductVerticalItemWithEntryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Read on every bind; only the first four entries are displayed, but wish-list flags are built
     * for all of them.
     */
    ArrayList<Entry> entries;
    boolean fullWidth;
    /**
     * Copied into the list events so subscribers can tell which list posted them.
     */
    int listType;
    /**
     * Read when the add-to-bag icon is tapped, not at bind time, so setEntryMode takes effect for
     * rows already on screen.
     */
    private boolean entryMode = false;
    boolean wishListToggled = false;
    /**
     * One flag per entry index, rebuilt only by initWishListState; this flag is what finally
     * decides the heart icon in onBindViewHolder.
     */
    ArrayList<Boolean> wishListFlags = new ArrayList<>();
    /**
     * The holder whose add-to-bag or notify-me icon was tapped last. The event handlers change
     * only this one holder's overlay, and it stays null until the first such tap.
     */
    ProductItemViewHolder currentHolder;

    public ProductVerticalItemWithEntryRecyclerViewAdapter(Context context, ArrayList<Entry> entries, boolean fullWidth, int listType) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fullWidth = fullWidth;
        this.entries = entries;
        this.listType = listType;
        initWishListState();
    }

    /**
     * Asks WishListHelper about each entry's product code, stores the answers in index order, then
     * redraws every row. Call it after the entries or the wish lists change, because binding reads
     * these cached flags instead of checking again.
     */
    public void initWishListState() {
        wishListFlags = new ArrayList<>();
        if(entries != null) {
            for(int i = 0; i < entries.size(); i++) {
                boolean isSelected = WishListHelper.isWishListed(entries.get(i).getProduct().getCode());
                wishListFlags.add(isSelected);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * AddProductToCartEvent hides the overlay that the add-to-bag tap showed; MAIN delivers the
     * event on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        if (currentHolder != null) {
            currentHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other constructor, this one does not call initWishListState, so wishListFlags
     * stays empty and every heart binds as unselected until initWishListState is called.
     */
    public ProductVerticalItemWithEntryRecyclerViewAdapter(Context context, ArrayList<Entry> entries, boolean fullWidth, int listType, EventViewModel mEventViewModel) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fullWidth = fullWidth;
        this.entries = entries;
        this.listType = listType;
    }

    /**
     * NotifyMeAddEvent hides the overlay again; with POSTING, this handler runs on the thread that
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNotifyMeAddEvent(NotifyMeAddEvent event) {
        if (currentHolder != null) {
            currentHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * The two list events handled here are posted by this adapter's own click listeners right
     * after currentHolder is set, so the overlay appears on the tapped card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAddToBagEvent(ProductListAddToBagEvent event) {
        if (currentHolder != null) {
            currentHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListNotifyMeEvent(ProductListNotifyMeEvent event) {
        if (currentHolder != null) {
            currentHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    public void setEntryMode(boolean entryMode) {
        this.entryMode = entryMode;
    }

    // At most four products are shown.
    @Override
    public int getItemCount() {
        // For example, 7 entries give 4 rows, 3 entries give 3, and a null list gives 0.
        if(entries == null) {
            return 0;
        } else {
            return entries.size() <= 4 ? entries.size() : 4;
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot and not the product in it.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        return new ProductItemViewHolder(inflater.inflate(R.layout.view_vertical_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) holder;
        if (fullWidth) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            productItemViewHolder.ll_root_view.setLayoutParams(layoutParams);
        }
        if (entries != null && entries.size() > 0) {
            final Product product = entries.get(position).getProduct();
            // The brand comes from brand data first, then the igc brand name, else empty; the name
            // comes from getName, then the GTM base name. With no brand and the name Lipstick, the
            // title gets a leading space, because the space is always added between the two parts.
            String brandName = "";
            if (product.getBrandData() != null && !TextUtils.isEmpty(product.getBrandData().getName())) {
                brandName = product.getBrandData().getName();
            } else if (!TextUtils.isEmpty(product.getIgcBrandName())) {
                brandName = product.getIgcBrandName();
            } else {
                brandName = "";
            }
            String name = "";
            if (!TextUtils.isEmpty(product.getName())) {
                name = product.getName();
            } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
                name = product.getGtmBaseProductName();
            }
            String fullName = brandName + " " + name;
            productItemViewHolder.tv_title.setText(fullName);
            // The price is bold when either a markdown price or an old price exists, and regular
            // otherwise. API 23 and up has setTextAppearance(int), while older releases need the
            // overload that takes a Context.
            if (product.getIgcMarkDownPrice() != null || product.getIgcOldPrice() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    productItemViewHolder.tv_price.setTextAppearance(R.style.Font_Bold);
                } else {
                    productItemViewHolder.tv_price.setTextAppearance(context, R.style.Font_Bold);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    productItemViewHolder.tv_price.setTextAppearance(R.style.Font_Regular);
                } else {
                    productItemViewHolder.tv_price.setTextAppearance(context, R.style.Font_Regular);
                }
            }
            // Set after the text appearance, so a text colour defined in the style cannot replace
            // the pink.
            productItemViewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.shocking_pink));
            String amazingImageUrl = UrlUtils.toAbsoluteUrl(product.getImageUrl());
            // A relative image URL is made absolute first, and the placeholder shows while the
            // image loads.
            GlideApp.with(context).load(amazingImageUrl).placeholder(R.mipmap.lorrevo_default_product_image).into(productItemViewHolder.img_view);
            Product.setBasePriceMarkDownPriceStyle(productItemViewHolder.tv_original_price, productItemViewHolder.tv_price, product.getPrice(false), product.getPrice(true));
            View promotionView;
            TextView tvPromotionLabel;

            // Reset on every bind because the holder may be recycled from a card whose last branch
            // left the container INVISIBLE; removeAllViews drops the previous card's tag so tags
            // never pile up.
            productItemViewHolder.ll_promotion_label.setVisibility(View.VISIBLE);
            productItemViewHolder.ll_promotion_label.removeAllViews();

            // Out of stock wins over promotion tags: a stock status code equal to outofStock,
            // ignoring case, gives a grey outlined label with black out-of-stock text.
            if (product !=  null && product.getStock() != null && product.getStock().getStockLevelStatus() != null && "outofStock"
                    .equalsIgnoreCase(product.getStock().getStockLevelStatus().getCode())) {
               promotionView = LayoutInflater.from(context).inflate(R.layout.view_vertical_product_promotion_item, null, false);
               tvPromotionLabel = (TextView) promotionView.findViewById(R.id.tv_promotion_label);
                tvPromotionLabel.setBackgroundResource(R.drawable.btn_general_radius_line_bebebe_bg_09000000);
                tvPromotionLabel.setTextColor(ContextCompat.getColor(context, R.color.black));
                tvPromotionLabel.setText(R.string.product_list_out_of_stock_tag);
                productItemViewHolder.ll_promotion_label.addView(promotionView);
            }else if (product.getPromotionTags() != null && product
                    .getPromotionTags().size() > 0 && !TextUtils
                    .isEmpty(product.getPromotionTags().get(0).getTag())) {
                // Otherwise only the first promotion tag is shown, and only when its text is
                // non-empty.
                promotionView = inflater.inflate(R.layout.view_vertical_product_promotion_item, null);
                tvPromotionLabel = (TextView) promotionView.findViewById(R.id.tv_promotion_label);
                tvPromotionLabel.setText(product.getPromotionTags().get(0).getTag());
                productItemViewHolder.ll_promotion_label.addView(promotionView);
            } else {
                // With no label, an empty tag is still inflated and the container is made
                // INVISIBLE rather than GONE, so it keeps its space on the card.
                promotionView = inflater.inflate(R.layout.view_vertical_product_promotion_item, null);
                productItemViewHolder.ll_promotion_label.addView(promotionView);
                productItemViewHolder.ll_promotion_label.setVisibility(View.INVISIBLE);
            }

            // The icon path is appended to the shop host. Label 1 is shown only when a path
            // exists, and its visibility then picks the size of label 2 or label 3 below.
            if (!TextUtils.isEmpty(product.getPromotionTagIconUrl())) {
                productItemViewHolder.img_label_1.setVisibility(View.VISIBLE);

                String tagurl =
                        "https://www.store.example" + product.getPromotionTagIconUrl();
                GlideApp.with(context).load(tagurl)
                        .placeholder(R.mipmap.label_only_at_lorrevo).into(productItemViewHolder.img_label_1);
            } else {
                productItemViewHolder.img_label_1.setVisibility(View.GONE);
            }
            LogUtil.log("ProductVerticalItemWithEntryRecyclerViewAdapter"+new Gson().toJson(product.getIgcExclusiveBrand()));

            // Because && binds tighter than ||, this reads as an Exclusive code, or a
            // PrivateLabel_OwnedBrand code, or an SDD product. At most one of labels 2 and 3 is
            // shown: these cases show label 2, ONLINE_ONLY shows label 3, and anything else hides
            // both.
            if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand()
                    .getCode().equalsIgnoreCase("Exclusive") || product
                    .getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand()
                    .getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand") || (product
                    .isSDD())) {
                // The density is multiplied before casting to int. At 2.75 a 30 dp badge becomes
                // 82 px, and at 3.0 it becomes 90 px.
                float scalar = context.getResources().getDisplayMetrics().density;
                productItemViewHolder.img_label_3.setVisibility(View.GONE);
                // The badge is 30 dp when it stands alone and 20 dp when it sits beside label 1.
                if (productItemViewHolder.img_label_1.getVisibility() == View.GONE) {
                    productItemViewHolder.img_label_2.setVisibility(View.VISIBLE);
                    // requestLayout only schedules a layout pass, so the sizes written just after
                    // it still apply when that pass runs.
                    productItemViewHolder.img_label_2.requestLayout();
                    productItemViewHolder.img_label_2.getLayoutParams().height = (int) (scalar * 30);
                    productItemViewHolder.img_label_2.getLayoutParams().width = (int) (scalar * 30);
                } else if (productItemViewHolder.img_label_1.getVisibility() == View.VISIBLE) {
                    productItemViewHolder.img_label_2.setVisibility(View.VISIBLE);
                    productItemViewHolder.img_label_2.requestLayout();
                    productItemViewHolder.img_label_2.getLayoutParams().height = (int) (scalar * 20);
                    productItemViewHolder.img_label_2.getLayoutParams().width = (int) (scalar * 20);
                }
            } else if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand()
                    .getCode().equalsIgnoreCase("ONLINE_ONLY")) {
                float scalar = context.getResources().getDisplayMetrics().density;
                productItemViewHolder.img_label_2.setVisibility(View.GONE);
                if (productItemViewHolder.img_label_1.getVisibility() == View.GONE) {
                    productItemViewHolder.img_label_3.setVisibility(View.VISIBLE);
                    productItemViewHolder.img_label_3.requestLayout();
                    productItemViewHolder.img_label_3.getLayoutParams().height = (int) (scalar * 30);
                    productItemViewHolder.img_label_3.getLayoutParams().width = (int) (scalar * 30);
                } else if (productItemViewHolder.img_label_1.getVisibility() == View.VISIBLE) {
                    productItemViewHolder.img_label_3.setVisibility(View.VISIBLE);
                    productItemViewHolder.img_label_3.requestLayout();
                    productItemViewHolder.img_label_3.getLayoutParams().height = (int) (scalar * 20);
                    productItemViewHolder.img_label_3.getLayoutParams().width = (int) (scalar * 20);
                }
            } else {
                productItemViewHolder.img_label_2.setVisibility(View.GONE);
                productItemViewHolder.img_label_3.setVisibility(View.GONE);
            }
            
            // The review count is wrapped in brackets, so 12 reviews shows as (12).
            productItemViewHolder.rb_rating_star.setRating(product.getAverageRating());
            productItemViewHolder.tv_rate_number.setText("(" + product.getNumberOfReviews() + ")");

            productItemViewHolder.img_add_to_wish_list.setImageResource(isInWishList(product.getCode()) ? R.mipmap.icon_product_heart_selected : R.mipmap.icon_product_heart_unselected);

            // The cached flag decides the heart last. A position beyond the cached list, as when
            // entries grew since the last initWishListState, shows the unselected heart.
            if(position < wishListFlags.size() && wishListFlags.get(position)) {
                productItemViewHolder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_selected);
            } else {
                productItemViewHolder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_unselected);
            }
            
            // Any non-empty status code other than inStock, compared without case, swaps add to
            // bag for notify me, while a missing or empty code keeps add to bag. This reads
            // getStockLevelStatus on the product, not on the stock object used for the label
            // above.
            if (product.getStockLevelStatus() != null && !TextUtils
                    .isEmpty(product.getStockLevelStatus().getCode()) && !product
                    .getStockLevelStatus().getCode().equalsIgnoreCase("inStock")) {
                productItemViewHolder.img_notify_me.setVisibility(View.VISIBLE);
                productItemViewHolder.img_add_to_bag.setVisibility(View.GONE);
                // Products already in NotifyMeStore get the on icon and a null listener, which
                // also drops any listener left on a recycled holder.
                if (NotifyMeStore.containsProduct(product)) {
                    productItemViewHolder.img_notify_me
                            .setImageResource(R.mipmap.icon_notify_me_on);
                    productItemViewHolder.img_notify_me.setOnClickListener(null);
                } else {
                    productItemViewHolder.img_notify_me
                            .setImageResource(R.mipmap.icon_notifyme_white);
                    productItemViewHolder.img_notify_me.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Stored before posting, so the notify-me handler shows the
                                    // overlay on this card.
                                    currentHolder = productItemViewHolder;
                                    ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                                    event.setType(listType);
                                    event.setProductId(product.getCode());
                                    event.setProduct(product);
                                    event.setImageView((ImageView)v);
                                    MyApplication.getInstance().eventBus.post(event);
                                }
                            });
                }
            } else {
                productItemViewHolder.img_add_to_bag.setVisibility(View.VISIBLE);
                productItemViewHolder.img_notify_me.setVisibility(View.GONE);
                productItemViewHolder.img_add_to_bag
                        .setImageResource(R.mipmap.icon_product_add_to_bag);
                productItemViewHolder.img_add_to_bag.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                currentHolder = productItemViewHolder;
                                // In entry mode only the product code is sent, in a different
                                // event type; otherwise the list type and the product go with it.
                                if (entryMode) {
                                    EntryProductAddToBagEvent event
                                            = new EntryProductAddToBagEvent();
                                    event.setProductId(product.getCode());
                                    MyApplication.getInstance().eventBus.post(event);
                                } else {
                                    ProductListAddToBagEvent event = new ProductListAddToBagEvent();
                                    event.type = listType;
                                    event.setProduct(product);
                                    LogUtil.log("tap:" + listType + "; productId:" + product
                                            .getCode());
                                    event.setProductId(product.getCode());
                                    MyApplication.getInstance().eventBus.post(event);
                                }

                                // Logged in both modes after posting: one item in VND, valued at
                                // the product price, or 0 when the price is missing.
                                Bundle parameters;
                                parameters = new Bundle();
                                parameters
                                        .putString("fb_content_type", "product");
                                parameters.putString("fb_content",
                                        FacebookLogUtils
                                                .toFacebookContentJson(product, 1));
                                parameters.putString("fb_currency", "VND");
                                parameters.putString("fb_num_items", "1");
                                double value = product.getPrice() == null ? 0
                                        : product.getPrice().getValue();
                                FacebookLogUtils.logEventWithValue(context,
                                        "fb_mobile_add_to_cart",
                                        parameters, value);
                            }
                        });
            }
            // A tap anywhere on the card is forwarded as an event carrying the product and its
            // code.
            productItemViewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                    event.setProductId(product.getCode());
                    event.setProduct(product);
                    MyApplication.getInstance().eventBus.post(event);
                }
            });

            productItemViewHolder.img_add_to_wish_list.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The add-to-wishlist analytics event is logged on every tap, whatever
                            // the heart currently shows, with a content id passed through
                            // removeBpPrefix.
                            Bundle parameters;
                            parameters = new Bundle();
                            parameters
                                    .putString("fb_content_type", "product");
                            parameters.putString("fb_content_id",
                                    com.lorrevo.android.utils.FacebookLogUtils
                                            .removeBpPrefix(product.getCode()));
                            parameters.putString("fb_currency", "VND");
                            double value = product.getPrice() == null ? 0
                                    : product.getPrice().getValue();
                            FacebookLogUtils.logEventWithValue(context, "fb_mobile_add_to_wishlist", parameters, value);
                            // A single flag for the whole adapter, flipped by a tap on any card's
                            // heart.
                            wishListToggled = !wishListToggled;
                            LogUtil.logDebug("vn", "AddWishListOnClick productCode: " + product
                                    .getCode());
                            ProductListAddToWishListEvent event = new ProductListAddToWishListEvent();
                            event.setProductId(product.getCode());
                            event.setProduct(product);
                            event.type = listType;
                            // The heart's ImageView travels with the event. wishListFlags is not
                            // updated here, so a rebind shows the cached state until
                            // initWishListState runs.
                            event.setImageView(((ProductItemViewHolder)holder).img_add_to_wish_list);
                            MyApplication.getInstance().eventBus.post(event);
                        }

                    });
        }
    }

    /**
     * Scans every entry of every wish list and compares codes after CommonUtils.normalizeCode,
     * ignoring case. It returns true at the first match, and false when the lists are null or
     * productCode is null.
     */
    public boolean isInWishList(String productCode) {
        ArrayList<GetWishListResponse> lsitGroup = WishListHelper.getWishLists();
        if(lsitGroup != null) {
            for(int i = 0; i < lsitGroup.size(); i++) {
                for(int j = 0; j < lsitGroup.get(i).getEntries().size(); j++) {
                    if(productCode != null && CommonUtils.normalizeCode(productCode).equalsIgnoreCase(CommonUtils.normalizeCode(lsitGroup.get(i).getEntries().get(j).getProduct().getCode()))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Its fields are filled by the generated _ViewBinding class when ButterKnife.bind runs in the
     * constructor, so they are set once the holder exists.
     */
    public static class ProductItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.tv_brand_name)
        TextView tv_brand_name;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_promotion_label)
        LinearLayout ll_promotion_label;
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
        @BindView(R.id.img_notify_me)
        ImageView img_notify_me;
        @BindView(R.id.img_add_to_bag)
        ImageView img_add_to_bag;
        @BindView(R.id.img_label_1)
        ImageView img_label_1;
        @BindView(R.id.img_label_2)
        ImageView img_label_2;
        @BindView(R.id.img_label_3)
        ImageView img_label_3;
        @BindView(R.id.rl_add_disable)
        RelativeLayout rl_add_disable;

        ProductItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
