/*
 * Shows products in a RecyclerView with one row per product. While hasMore is true a loading
 * footer row follows the products, and while the product list is null six unbound rows are shown.
 * onBindViewHolder fills each row from its Product and wires clicks that post item, wish-list,
 * add-to-bag and notify-me events on the application event bus instead of acting directly. While
 * the adapter is registered on that bus, its own subscribers show or hide the disabling overlay on
 * currentHolder, the row whose add-to-bag or notify-me button was tapped last. wishListFlags
 * caches wish-list state per position and is only refreshed by rebuildWishListFlags.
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
import android.widget.ProgressBar;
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
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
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

public class ProductVerticalItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When false, the list has exactly products.size() rows and no footer.
     */
    public boolean hasMore = true;
    /**
     * Chooses the promotion label mode in onBindViewHolder. True shows at most the first tag, and
     * false shows one label per entry of getIgcPromotionTag. Out-of-stock rows ignore it.
     */
    public boolean showFirstPromotionTagOnly = true;
    boolean fullWidthItems;
    boolean wishListToggled = false;
    ArrayList<Product> products;
    /**
     * One-shot flag: showLoadingFooter sets it, and it is cleared when the footer row is bound
     * with the spinner visible.
     */
    boolean loadingMore = false;
    /**
     * Wish-list state per position, parallel to products. Only rebuildWishListFlags fills it, so
     * it can be shorter than products after setProducts.
     */
    ArrayList<Boolean> wishListFlags = new ArrayList<>();
    /**
     * Row whose add-to-bag or notify-me button was tapped last; the subscribers below toggle its
     * rl_add_disable overlay. It is cleared when that holder is rebound, so a late event does not
     * cover whatever product the holder shows next.
     */
    ProductItemViewHolder currentHolder;
    /**
     * Copied into the notify-me, wish-list and add-to-bag events; the item click event does not
     * carry it.
     */
    int listType;

    private final LayoutInflater inflater;
    private final Context context;


    /**
     * Runs on the main thread. When the tap handler posts from the main thread, this runs during
     * that post, after currentHolder was set, and shows the overlay on the tapped row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAddToBagEvent(ProductListAddToBagEvent event) {

        if(currentHolder != null) {
            currentHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListNotifyMeEvent(ProductListNotifyMeEvent event) {

        if(currentHolder != null) {
            currentHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hides the overlay once a notify-me add is reported. POSTING mode runs it on whichever thread
     * posted the event, unlike the other three subscribers.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNotifyMeAddEvent(NotifyMeAddEvent event) {

        if(currentHolder != null) {
            currentHolder.rl_add_disable.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the overlay once adding to the cart is reported; it pairs with
     * onProductListAddToBagEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {

        if(currentHolder != null) {
            currentHolder.rl_add_disable.setVisibility(View.GONE);
        }

    }

    /**
     * Builds wishListFlags right away, querying WishListHelper once per product; products may be
     * null.
     */
    public ProductVerticalItemRecyclerViewAdapter(Context context, ArrayList<Product> products, boolean fullWidthItems, int listType) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fullWidthItems = fullWidthItems;
        this.products = products;
        this.listType = listType;
        rebuildWishListFlags();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 is a product row. Any other value, in practice 1 from getItemViewType, is the
        // loading footer.
        if (viewType == 0)
            return new ProductItemViewHolder(inflater.inflate(R.layout.view_vertical_product_item, parent, false));
        else
            return new LoadingViewHolder(inflater.inflate(R.layout.view_load_more_footer, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // With no list, every position is a product row, matching the six rows from getItemCount.
        // Example: with 10 products, positions 0 to 9 give 0 and position 10, the footer, gives 1.
        if(products == null)
            return 0;

        if(products.size() > position)
            return 0;
        else
            return 1;

    }

    /**
     * Sets the one-shot flag and refreshes every row so the footer is rebound and shows its
     * spinner. It has a visible effect only while hasMore keeps the footer row in the list.
     */
    public void showLoadingFooter() {
        loadingMore = true;
        notifyDataSetChanged();
    }

    /**
     * Replaces the flag list instead of clearing it, with one WishListHelper lookup per product
     * code in list order; a null list leaves it empty. It then refreshes every row so the hearts
     * follow the new flags.
     */
    public void rebuildWishListFlags() {

        wishListFlags = new ArrayList<>();

        int index = 0;

        while (products != null && index < products.size()) {
            wishListFlags.add(WishListHelper.isInWishList(products.get(index).getCode()));
            index++;
        }

        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // While the list is null, the six rows stay as inflated, with no data bound.
        if(products == null)
            return;

        // Footer row: positions at or past the product count exist only when hasMore is true. The
        // spinner shows once per showLoadingFooter call because the flag is reset here, and later
        // rebinds hide it.
        if (products.size() <= position) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            if (!loadingMore) {
                loadingViewHolder.rl_loading.setVisibility(View.GONE);
            } else {
                loadingViewHolder.rl_loading.setVisibility(View.VISIBLE);
                loadingMore = false;
            }
            return;
        }

        final ProductItemViewHolder productItemViewHolder = (ProductItemViewHolder) holder;
        // A recycled holder may still be the tapped one. Dropping it stops a late result event
        // from touching the product now bound here.
        if (currentHolder == productItemViewHolder) {
            currentHolder = null;
        }
        // Holders are reused, so any overlay left from an earlier tap is reset on every bind.
        productItemViewHolder.rl_add_disable.setVisibility(View.GONE);

        // Replaces the root's layout params so the row takes the full parent width, with height
        // wrapping the content.
        if (fullWidthItems) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            productItemViewHolder.ll_root_view.setLayoutParams(layoutParams);
        }

        if (products != null && products.size() > 0) {
            // The image URL is made absolute before loading, and the placeholder shows while the
            // image loads.
            String productImageUrl = products.get(position).getImageUrl();
            GlideApp.with(context)
                    .load(UrlUtils.toAbsoluteUrl(productImageUrl))
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(productItemViewHolder.img_view);
        }

        final Product product = products.get(position);

        String brandName = "";
        String productName = "";

        // The brand falls back from the brand data name to the IGC brand name, then to an empty
        // string. The product name likewise falls back to the GTM base name.
        if (product.getBrandData() != null && !TextUtils.isEmpty(product.getBrandData().getName())) {
            brandName = product.getBrandData().getName();
        } else if (!TextUtils.isEmpty(product.getIgcBrandName())) {
            brandName = product.getIgcBrandName();
        }

        if (!TextUtils.isEmpty(product.getName())) {
            productName = product.getName();
        } else if (!TextUtils.isEmpty(product.getGtmBaseProductName())) {
            productName = product.getGtmBaseProductName();
        }

        // Char concatenation puts one space between the parts. With an empty brand and the name
        // "Lipstick", the title is " Lipstick" with a leading space. The whole title goes into
        // tv_brand_name, while tv_title stays INVISIBLE and still takes up its space.
        String title = brandName + ' ' + productName;
        productItemViewHolder.tv_brand_name.setText(title);
        productItemViewHolder.tv_title.setVisibility(View.INVISIBLE);
        productItemViewHolder.tv_brand_name.setVisibility(View.VISIBLE);

        // 是否有折扣显示高亮
        if (product.getIgcMarkDownPrice() != null || product.getIgcOldPrice() != null) {
            // The int-only setTextAppearance overload exists from API 23; older versions need the
            // Context overload.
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

        // 设置字体颜色
        productItemViewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.shocking_pink));

        // price
        Product.setBasePriceMarkDownPriceStyle(productItemViewHolder.tv_original_price,
                productItemViewHolder.tv_price,
                product.getPrice(false),
                product.getPrice(true));

        // inStock
        String stockStatusDisplayName = product.getStockLevelStatus().getCode();
        // Only a non-empty code other than inStock or lowStock, compared ignoring case, marks the
        // product out of stock. "outOfStock" gives false, and an empty code gives true.
        // getStockLevelStatus must not return null here.
        boolean isInStock = true;
        if (!TextUtils.isEmpty(stockStatusDisplayName)
                && !stockStatusDisplayName.equalsIgnoreCase("inStock")
                && !stockStatusDisplayName.equalsIgnoreCase("lowStock")) {
            isInStock = false;
        }

        // promotionTag
        productItemViewHolder.ll_promotion_label.removeAllViews();
        // Out-of-stock rows show a single black out-of-stock label on its own background instead
        // of promotion tags.
        if (!isInStock) {
            View promotionItemView = LayoutInflater.from(context).inflate(R.layout.view_vertical_product_promotion_item, null, false);
            TextView tv_promotion_label = promotionItemView.findViewById(R.id.tv_promotion_label);
            promotionItemView.setVisibility(View.VISIBLE);
            tv_promotion_label.setBackgroundResource(R.drawable.btn_general_radius_line_bebebe_bg_09000000);
            tv_promotion_label.setTextColor(ContextCompat.getColor(context, R.color.black));
            tv_promotion_label.setText(R.string.product_list_out_of_stock_tag);
            productItemViewHolder.ll_promotion_label.addView(promotionItemView);
        } else if (showFirstPromotionTagOnly) {
            View promotionItemView = LayoutInflater.from(context).inflate(R.layout.view_vertical_product_promotion_item, null, false);
            TextView tv_promotion_label = promotionItemView.findViewById(R.id.tv_promotion_label);

            // An empty first tag still adds the view, as INVISIBLE, so the label row keeps its
            // space.
            if (product.getPromotionsFirstTag() != null && !TextUtils.isEmpty(product.getPromotionsFirstTag())) {
                promotionItemView.setVisibility(View.VISIBLE);
                tv_promotion_label.setText(product.getPromotionsFirstTag());
            } else {
                promotionItemView.setVisibility(View.INVISIBLE);
            }

            productItemViewHolder.ll_promotion_label.addView(promotionItemView);
        } else if (product.getIgcPromotionTag() != null && product.getIgcPromotionTag().size() > 0) {
            // One inflated label per tag, in list order; three tags give the container three
            // children.
            int index = 0;
            while (index < product.getIgcPromotionTag().size()) {
                View promotionItemView = LayoutInflater.from(context).inflate(R.layout.view_vertical_product_promotion_item, null, false);
                TextView tv_promotion_label = promotionItemView.findViewById(R.id.tv_promotion_label);
                tv_promotion_label.setText(product.getIgcPromotionTag().get(index));
                productItemViewHolder.ll_promotion_label.addView(promotionItemView);
                index++;
            }
        } else {
            // With no tags at all, an invisible label keeps the same space that rows with a tag
            // use.
            View promotionItemView = LayoutInflater.from(context).inflate(R.layout.view_vertical_product_promotion_item, null, false);
            promotionItemView.setVisibility(View.INVISIBLE);
            productItemViewHolder.ll_promotion_label.addView(promotionItemView);
        }

        // label 1
        if (!TextUtils.isEmpty(product.getPromotionTagIconUrl())) {
            productItemViewHolder.img_label_1.setVisibility(View.VISIBLE);

            String promotionTagIconUrl = product.getPromotionTagIconUrl();
            GlideApp.with(context)
                    .load("https://www.shop.example" + promotionTagIconUrl)
                    .placeholder(R.mipmap.label_only_at_lorrevo)
                    .into(productItemViewHolder.img_label_1);
        } else {
            productItemViewHolder.img_label_1.setVisibility(View.GONE);
        }
        LogUtil.log(ProductVerticalItemRecyclerViewAdapter.class.getSimpleName() + new Gson().toJson(product.getIgcExclusiveBrand()));
        // label 2,3
        if ((product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive"))
                || (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand"))
                || product.isSDD()) {

            // The density is multiplied before the cast to int. At a density of 2.75 the size
            // becomes 2.75 × 40 = 110 px.
            float density = context.getResources().getDisplayMetrics().density;
            // Exclusive, private-label and SDD products use label 2 and hide label 3. This branch
            // is tested first, so an SDD product whose code is ONLINE_ONLY gets label 2. The code
            // of getIgcExclusiveBrand must be non-null whenever the brand object is present.
            productItemViewHolder.img_label_3.setVisibility(View.GONE);

            // Label 1 was just set to VISIBLE or GONE, so one of these two branches always runs.
            // The label is 40 dp when it stands alone and 20 dp beside label 1; at density 2.75,
            // 2.75 × 20 = 55 px.
            if (productItemViewHolder.img_label_1.getVisibility() == View.GONE) {
                productItemViewHolder.img_label_2.setVisibility(View.VISIBLE);
                productItemViewHolder.img_label_2.requestLayout();
                productItemViewHolder.img_label_2.getLayoutParams().height = (int) (density * 40);
                productItemViewHolder.img_label_2.getLayoutParams().width = (int) (density * 40);
            } else if (productItemViewHolder.img_label_1.getVisibility() == View.VISIBLE) {
                productItemViewHolder.img_label_2.setVisibility(View.VISIBLE);
                productItemViewHolder.img_label_2.requestLayout();
                productItemViewHolder.img_label_2.getLayoutParams().height = (int) (density * 20);
                productItemViewHolder.img_label_2.getLayoutParams().width = (int) (density * 20);
            }
        } else if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY")) {

            float density = context.getResources().getDisplayMetrics().density;
            // ONLINE_ONLY mirrors the branch above, using label 3 with the same 40 or 20 dp sizes.
            productItemViewHolder.img_label_2.setVisibility(View.GONE);

            if (productItemViewHolder.img_label_1.getVisibility() == View.GONE) {
                productItemViewHolder.img_label_3.setVisibility(View.VISIBLE);
                productItemViewHolder.img_label_3.requestLayout();
                productItemViewHolder.img_label_3.getLayoutParams().height = (int) (density * 40);
                productItemViewHolder.img_label_3.getLayoutParams().width = (int) (density * 40);
            } else if (productItemViewHolder.img_label_1.getVisibility() == View.VISIBLE) {
                productItemViewHolder.img_label_3.setVisibility(View.VISIBLE);
                productItemViewHolder.img_label_3.requestLayout();
                productItemViewHolder.img_label_3.getLayoutParams().height = (int) (density * 20);
                productItemViewHolder.img_label_3.getLayoutParams().width = (int) (density * 20);
            }
        } else {
            // Neither code applies, so both labels are hidden and a reused holder drops them.
            productItemViewHolder.img_label_2.setVisibility(View.GONE);
            productItemViewHolder.img_label_3.setVisibility(View.GONE);
        }

        // rating star
        productItemViewHolder.rb_rating_star.setRating(product.getAverageRating());
        // Shows the review count in parentheses; 12 reviews shows "(12)".
        productItemViewHolder.tv_rate_number.setText("(" + product.getNumberOfReviews() + ")");

        // isInWishList
        if (position < wishListFlags.size() && wishListFlags.get(position)) {
            productItemViewHolder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_selected);
        } else {
            // Also reached when the position lies past wishListFlags, as after setProducts without
            // a rebuild.
            productItemViewHolder.img_add_to_wish_list.setImageResource(R.mipmap.icon_product_heart_unselected);
        }


        // isInStock
        if (!isInStock) {
            // Out of stock swaps add-to-bag for notify me, and the product code is stored as the
            // button's tag.
            productItemViewHolder.img_add_to_bag.setVisibility(View.GONE);
            productItemViewHolder.img_notify_me.setVisibility(View.VISIBLE);
            productItemViewHolder.img_notify_me.setTag(product.getCode());
            final ProductItemViewHolder holder1 = productItemViewHolder;

            // notify me
            boolean isCollectedNotify = NotifyMeStore.containsProduct(product);

            // The icon shows whether NotifyMeStore already holds the product; both listeners do
            // the same thing.
            if (isCollectedNotify) {
                productItemViewHolder.img_notify_me.setImageResource(R.mipmap.icon_notify_me_on);
                productItemViewHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before posting, so onProductListNotifyMeEvent finds this row when it
                        // is delivered during a post made on the main thread.
                        currentHolder = holder1;
                        LogUtil.logDebug(ProductVerticalItemRecyclerViewAdapter.class.getSimpleName(), "NotifyMeOnClick productCode: " + product.getCode());
                        ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                        event.setType(listType);
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        event.setImageView((ImageView) view);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });
            } else {
                productItemViewHolder.img_notify_me.setImageResource(R.mipmap.icon_notifyme_white);
                productItemViewHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        currentHolder = holder1;
                        LogUtil.logDebug(ProductVerticalItemRecyclerViewAdapter.class.getSimpleName(), "NotifyMeOnClick productCode: " + product.getCode());
                        ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                        event.setType(listType);
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        event.setImageView((ImageView) view);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });
            }


        } else {
            productItemViewHolder.img_add_to_bag.setVisibility(View.VISIBLE);
            // In stock, notify me is hidden and add-to-bag is shown again for a reused holder.
            productItemViewHolder.img_notify_me.setVisibility(View.GONE);
        }

        // A row tap only posts an item click event with the product code and the product; handling
        // is left to subscribers.
        productItemViewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.logDebug(ProductVerticalItemRecyclerViewAdapter.class.getSimpleName(), "productOnClick productCode: " + product.getCode());
                ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();

                event.setProductId(product.getCode());
                event.setProduct(product);
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // Alias that the click listeners below capture.
        final ProductItemViewHolder holder1 = productItemViewHolder;
        productItemViewHolder.img_add_to_wish_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Logs an analytics add-to-wishlist event with the product code minus its prefix
                // and the price as value, 0 when there is no price.
                Bundle params = new Bundle();
                params.putString("fb_content_type", "product");
                params.putString("fb_content_id", FacebookLogUtils.removeBpPrefix(product.getCode()));
                params.putString("fb_currency", "VND");

                double price = product.getPrice() == null ? 0 : product.getPrice().getValue();
                FacebookLogUtils.logEventWithValue(context, "fb_mobile_add_to_wishlist", params, price);

                // Unlike add to bag, currentHolder is not set, so no overlay appears. The heart's
                // image view travels with the event; in this adapter the heart only changes when
                // rows are rebound.
                wishListToggled = !wishListToggled;
                LogUtil.logDebug(ProductVerticalItemRecyclerViewAdapter.class.getSimpleName(), "AddWishListOnClick productCode: " + product.getCode());
                ProductListAddToWishListEvent event = new ProductListAddToWishListEvent();
                event.setProductId(product.getCode());
                event.setProduct(product);
                event.type = listType;
                event.setImageView(holder1.img_add_to_wish_list);
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        productItemViewHolder.img_add_to_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Logs an analytics add-to-cart event with the product as content JSON at quantity
                // 1 and the price as value, 0 when there is no price.
                Bundle params = new Bundle();
                params.putString("fb_content_type", "product");
                params.putString("fb_content", FacebookLogUtils.toFacebookContentJson(product, 1));
                params.putString("fb_currency", "VND");
                params.putString("fb_num_items", "1");

                double price = product.getPrice() == null ? 0 : product.getPrice().getValue();
                FacebookLogUtils.logEventWithValue(context, "fb_mobile_add_to_cart", params, price);

                // Must come before the post: onProductListAddToBagEvent reads currentHolder, and
                // in MAIN mode it runs inside post when posting from the main thread.
                currentHolder = holder1;

                LogUtil.logDebug(ProductVerticalItemRecyclerViewAdapter.class.getSimpleName(), "AddToBagOnClick productCode: " + product.getCode());
                ProductListAddToBagEvent event = new ProductListAddToBagEvent();
                event.type = listType;
                event.setProduct(product);
                LogUtil.log("tap:" + listType + "; productId:" + product.getCode());
                event.setProductId(product.getCode());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Six rows while there is no list; onBindViewHolder leaves them unbound.
        if(products == null)
            return 6;

        // one extra row for the loading footer
        if (hasMore)
            return products.size() + 1;
        else
            return products.size();
    }

    /**
     * Swaps the list and refreshes every row, but leaves wishListFlags as they were; call
     * rebuildWishListFlags to match the hearts to the new list. With 10 flags and 15 products,
     * rows 10 to 14 show unselected hearts.
     */
    public void setProducts(ArrayList<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    /**
     * Holder for a product row. ButterKnife.bind fills these package-private fields through the
     * generated ProductVerticalItemRecyclerViewAdapter$ProductItemViewHolder_ViewBinding, which
     * assigns them directly.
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
        @BindView(R.id.img_add_to_bag)
        ImageView img_add_to_bag;
        @BindView(R.id.img_notify_me)
        ImageView img_notify_me;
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

    /**
     * Footer holder: onBindViewHolder shows or hides rl_loading, and pb_loading is bound but not
     * touched in this adapter.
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
