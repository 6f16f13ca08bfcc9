/*
 * Feeds a product-detail image carousel. The constructor builds one page list in formatUrl: the
 * primary images, followed by the gallery images. It hides the page indicator when there is at
 * most one page and logs a product impression. Each bound page loads one path from that list, or a
 * default image when the list is empty, and a tap posts the zoom list and the tapped position on
 * the application event bus. Binding also shows a promotion tag and sizes a second or third tag
 * from the product's exclusive-brand code and its SDD flag. formatUrl is the state shared by the
 * constructor, getItemCount and onBindViewHolder.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hhl.recyclerviewindicator.CirclePageIndicator;
import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ProductImageOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

public class ProductDetailMainBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private Product product;
    /**
     * Holds two lists that are read by the same index: entry i of the product list is the page
     * image, and entry i of the zoom list is its larger version. The constructor appends to both
     * in step to keep them aligned.
     */
    Product.FormatUrl formatUrl;


    public ProductDetailMainBannerAdapter(Context context, Product product, CirclePageIndicator indicator_banner) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.product =product;
        Product.FormatUrl galleryFormatUrl=product.getFormatUrl(product.getImageTypeGallery());

        formatUrl=product.getFormatUrl(product.getImageTypePrimary());
        // Gallery images are appended after the primary image
        if(galleryFormatUrl.getProductFormatList().size()>0){
            java.util.ArrayList<Product.Image> newImageType=product.getImageTypePrimary() ;
            LogUtil.logDebug("ProductDetailMainBannerAdapter", "primary size:" + formatUrl.getProductFormatList().size());
            LogUtil.logDebug("ProductDetailMainBannerAdapter", "galleryFormat size:" + galleryFormatUrl.getProductFormatList().size());
            // The zoom list is read with indexes taken from the gallery product list, so the
            // gallery zoom list needs at least as many entries. For example, 2 primary and 3
            // gallery images give 5 pages.
            for(int i=0;i<galleryFormatUrl.getProductFormatList().size();i++){
                formatUrl.getProductFormatList().add(galleryFormatUrl.getProductFormatList().get(i));
                formatUrl.getZoomFormatList().add(galleryFormatUrl.getZoomFormatList().get(i));
            }
            LogUtil.logDebug("ProductDetailMainBannerAdapter", "primary size after:" + formatUrl.getProductFormatList().size());
        }
        // With 0 or 1 pages there is nothing to swipe, so the indicator is hidden. With 5 pages it
        // stays visible.
        indicator_banner.setVisibility(formatUrl.getProductFormatList().size()<=1? View.GONE:View.VISIBLE);
        LogUtil.logDebug("ProductDetailMainBannerAdapter", "formatUrl getProductFormatList size:" + formatUrl.getProductFormatList().size());
        // Logged once for each adapter construction, using the application's base context rather
        // than the adapter's context.
        AnalyticsTracker.trackProductEvent(MyApplication.getInstance().getBaseContext(), product, AnalyticsTracker.productImpressionEvent);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeBannerViewHolder(inflater.inflate(R.layout.view_product_detail_main_banner_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // An empty or absent list still reports one item, so a single placeholder page is shown
        // instead of an empty carousel.
        if (formatUrl==null || formatUrl.getProductFormatList().size()==0) {
            return  1;
        } else {
            return formatUrl.getProductFormatList().size();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HomeBannerViewHolder homeBannerViewHolder = (HomeBannerViewHolder) holder;
        // Sets default drawables for both tags on every bind, before the promotion and brand logic
        // below decides visibility and size.
        homeBannerViewHolder.img_tag1.setImageResource(R.mipmap.icon_promo_a);
        homeBannerViewHolder.img_tag2.setImageResource(R.mipmap.label_only_at_lorrevo);
        // The empty case matches the single item that getItemCount reports, and it shows the
        // default product image.
        if (formatUrl.getProductFormatList() == null || formatUrl.getProductFormatList().size()==0) {
            GlideApp.with(context)
                    .load(Integer.valueOf(R.mipmap.lorrevo_default_product_image))
                    .into(homeBannerViewHolder.img_banner_item);
        } else {
            LogUtil.logDebug("ProductDetailMainBannerAdapter", "getProductFormatList:" + "https://www.store.example" + formatUrl.getProductFormatList().get(position));
               // Each stored entry is a path joined to a fixed host prefix. The placeholder shows
               // until the load finishes.
               GlideApp.with(context)
                       .load("https://www.store.example" + formatUrl.getProductFormatList().get(position))
                       .placeholder(R.mipmap.lorrevo_default_product_image)
                       .into(homeBannerViewHolder.img_banner_item);

        }
        // The listener captures the position from this bind, and its event uses that index into
        // the zoom list.
        homeBannerViewHolder.img_banner_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a zoom list, a tap does nothing.
                if(formatUrl.getZoomFormatList()==null || formatUrl.getZoomFormatList().size()==0){
                }else {
                    LogUtil.logDebug("ProductDetailMainBannerAdapter", "onClick");
                    LogUtil.logDebug("ProductDetailMainBannerAdapter", "formatUrl.getZoomFormatList():" + formatUrl.getZoomFormatList().get(position));
                    // Analytics are logged only for a non-empty zoom path. The index is 1-based:
                    // position 0 gives index "1" and the event name is the prefix plus "1".
                    if (!TextUtils.isEmpty(formatUrl.getZoomFormatList().get(position))) {
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", formatUrl.getZoomFormatList().get(position));
                        bundle.putString("index", String.valueOf(position + 1));
                        AnalyticsTracker.logContextEvent(context, AnalyticsTracker.homepageMainBannerPrefix + String.valueOf(position + 1), bundle);
                    }
                    // The event is posted even when the zoom entry is empty. It carries the whole
                    // zoom list and the 0-based position, so the receiver can open the viewer at
                    // the tapped image.
                    ProductImageOnClickEvent productImageOnClick = new ProductImageOnClickEvent();
                    productImageOnClick.setPosition(position);
                    productImageOnClick.setImageUrlList(formatUrl.getZoomFormatList());
                    MyApplication.getInstance().eventBus.post(productImageOnClick);
                }


            }
        });
        // The visibility set here controls the tag sizes below, so this step must run before the
        // brand checks.
        if (!TextUtils.isEmpty(product.getPromotionTagIconUrl())) {
            homeBannerViewHolder.img_tag1.setVisibility(View.VISIBLE);
            GlideApp.with(context)
                    .load("https://www.store.example" + product.getPromotionTagIconUrl())
                    .placeholder(R.mipmap.label_only_at_lorrevo)
                    .into(homeBannerViewHolder.img_tag1);
        } else {
            homeBannerViewHolder.img_tag1.setVisibility(View.GONE);
        }
        // The exclusive-brand object is turned into JSON only for the log line.
        Gson gson = new Gson();
        String json2 = gson.toJson(product.getIgcExclusiveBrand());
        LogUtil.log(ProductDetailMainBannerAdapter.class.getSimpleName() + json2);
        // The Exclusive code or the SDD flag selects img_tag2. The code is matched without regard
        // to case, and it must be non-null whenever the brand object is present.
        if ((product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("Exclusive"))||product.isSDD()) {
            LogUtil.logWithTag("here12346895123473", "Exclusive");
            // Density converts dp to pixels, and the (int) cast drops the fraction. For example,
            // density 1.33 times 20 gives 26.6, which becomes 26 px.
            float dpi = context.getResources().getDisplayMetrics().density;
            // img_tag1 was just set to VISIBLE or GONE, so exactly one branch runs. The tag is
            // 40dp when it stands alone and 20dp when it sits beside the promotion tag.
            if (homeBannerViewHolder.img_tag1.getVisibility() == View.GONE) {
                homeBannerViewHolder.img_tag2.setVisibility(View.VISIBLE);
                // The layout pass that requestLayout schedules runs after this method returns, so
                // it picks up the sizes set on the next lines. params and getLayoutParams() are
                // the same object.
                homeBannerViewHolder.img_tag2.requestLayout();
                ViewGroup.LayoutParams params = homeBannerViewHolder.img_tag2.getLayoutParams();
                // The cast applies after the multiply. Density 2.75 gives 2.75 * 40 = 110
                // px.
                params.height = (int) (dpi * 40);
                homeBannerViewHolder.img_tag2.getLayoutParams().width = (int) (dpi * 40);
            } else if (homeBannerViewHolder.img_tag1.getVisibility() == View.VISIBLE) {
                homeBannerViewHolder.img_tag2.setVisibility(View.VISIBLE);
                homeBannerViewHolder.img_tag2.requestLayout();
                ViewGroup.LayoutParams params = homeBannerViewHolder.img_tag2.getLayoutParams();
                // Beside the promotion tag the size is halved. With density 2.0 this gives 20 * 2
                // = 40 px per side.
                params.height = (int) (dpi * 20);
                homeBannerViewHolder.img_tag2.getLayoutParams().width = (int) (dpi * 20);
            }
        } else if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("PrivateLabel_OwnedBrand")) {
            LogUtil.logWithTag("here12346895123473", "PrivateLabel_OwnedBrand");
            float dpi = context.getResources().getDisplayMetrics().density;
            if (homeBannerViewHolder.img_tag1.getVisibility() == View.GONE) {
                homeBannerViewHolder.img_tag2.setVisibility(View.VISIBLE);
                homeBannerViewHolder.img_tag2.requestLayout();
                ViewGroup.LayoutParams params = homeBannerViewHolder.img_tag2.getLayoutParams();
                params.height = (int) (dpi * 40);
                homeBannerViewHolder.img_tag2.getLayoutParams().width = (int) (dpi * 40);
            } else if (homeBannerViewHolder.img_tag1.getVisibility() == View.VISIBLE) {
                homeBannerViewHolder.img_tag2.setVisibility(View.VISIBLE);
                homeBannerViewHolder.img_tag2.requestLayout();
                ViewGroup.LayoutParams params = homeBannerViewHolder.img_tag2.getLayoutParams();
                params.height = (int) (dpi * 20);
                homeBannerViewHolder.img_tag2.getLayoutParams().width = (int) (dpi * 20);
            }
        } else if (product.getIgcExclusiveBrand() != null && product.getIgcExclusiveBrand().getCode().equalsIgnoreCase("ONLINE_ONLY")) {
            LogUtil.logWithTag("here12346895123473", "ONLINE_ONLY");
            float dpi = context.getResources().getDisplayMetrics().density;
            if (homeBannerViewHolder.img_tag1.getVisibility() == View.GONE) {
                homeBannerViewHolder.img_tag3.setVisibility(View.VISIBLE);
                homeBannerViewHolder.img_tag3.requestLayout();
                ViewGroup.LayoutParams params = homeBannerViewHolder.img_tag3.getLayoutParams();
                params.height = (int) (dpi * 40);
                homeBannerViewHolder.img_tag3.getLayoutParams().width = (int) (dpi * 40);
            } else if (homeBannerViewHolder.img_tag1.getVisibility() == View.VISIBLE) {
                homeBannerViewHolder.img_tag3.setVisibility(View.VISIBLE);
                homeBannerViewHolder.img_tag3.requestLayout();
                ViewGroup.LayoutParams params = homeBannerViewHolder.img_tag3.getLayoutParams();
                params.height = (int) (dpi * 20);
                homeBannerViewHolder.img_tag3.getLayoutParams().width = (int) (dpi * 20);
            }
        }
    }


    /**
     * Holds the page image and the three tag views for one carousel page.
     */
    public static class HomeBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_banner_item)
        ImageView img_banner_item;
        @BindView(R.id.img_tag1)
        ImageView img_tag1;
        @BindView(R.id.img_tag2)
        ImageView img_tag2;
        @BindView(R.id.img_tag3)
        ImageView img_tag3;

        HomeBannerViewHolder(View view) {
            super(view);
            // Binding runs at construction, so all four fields are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, view);
        }
    }

}
