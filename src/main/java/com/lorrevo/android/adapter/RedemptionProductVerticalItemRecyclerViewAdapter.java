/*
 * Lists up to four redemption products as tappable cards inside a RecyclerView. The constructor
 * keeps the caller's product list and a fullWidth flag, and getItemCount caps the list at four.
 * onBindViewHolder sets a root width that depends on fullWidth, fills the title, the formatted
 * price and a chosen image, and hides the rating, wish-list, bag and second price views. A tap
 * posts a ProductListOnItemClickEvent with the product code to the application's event bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.android.rest.lorrevo.response.CartRedemptionProductsResponse;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class RedemptionProductVerticalItemRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context      context;
    private final LayoutInflater      inflater;
    /**
     * Held by reference, not copied; getItemCount, every bind and every click read it directly.
     */
    ArrayList<CartRedemptionProductsResponse>              products;
    /**
     * true makes each card's root MATCH_PARENT wide, false makes it WRAP_CONTENT.
     */
    boolean                fullWidth;

    public RedemptionProductVerticalItemRecyclerViewAdapter(Context context, ArrayList<CartRedemptionProductsResponse> products, boolean fullWidth, int containerId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fullWidth = fullWidth;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. Example: 7 products report 4, so positions 4 to 6 are never
        // bound; 3 products report 3.
        if (products == null) {
            return 0;
        } else {
            // show at most four products
            if (products.size() <= 4) {
                return products.size();
            } else {
                return 4;
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductItemViewHolder(inflater.inflate(R.layout.view_redemption_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ProductItemViewHolder holder = (ProductItemViewHolder) viewHolder;
        // Both branches replace the root's layout params on every bind; only the width differs,
        // and the height always wraps content.
        if (fullWidth) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.ll_root_view.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.ll_root_view.setLayoutParams(params);
        }
        if (products != null && products.size() > 0) {
            // A null entry ends the bind here, after the layout params but before any text, image
            // or listener is set.
            if (products.get(position) == null) {
                return;
            }
            holder.tv_title.setText(products.get(position).getProductName());
            String priceString;
            try {
                // Any exception during formatting, such as the NullPointerException from a null
                // getPrice(), is printed and the text falls back to "0".
                priceString = CommonUtils.priceFormat.format(products.get(position).getPrice().getValue());
            } catch (Exception e) {
                e.printStackTrace();
                priceString = "0";
            }
            holder.tv_original_price.setText(priceString);
            // The formatted price goes into tv_original_price in shocking_pink while tv_price is
            // hidden, so each card shows one price.
            holder.tv_original_price.setTextColor(context.getResources().getColor(R.color.shocking_pink));
            holder.tv_price.setVisibility(View.GONE);
            // position is fixed at bind time, and the listener calls products.get(position) when
            // tapped, so it reports whatever product sits at that index then.
            holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                    event.setProductId(
                            products.get(position).getProductCode()
                    );
                    MyApplication.getInstance().eventBus.post(event);
                }
            });
            // Takes the first image that is PRIMARY with format "product" (host plus url), or else
            // the first image with no type (url made absolute by UrlUtils). It stops at the first
            // match. A PRIMARY image must have a non-null format. If nothing matches, the default
            // product image is shown for this bind.
            if (products.get(position).getImages() != null && products.get(position).getImages().size() > 0) {
                // Loading into img_view again below supersedes this request in Glide, which is how
                // a matched image replaces the default.
                GlideApp.with(context).load(R.mipmap.lorrevo_default_product_image).into(holder.img_view);
                for (int imageIndex = 0; imageIndex < products.get(position).getImages().size(); imageIndex++) {
                    // The null-safe equalsIgnoreCase on the literal lets a null image type fall
                    // through to the next branch. Example: images of types GALLERY, null and
                    // PRIMARY/product pick the second, and the PRIMARY one is never reached.
                    if ("PRIMARY".equalsIgnoreCase(products.get(position).getImages().get(imageIndex).getImageType())
                            && products.get(position).getImages().get(imageIndex).getFormat().equalsIgnoreCase("product")) {
                        GlideApp.with(context).load("https://www.shop.example"+products.get(position).getImages().get(imageIndex).getUrl()).placeholder(R.mipmap.lorrevo_default_product_image).into(holder.img_view);
                        break;
                    } else if (products.get(position).getImages().get(imageIndex).getImageType() == null) {
                        GlideApp.with(context).load(UrlUtils.toAbsoluteUrl(products.get(position).getImages().get(imageIndex).getUrl())).placeholder(R.mipmap.lorrevo_default_product_image).into(holder.img_view);
                        break;
                    }
                }
            } else {
                GlideApp.with(context).load(R.mipmap.lorrevo_default_product_image).into(holder.img_view);
            }
            // These four views are hidden on every bind that gets past the null checks, so
            // redemption cards show no rating, rate count, wish-list or bag controls.
            holder.rb_rating_star.setVisibility(View.GONE);
            holder.tv_rate_number.setVisibility(View.GONE);
            holder.img_add_to_wish_list.setVisibility(View.GONE);
            holder.img_add_to_bag.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position, so an id follows the index rather than the product.
        return position;
    }

    public static class ProductItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.tv_brand_name)
        TextView tv_brand_name;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.ll_promotion_label)
        LinearLayout ll_promotion_label;
        @BindView(R.id.img_label_1)
        ImageView img_label_1;
        @BindView(R.id.img_label_2)
        ImageView img_label_2;
        @BindView(R.id.rb_rating_star)
        RatingBar rb_rating_star;
        @BindView(R.id.tv_rate_number)
        TextView tv_rate_number;
        @BindView(R.id.img_add_to_wish_list)
        ImageView img_add_to_wish_list;
        @BindView(R.id.img_add_to_bag)
        ImageView img_add_to_bag;
        @BindView(R.id.tv_price)
        TextView tv_price;

        ProductItemViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs ProductItemViewHolder_ViewBinding's constructor, which fills
            // every @BindView field or throws.
            ButterKnife.bind(this, view);
        }
    }

}
