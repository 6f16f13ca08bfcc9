/*
 * Lists products the user has already rated. Each row shows the product name, brand, comment, star
 * rating, date and image. A row tap becomes an event carrying the product code on the
 * application's event bus. Construction stores the list and reports one product-impression event
 * for all given products under the "review" list label. Later changes go through setRatedProducts,
 * which swaps the list and redraws every row without sending another impression.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.PendingReviewListRecyclerViewAdapterOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.rest.lorrevo.response.RatedProductListResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PendingReviewListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Shared by bind and the click listeners, which read it by position. A null list counts as
     * empty.
     */
    ArrayList<RatedProductListResponse> ratedProducts;


    /**
     * products must be non-null. Unlike getItemCount, the impression loop below calls
     * products.size() directly.
     */
    public PendingReviewListRecyclerViewAdapter(Context context, ArrayList<RatedProductListResponse> products) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.setRatedProducts(products);

        // Collects the nested Product of each entry in list order, so three entries yield a
        // three-element list for the tracker.
        ArrayList<Product> productArray = new ArrayList<Product>();
        for (int i=0; i< products.size(); i++){
            productArray.add(products.get(i).getProduct());
        }
        // The impression is tracked with the application's base context rather than the adapter's
        // context.
        AnalyticsTracker.trackProductListEvent(MyApplication.getInstance().getBaseContext(),productArray,AnalyticsTracker.productImpressionEvent,"review");
    }

    /**
     * The list is stored by reference, and every row is redrawn from it.
     */
    public void setRatedProducts(ArrayList<RatedProductListResponse> ratedProducts) {
        this.ratedProducts = ratedProducts;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_pending_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

                // A null entry binds nothing and leaves the row's views as they were.
                if (ratedProducts.get(position) != null) {
                    viewHolder.tv_pending_review_title.setText(ratedProducts.get(position).getProduct().getName());
                    // Missing brand data shows an empty brand line instead of failing.
                    viewHolder.tv_pending_review_brand.setText(ratedProducts.get(position).getProduct().getBrandData() != null ? ratedProducts.get(position).getProduct().getBrandData().getName() : "");
                    viewHolder.tv_pending_review_comment.setText(ratedProducts.get(position).getComment());
                    viewHolder.rb_pending_review_rating_star.setRating(ratedProducts.get(position).getRating());
                    // The date pattern comes from a string resource, so it follows the app's
                    // localized format.
                    viewHolder.tv_pending_review_date.setText(DateTimeUtils.formatTimestamp(ratedProducts.get(position).getDate(), context.getString(R.string.general_day_format_hour_second)));
                    String thumbUrl = ratedProducts.get(position).getProduct().getImageUrl();
                    // The image URL is made absolute before loading. The placeholder shows while
                    // the image loads.
                    GlideApp.with(context).load(UrlUtils.toAbsoluteUrl(thumbUrl)).placeholder(R.mipmap.lorrevo_default_product_image).into(viewHolder.iv_pending_review_image);
                    // The listener reads the list again at tap time, using the position captured
                    // in this bind. It sends the product's code as the event's product id.
                    viewHolder.ly_pending_review_item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PendingReviewListRecyclerViewAdapterOnClickEvent event = new PendingReviewListRecyclerViewAdapterOnClickEvent();
                            event.setPosition(position);
                            event.setProductId(ratedProducts.get(position).getProduct().getCode());
                            MyApplication.getInstance().eventBus.post(event);
                        }
                    });
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding is never reached without data.
        return null != ratedProducts ? ratedProducts.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids mirror positions, so they change when entries are inserted or removed.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ly_pending_review_item)
        LinearLayout ly_pending_review_item;
        @BindView(R.id.iv_pending_review_image)
        ImageView iv_pending_review_image;
        @BindView(R.id.tv_pending_review_title)
        TextView tv_pending_review_title;
        @BindView(R.id.tv_pending_review_brand)
        TextView tv_pending_review_brand;
        @BindView(R.id.tv_pending_review_comment)
        TextView tv_pending_review_comment;
        @BindView(R.id.rb_pending_review_rating_star)
        RatingBar rb_pending_review_rating_star;
        @BindView(R.id.tv_pending_review_date)
        TextView tv_pending_review_date;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
