/*
 * Fills a RecyclerView with up to four related products, each showing image, brand, name, prices,
 * rating and icons for bag, wish list and notify me. Taps do no work here: each builds an event
 * holding the product code and the adapter's type, and posts it on the application's EventBus. The
 * wish-list and bag taps first log a Facebook app event with the product price. The bag tap and
 * the notify-me tap record their holder in pendingViewHolder. The subscriber methods then show
 * that holder's rl_add_disable overlay while a request event passes and hide it when
 * AddProductToCartEvent or NotifyMeAddEvent arrives.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.appevents.AppEventsConstants;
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
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductRelatedProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Holder whose add-to-bag or notify-me tap is waiting for its result. Only one is tracked, so
     * a second tap replaces the first.
     */
    RelatedProductViewHolder pendingViewHolder;
    private ArrayList<Product> products;
    /**
     * Copied into every posted event so subscribers can tell this adapter's taps apart by type.
     */
    int type;

    /**
     * The list is kept by reference, so changes to it appear on the next bind. A null list gives
     * an empty adapter.
     */
    public ProductRelatedProductAdapter(Context context, ArrayList<Product> products, int type) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.products = products;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type. attachToRoot is false because RecyclerView adds the item
        // view to the parent itself.
        return new RelatedProductViewHolder(inflater.inflate(R.layout.view_product_detail_related_product_item, parent, false));
    }

    /**
     * Hides the pending holder's overlay on the main thread once the add-to-cart result arrives.
     * The holder stays in pendingViewHolder, so a later result event acts on it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddProductToCartEvent(AddProductToCartEvent event) {
        if (pendingViewHolder != null) {
            pendingViewHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on whichever thread posts NotifyMeAddEvent. The other three handlers are delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNotifyMeAddEvent(NotifyMeAddEvent event) {
        if (pendingViewHolder != null) {
            pendingViewHolder.rl_add_disable.setVisibility(View.GONE);
        }
    }

    /**
     * If the adapter is registered, the event its own bag icon posts reaches this handler too.
     * Because pendingViewHolder is set before that post, the tapped row shows its overlay at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListAddToBagEvent(ProductListAddToBagEvent event) {
        if (pendingViewHolder != null) {
            pendingViewHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductListNotifyMeEvent(ProductListNotifyMeEvent event) {
        if (pendingViewHolder != null) {
            pendingViewHolder.rl_add_disable.setVisibility(View.VISIBLE);
        }
    }

    // Shows at most four related products.
    @Override
    public int getItemCount() {
        // Example: 7 products give 4 rows, 3 give 3, and a null list gives 0.
        if (products == null) {
            return 0;
        } else {
            if (products.size() > 4) {
                return 4;
            } else {
                return products.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final RelatedProductViewHolder relatedProductViewHolder = ((RelatedProductViewHolder) holder);
        // The holder is being reused for another position. Leaving it pending would let a late
        // result event hide an overlay on a row that now shows a different product.
        if (pendingViewHolder == relatedProductViewHolder) {
            pendingViewHolder = null;
        }
        // Every bind starts with the overlay hidden and the original price struck through, since a
        // recycled view may carry either state from an earlier product.
        relatedProductViewHolder.rl_add_disable.setVisibility(View.GONE);
        relatedProductViewHolder.tv_original_price.setPaintFlags(relatedProductViewHolder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        if (products == null) {
            relatedProductViewHolder.tv_original_price.setPaintFlags(relatedProductViewHolder.tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            return;
        }

        // position is below getItemCount, so at most the fourth product is read.
        final Product product = products.get(position);

        relatedProductViewHolder.tv_brand_name.setText(product.getIgcBrandName());
        relatedProductViewHolder.tv_title.setText(product.getName());

        // Only the first image is used. Its relative URL is prefixed with a fixed host, and a
        // product with no images gets the default image.
        if (product.getImages() != null && product.getImages().size() > 0) {
            GlideApp.with(context).load("https://www.store.example" + product.getImages().get(0).getUrl())
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(relatedProductViewHolder.img_view);
        } else {
            GlideApp.with(context).load(R.mipmap.lorrevo_default_product_image).into(relatedProductViewHolder.img_view);
        }

        // The price color is reset on every bind so a recycled view starts from shocking pink
        // before the price styling call below.
        relatedProductViewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.shocking_pink));
        // The stock code is compared to "outofStock" ignoring case. An out-of-stock product swaps
        // the bag icon for notify me and tags that icon with the product code. Any other status,
        // or missing stock data, shows the bag icon.
        if (product != null && product.getStock() != null && product.getStock().getStockLevelStatus() != null && "outofStock".equalsIgnoreCase(product.getStock().getStockLevelStatus().getCode())) {
            relatedProductViewHolder.img_add_to_bag.setVisibility(View.GONE);
            relatedProductViewHolder.img_notify_me.setVisibility(View.VISIBLE);
            relatedProductViewHolder.img_notify_me.setTag(product.getCode());
            // The icon reflects whether NotifyMeStore already holds this product: the "on" icon if
            // so, the white one if not.
            if (NotifyMeStore.containsProduct(product)) {
                relatedProductViewHolder.img_notify_me.setImageResource(R.mipmap.icon_notify_me_on);
                relatedProductViewHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.logDebug("ProductRelatedProductAdapter", "NotifyMeOnClick productCode: " + product.getCode());

                        ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                        event.setType(type);
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        event.setImageView((ImageView) view);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });
            } else {
                relatedProductViewHolder.img_notify_me.setImageResource(R.mipmap.icon_notifyme_white);
                relatedProductViewHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.logDebug("ProductRelatedProductAdapter", "NotifyMeOnClick productCode: " + product.getCode());

                        ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                        event.setType(type);
                        event.setProductId(product.getCode());
                        event.setProduct(product);
                        event.setImageView((ImageView) view);
                        MyApplication.getInstance().eventBus.post(event);
                    }
                });
            }
        } else {
            relatedProductViewHolder.img_add_to_bag.setVisibility(View.VISIBLE);
            relatedProductViewHolder.img_notify_me.setVisibility(View.GONE);
        }

        // The wish-list tap logs the Facebook wish-list event, then posts
        // ProductListAddToWishListEvent with the icon view attached. It does not touch
        // pendingViewHolder, so no overlay is shown for it.
        relatedProductViewHolder.img_add_to_wish_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle params = new Bundle();
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, FacebookLogUtils.removeBpPrefix(product.getCode()));
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "VND");
                // A missing price is logged as a value of 0.
                double value = product.getPrice() == null ? 0 : product.getPrice().getValue();
                FacebookLogUtils.logEventWithValue(context, AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, params, value);

                ProductListAddToWishListEvent event = new ProductListAddToWishListEvent();
                event.setProductId(product.getCode());
                event.setProduct(product);
                event.type = type;
                event.setImageView(relatedProductViewHolder.img_add_to_wish_list);
                LogUtil.logDebug("ProductRelatedProductAdapter", "productId:" + product.getCode());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        relatedProductViewHolder.img_add_to_bag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params = new Bundle();
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
                // The content JSON is built for a quantity of 1, matching the NUM_ITEMS of "1" and
                // the event quantity below.
                params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, FacebookLogUtils.toFacebookContentJson(product, 1));
                params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "VND");
                params.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, "1");
                double value = product.getPrice() == null ? 0 : product.getPrice().getValue();
                FacebookLogUtils.logEventWithValue(context, AppEventsConstants.EVENT_NAME_ADDED_TO_CART, params, value);

                // This is set before posting so any subscriber reached synchronously, including
                // this adapter's own handler, finds the tapped holder.
                pendingViewHolder = relatedProductViewHolder;
                ProductListAddToBagEvent event = new ProductListAddToBagEvent();
                event.type = type;
                event.setProductId(product.getCode());
                event.setQty(Integer.parseInt("1"));
                LogUtil.logDebug("ProductRelatedProductAdapter", "productId:" + product.getCode());
                event.setProduct(product);
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // Posts ProductListNotifyMeEvent with the tapped icon as its image view, after first
        // marking this holder as pending so the overlay handlers can reach it.
        relatedProductViewHolder.img_notify_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pendingViewHolder = relatedProductViewHolder;
                ProductListNotifyMeEvent event = new ProductListNotifyMeEvent();
                event.setType(type);
                event.setProductId(product.getCode());
                event.setProduct(product);
                event.setImageView((ImageView) view);
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // A tap anywhere on the row posts only the product code and type. Opening the product is
        // left to the subscriber.
        relatedProductViewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                event.type = type;
                event.setProductId(product.getCode());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // Both price views and both price variants, getPrice(false) and getPrice(true), go to
        // Product.setBasePriceMarkDownPriceStyle.
        Product.setBasePriceMarkDownPriceStyle(relatedProductViewHolder.tv_original_price, relatedProductViewHolder.tv_price, product.getPrice(false), product.getPrice(true));

        relatedProductViewHolder.rb_rating_star.setRating(product.getAverageRating());
        // Example: 12 reviews show as "(12)".
        relatedProductViewHolder.tv_rate_number.setText("(" + product.getNumberOfReviews() + ")");
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so ids follow rows rather than products.
        return position;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public static class RelatedProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_view)
        ImageView img_view;

        @BindView(R.id.tv_brand_name)
        TextView tv_brand_name;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_original_price)
        TextView tv_original_price;

        @BindView(R.id.rb_rating_star)
        RatingBar rb_rating_star;

        @BindView(R.id.tv_rate_number)
        TextView tv_rate_number;

        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;

        @BindView(R.id.img_add_to_wish_list)
        ImageView img_add_to_wish_list;

        @BindView(R.id.img_add_to_bag)
        ImageView img_add_to_bag;

        @BindView(R.id.img_notify_me)
        ImageView img_notify_me;

        @BindView(R.id.rl_add_disable)
        RelativeLayout rl_add_disable;

        RelatedProductViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the
            // ProductRelatedProductAdapter$RelatedProductViewHolder_ViewBinding class by name and
            // runs its constructor, which fills every field above.
            ButterKnife.bind(this, itemView);
        }
    }
}
