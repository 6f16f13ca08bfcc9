/*
 * Feeds a RecyclerView of recommended products, with an optional loading footer after the last
 * one. onBindViewHolder fills each product row from a YouMayAlsoLikeProducts entry: image, title,
 * prices, promotion tag, badge, rating and wish-list heart. It also wires taps to events posted on
 * the application's event bus, tagged with the adapter's type. The pendingHolder field links the
 * add-to-bag and notify-me taps to the @Subscribe handlers at the end. If the adapter is
 * registered on the bus, those handlers show the tapped row's rl_add_disable overlay when the
 * request event is posted and hide it when the matching completion event arrives.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ProductListAddToBagEvent;
import com.lorrevo.android.rest.updateEvent.ProductListAddToWishListEvent;
import com.lorrevo.android.rest.updateEvent.ProductListNotifyMeEvent;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.event.AddProductToCartEvent;
import com.lorrevo.android.rest.lorrevo.event.NotifyMeAddEvent;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.GetWishListResponse;
import com.lorrevo.android.rest.lorrevo.response.YouMayAlsoLikeProducts;
import com.lorrevo.android.utils.CodeNormalizer;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.utils.WishListHelper;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YouMayAlsoLikeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, getItemCount reports one extra position past the products, and getItemViewType
     * maps that position to the loading footer.
     */
    public boolean showFooter = false;
    /**
     * When true, every bound product row gets MATCH_PARENT width and WRAP_CONTENT height.
     */
    boolean matchParentWidth;
    private final Context context;
    private final LayoutInflater inflater;
    ArrayList<YouMayAlsoLikeProducts> products;
    /**
     * One-shot flag: the next bind of the footer shows rl_loading and clears this flag, so later
     * binds hide the footer again until the flag is set anew.
     */
    boolean loadingShown = false;
    /**
     * Copied into the wish-list, add-to-bag and notify-me events so their receivers can tell which
     * list raised them.
     */
    int type;
    private boolean verticalLayout = true;
    /**
     * Delegates with verticalLayout set to true, so rows use view_vertical_product_item.
     */
    public YouMayAlsoLikeRecyclerViewAdapter(Context context, ArrayList<YouMayAlsoLikeProducts> products, boolean
            matchParentWidth, int type) {
        this(context, products, matchParentWidth, type, true);
    }

    /**
     * Swaps the list reference and redraws every row; passing null empties the view because
     * getItemCount then returns 0.
     */
    public void setProducts(ArrayList<YouMayAlsoLikeProducts> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a product row whose layout depends on verticalLayout; type 1 and any
        // other value fall through to the load-more footer.
        switch (viewType) {
            case 0:
                if (verticalLayout) {
                    return new ProductItemViewHolder(inflater.inflate(R.layout.view_vertical_product_item, parent, false));
                } else {
                    return new ProductItemViewHolder(inflater.inflate(R.layout.view_you_may_also_like_list, parent, false));
                }
            default:
            case 1:
                return new LoadingViewHolder(inflater.inflate(R.layout.view_load_more_footer, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below products.size() are products and anything past them is the footer; with
        // 5 products and showFooter true, position 5 returns 1.
        if (products == null) return 0;
        if (products.size() > position) {
            return 0;
        }
        return 1;

    }

    /**
     * Holds one product row's views, filled by ButterKnife.bind in the constructor; every id below
     * must exist in both row layouts, since either one may be inflated.
     */
    public static class ProductItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;

        @BindView(R.id.img_view)
        ImageView img_view;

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

        @BindView(R.id.rl_add_disable)
        RelativeLayout rl_add_disable;



        ProductItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer views; onBindViewHolder shows or hides rl_loading according to
     * loadingShown.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_loading)
        RelativeLayout rl_loading;

        @BindView(R.id.pb_loading)
        ProgressBar pb_loading;

        public LoadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 even with showFooter set, so the footer never appears without a
        // list.
        if (products == null) return 0;
        if (showFooter) return products.size() + 1;
        return products.size();
    }

    // Holder whose add-to-bag or notify-me button was tapped last; the event handlers below toggle its overlay.
    ProductItemViewHolder pendingHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null list binds nothing; the size check below splits product rows from the footer the
        // same way getItemViewType does.
        if(products == null) return;
        if (products.size() > position) {
            final ProductItemViewHolder productHolder = ((ProductItemViewHolder) holder);
            if (matchParentWidth ) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                productHolder.ll_root_view.setLayoutParams(params);
            }
            if (products == null || products.size() <= 0) {
            } else {
                // The image is requested only when a URL exists, with the default product image as
                // placeholder.
                if (products.get(position).getImgurl() != null) {

                    GlideApp.with(context).load(products.get(position).getImgurl())
                            .placeholder(R.mipmap.lorrevo_default_product_image).into
                                    (productHolder.img_view);
                }
                final YouMayAlsoLikeProducts product = products.get(position);

                productHolder.tv_title.setText(product.getTitle());

                String markdownPrice = product.getMarkDownPrice();
                // A promotion needs a markdown price that differs, ignoring case, from a non-null
                // original. Markdown "19.9" with original "29.9" sets it; markdown "29.9" with
                // original "29.9", or a null markdown, clears it.
                boolean isPromotion = true;
                if (markdownPrice == null) {
                    isPromotion = false;
                } else if (product.getOrginalPrice() == null ||
                        product.getOrginalPrice().equalsIgnoreCase(markdownPrice)) {
                    isPromotion = false;
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    productHolder.tv_price.setTextAppearance(R.style.Font_Bold);
                } else {
                    productHolder.tv_price.setTextAppearance(context, R.style
                            .Font_Bold);
                }
                productHolder.tv_price.setTextColor(context.getResources().getColor(R.color
                        .shocking_pink));
                // Shows the markdown price when present, otherwise the original. Both strings go
                // through Double parsing, so a non-numeric price throws NumberFormatException, and
                // when both are null the price text is empty.
                String displayPrice = markdownPrice != null ? markdownPrice : product.getOrginalPrice();
                String promotionPriceFormatted = displayPrice != null ? "$" + CodeNormalizer.priceFormat.format(Double.parseDouble(displayPrice)) : "";
                productHolder.tv_price.setText(promotionPriceFormatted);
                // The original price appears only for promotions; the strike-through flag is OR-ed
                // into the paint flags on every bind, so it stays set even when the text is empty.
                productHolder.tv_original_price.setText(isPromotion ? "$" + CodeNormalizer.originalPriceFormat.format(Double.valueOf(product.getOrginalPrice())) : "");
                productHolder.tv_original_price.setPaintFlags(productHolder.tv_original_price.getPaintFlags() | Paint
                        .STRIKE_THRU_TEXT_FLAG);

                // Cleared first so a recycled row drops tags from its previous product; at most
                // one tag view is added, holding the first promotion tag.
                productHolder.ll_promotion_label.removeAllViews();
                if (!TextUtils.isEmpty(product.getPromotionsFirstTag()) && !TextUtils.isEmpty(product.getPromotionsFirstTag())) {
                    View view = LayoutInflater.from(context).inflate(R.layout.view_vertical_product_promotion_item, null, false);
                    TextView tv_promotion_label = view.findViewById(R.id.tv_promotion_label);
                    tv_promotion_label.setText(product.getPromotionsFirstTag());
                    productHolder.ll_promotion_label.addView(view);
                }
                // The exclusive-brand badge is 40 units square when img_label_1 is gone and 20
                // when it is visible. Density is multiplied before the cast to int, so at 2.625 a
                // size of 40 becomes 105 px.
                if(product.isExclusiveBrand()){
                        final float scale = context.getResources().getDisplayMetrics().density;
                        // When img_label_1 is INVISIBLE, neither branch runs and img_label_2 keeps
                        // the visibility and size left by an earlier bind.
                        if(productHolder.img_label_1.getVisibility() == View.GONE){
                            productHolder.img_label_2.setVisibility(View.VISIBLE);
                            productHolder.img_label_2.requestLayout();
                            productHolder.img_label_2.getLayoutParams().height = (int) (scale * 40);
                            productHolder.img_label_2.getLayoutParams().width = (int) (scale * 40);
                        }else if(productHolder.img_label_1.getVisibility() == View.VISIBLE){
                            productHolder.img_label_2.setVisibility(View.VISIBLE);
                            productHolder.img_label_2.requestLayout();
                            productHolder.img_label_2.getLayoutParams().height = (int) (scale * 20);
                            productHolder.img_label_2.getLayoutParams().width = (int) (scale * 20);
                        }
                }else{
                    productHolder.img_label_2.setVisibility(View.GONE);
                }

                productHolder.rb_rating_star.setRating(product.getAverageRating());
                // The review count is wrapped in parentheses, so 12 reviews show as "(12)".
                productHolder.tv_rate_number.setText("(" +  product.getNumberOfReviews() + ")");

                // The heart reflects the wish-list cache at bind time and changes only when the
                // row is bound again.
                productHolder.img_add_to_wish_list.setImageResource(isInWishList(product.getCode()) ? R.mipmap.icon_product_heart_selected : R.mipmap.icon_product_heart_unselected);

                // Both action buttons are hidden on each bind; their listeners below fire only
                // when something else makes them visible.
                productHolder.img_add_to_bag.setVisibility(View.GONE);
                productHolder.img_notify_me.setVisibility(View.GONE);

                // Each bind replaces the row's listeners, which capture this bind's product and
                // holder. A row tap posts only the product code, with the product object left
                // null.
                productHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.logDebug("YouMayAlsoLikeRecyclerViewAdapter", "productOnClick productCode: " + product.getCode());

                        ProductListOnItemClickEvent productListOnItemClickEvent = new ProductListOnItemClickEvent();
                        productListOnItemClickEvent.setProductId(product.getCode());
                        productListOnItemClickEvent.setProduct(null);

                        MyApplication.getInstance().eventBus.post(productListOnItemClickEvent);
                    }
                });

                // The heart ImageView travels with the code so a receiver can change the icon
                // after the wish-list update.
                productHolder.img_add_to_wish_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.logDebug("YouMayAlsoLikeRecyclerViewAdapter", "AddWishListOnClick productCode: " + product.getCode());

                        ProductListAddToWishListEvent event = new ProductListAddToWishListEvent();
                        event.setProductId(product.getCode());
                        event.setProduct(null);
                        event.type = type;
                        event.setImageView(productHolder.img_add_to_wish_list);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });

                // Stores the holder before posting, because onProductListAddToBagEvent reads
                // pendingHolder when this same event comes back through the bus.
                productHolder.img_add_to_bag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pendingHolder = productHolder;
                        LogUtil.logDebug("YouMayAlsoLikeRecyclerViewAdapter", "AddToBagOnClick productCode: " + product.getCode());
                        ProductListAddToBagEvent productListAddToBagEvent = new ProductListAddToBagEvent();
                        productListAddToBagEvent.type = type;
                        productListAddToBagEvent.setProduct(null);
                        LogUtil.log("tap:"+type+"; productId:"+product.getCode());
                        productListAddToBagEvent.setProductId(product.getCode());
                        MyApplication.getInstance().eventBus.post(productListAddToBagEvent);
                    }
                });

                // Same pattern as add-to-bag: pendingHolder is set first, and the tapped ImageView
                // travels with the event.
                productHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pendingHolder = productHolder;
                        LogUtil.logDebug("YouMayAlsoLikeRecyclerViewAdapter", "NotifyMeOnClick productCode: " + product.getCode());
                        ProductListNotifyMeEvent productListNotifyMeEvent = new ProductListNotifyMeEvent();
                        productListNotifyMeEvent.setType(type);
                        productListNotifyMeEvent.setProductId(product.getCode());
                        productListNotifyMeEvent.setProduct(null);
                        productListNotifyMeEvent.setImageView((ImageView) v);
                        MyApplication.getInstance().eventBus.post(productListNotifyMeEvent);
                    }
                });
            }

        } else {
            // Shows rl_loading only when loadingShown was set since the last footer bind, then
            // resets the flag.
            LoadingViewHolder loadingViewHolder = ((LoadingViewHolder) holder);
            if (!loadingShown) {
                loadingViewHolder.rl_loading.setVisibility(View.GONE);
            } else {
                loadingViewHolder.rl_loading.setVisibility(View.VISIBLE);
                loadingShown = false;
            }
        }
    }

    /**
     * Scans every entry of every cached wish-list response. It returns true on the first product
     * code that matches productId once both sides pass through CodeNormalizer.normalizeCode and
     * are compared ignoring case. A null productId or a null cache gives false.
     */
    public boolean isInWishList(String productId) {
        ArrayList<GetWishListResponse> responses = WishListHelper.getWishListResponses();
        if (responses != null) {
            for (int i = 0; i < responses.size(); i++) {
                for (int j = 0; j < responses.get(i).getEntries().size(); j++) {
                    if (productId != null && CodeNormalizer.normalizeCode(productId).equalsIgnoreCase
                            (CodeNormalizer.normalizeCode(((Entry) responses.get(i).getEntries().get(j)).getProduct().getCode()))) {

                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Main constructor; the inflater is built once from context and reused for every row and
     * footer.
     */
    public YouMayAlsoLikeRecyclerViewAdapter(Context context, ArrayList<YouMayAlsoLikeProducts> products, boolean
            matchParentWidth, int type, boolean verticalLayout) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.matchParentWidth = matchParentWidth;
        this.products = products;
        this.type = type;
        this.verticalLayout = verticalLayout;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an id names a slot and not a product.
        return position;
    }

    /**
     * Hides the overlay on the last tapped row once an add-to-cart request completes; MAIN mode
     * runs it on the UI thread because it changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void onAddProductToCartEvent(AddProductToCartEvent addProductToCartEvent){
        if(pendingHolder != null ) {
            pendingHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the last tapped row's overlay when a notify-me request completes; POSTING mode runs it
     * on whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNotifyMeAddEvent(NotifyMeAddEvent notifyMeAddEvent){
        if(pendingHolder != null ) {
            pendingHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the overlay on the row that the add-to-bag listener stored just before posting this
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAddToBagEvent(ProductListAddToBagEvent productListAddToBagEvent){
        if(pendingHolder != null ) {
            pendingHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the overlay on the row that the notify-me listener stored just before posting this
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListNotifyMeEvent(ProductListNotifyMeEvent productListNotifyMeEvent){
        if(pendingHolder != null ) {
            pendingHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

}
