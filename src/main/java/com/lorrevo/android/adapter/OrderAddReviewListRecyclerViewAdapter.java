/*
 * Shows one review form row for each order entry and keeps the user's answers in a parallel list.
 * setEntries builds productRatings with one default slot per entry, in the same order, so row
 * position N reads and writes slot N. onBindViewHolder fills in the product details, restores the
 * slot's comment and stars, and attaches listeners that write later edits back to that slot. The
 * caller collects the answers through getProductRatings. Calling setEntries again resets every
 * slot to its defaults and sends a new impression event.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.lorrevo.request.WriteOrderProductReviewRequest;
import com.lorrevo.android.rest.lorrevo.response.Entry;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.UrlUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class OrderAddReviewListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * The order entries shown, one row each; index i matches index i of productRatings.
     */
    ArrayList<Entry> entries;

    /**
     * The answers the user is building, one per entry. setEntries creates them and the row
     * listeners update them.
     */
    ArrayList<WriteOrderProductReviewRequest.ProductRatings> productRatings;

    /**
     * Builds the rating slots at once through setEntries, which reads the size of entries, so
     * entries must not be null here.
     */
    public OrderAddReviewListRecyclerViewAdapter(Context context, final ArrayList<Entry> entries) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setEntries(entries);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so that the layout's root params are resolved.
        View view = inflater.inflate(R.layout.item_product_write_review_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Returns the same list that the row listeners write into, so it reflects every edit made so
     * far. setEntries replaces it with a new list, so a reference taken earlier no longer receives
     * edits.
     */
    public ArrayList<WriteOrderProductReviewRequest.ProductRatings> getProductRatings() {
        return productRatings;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Product details come from the entry at this position. The same entry is read again below
        // for its price, code and quantity.
        final Product product = entries.get(position).getProduct();
        viewHolder.tv_brand_name.setText(product.getIgcBrandName());
        viewHolder.tv_title.setText(product.getName());

        viewHolder.ll_promotion_label.setVisibility(View.GONE);

        GlideApp.with(context).load(UrlUtils.toAbsoluteUrl(product.getImageUrl())).placeholder(R.mipmap.lorrevo_default_product_image)
                .into(viewHolder.img_view);

        // Prefer the entry's final price over the product's base price when available
        String entryPrice = product.getPrice(false);
        // A formatted final price that is null or empty counts as missing, and the base price from
        // getPrice(false) is kept.
        if (entries.get(position).getFinalEntryPrice().getFormattedValue() != null &&
                !TextUtils.isEmpty(entries.get(position).getFinalEntryPrice().getFormattedValue())) {
            entryPrice = entries.get(position).getFinalEntryPrice().getFormattedValue();
        }

        // setTextAppearance(int) exists only from API 23; older devices need the form that takes a
        // Context.
        if (Build.VERSION.SDK_INT >= 23) {
            viewHolder.tv_final_entry_price.setTextAppearance(R.style.Font_Bold);
            viewHolder.tv_original_price.setTextAppearance(R.style.Font_Bold);
        } else {
            viewHolder.tv_final_entry_price.setTextAppearance(context, R.style.Font_Bold);
            viewHolder.tv_original_price.setTextAppearance(context, R.style.Font_Bold);
        }

        // Runs after the font style is applied, so setTextAppearance does not reset any text
        // styling this call adds.
        Product.setBasePriceMarkDownPriceStyle(viewHolder.tv_original_price, viewHolder.tv_final_entry_price,
                product.getPrice(false), product.getPrice(true));
        // Set last, so tv_final_entry_price shows entryPrice whatever text the call above put
        // there.
        viewHolder.tv_final_entry_price.setText(entryPrice);
        viewHolder.tv_product_code.setText(context.getString(R.string.product_detail_product_code) + " " +
                entries.get(position).getProduct().getCode());

        viewHolder.rb_rating_star_pd.setRating(product.getAverageRating());
        // The review count is shown in brackets; for example, 12 becomes "(12)".
        viewHolder.tv_rate_number.setText("(" + product.getNumberOfReviews() + ")");
        // The quantity is appended directly after the label string, with no space added.
        viewHolder.tv_quantity.setText(context.getString(R.string.order_history_detail_number) +
                entries.get(position).getQuantity());

        // Copies the comment into the productRatings slot at this row's position whenever the text
        // changes. Each bind first shows this entry's stored comment and rating, while the row's
        // old listeners are off, so a recycled row does not show or copy another entry's values.
        if (viewHolder.commentWatcher != null) {
            viewHolder.edt_review_comment.removeTextChangedListener(viewHolder.commentWatcher);
        }
        viewHolder.edt_review_comment.setText(productRatings.get(position).getComment());
        viewHolder.rb_rating_star.setOnRatingBarChangeListener(null);
        viewHolder.rb_rating_star.setRating(Float.parseFloat(productRatings.get(position).getRating()));
        // The new watcher captures this bind's position. It is kept on the holder so that the next
        // bind can remove it.
        viewHolder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole box, not just the changed part, so the slot always holds the
                // full current text.
                productRatings.get(position).setComment(viewHolder.edt_review_comment.getText().toString());
            }
        };
        viewHolder.edt_review_comment.addTextChangedListener(viewHolder.commentWatcher);

        viewHolder.rb_rating_star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is stored as a string; for example, 3.5 stars becomes "3.5" and 4
                // stars becomes "4.0". Float.parseFloat reads the same form at the next bind, and
                // the default "5" reads as 5.0.
                productRatings.get(position).setRating("" + rating);
            }
        });

        // Each tag tap sets the box to its current text, then a space, then the tag phrase.
        // setText fires the watcher, so the phrase also reaches productRatings. For example,
        // "Good" becomes "Good" plus a space and the phrase, and an empty box starts with a space.
        viewHolder.tv_comment_tag1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.edt_review_comment.setText(viewHolder.edt_review_comment.getText() + " " +
                        context.getString(R.string.myAccount_ratingsAndReviewsDetail_button_excellent));
            }
        });

        viewHolder.tv_comment_tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.edt_review_comment.setText(viewHolder.edt_review_comment.getText() + " " +
                        context.getString(R.string.myAccount_ratingsAndReviewsDetail_button_valueForMoney));
            }
        });

        viewHolder.tv_comment_tag3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.edt_review_comment.setText(viewHolder.edt_review_comment.getText() + " " +
                        context.getString(R.string.myAccount_ratingsAndReviewsDetail_button_goodQuality));
            }
        });

        viewHolder.tv_comment_tag4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.edt_review_comment.setText(viewHolder.edt_review_comment.getText() + " " +
                        context.getString(R.string.myAccount_ratingsAndReviewsDetail_button_timelyDelivery));
            }
        });

        viewHolder.tv_comment_tag5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.edt_review_comment.setText(viewHolder.edt_review_comment.getText() + " " +
                        context.getString(R.string.myAccount_ratingsAndReviewsDetail_button_niceCondition));
            }
        });

        // Only the first item shows the top bar
        viewHolder.topBar.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // Returns 0 while entries is null.
        return entries != null ? entries.size() : 0;
    }

    /**
     * Replaces both lists, so any answers entered before this call are lost. Each slot keeps the
     * product code and name beside the answer.
     */
    public void setEntries(ArrayList<Entry> entries) {
        this.entries = entries;
        productRatings = new ArrayList<>();

        // One rating per entry, defaulting to an empty comment and a rating of 5
        for (int i = 0; i < entries.size(); i++) {
            WriteOrderProductReviewRequest.ProductRatings productRating =
                    new WriteOrderProductReviewRequest.ProductRatings(
                            entries.get(i).getProduct().getCode(),
                            "", "5", entries.get(i).getProduct().getName());
            productRatings.add(productRating);
        }

        // Reports these entries as product impressions under the "review_list" list name. This
        // happens on every call, including the constructor's, and uses the application's base
        // context rather than the adapter's context.
        AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), entries,
                AnalyticsTracker.productImpressionEvent, "review_list");

        // Rebinds every row that is shown, and each row then shows the defaults of its new slot.
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row index, so an id names a position, not a particular entry.
        return position;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor. commentWatcher is
     * the only field it does not bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root_view)
        RelativeLayout ll_root_view;
        @BindView(R.id.img_rank_icon)
        ImageView img_rank_icon;
        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.tv_brand_name)
        TextView tv_brand_name;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_promotion_label)
        LinearLayout ll_promotion_label;
        @BindView(R.id.tv_final_entry_price)
        TextView tv_final_entry_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.rb_rating_star_pd)
        RatingBar rb_rating_star_pd;
        @BindView(R.id.tv_rate_number)
        TextView tv_rate_number;

        @BindView(R.id.edt_review_comment)
        EditText edt_review_comment;

        /**
         * The watcher attached by the latest bind. It stays null until the first bind, which is
         * why the adapter checks it before removing it.
         */
        TextWatcher commentWatcher;

        @BindView(R.id.rb_rating_star)
        RatingBar rb_rating_star;

        @BindView(R.id.tv_comment_tag1)
        TextView tv_comment_tag1;
        @BindView(R.id.tv_comment_tag2)
        TextView tv_comment_tag2;
        @BindView(R.id.tv_comment_tag3)
        TextView tv_comment_tag3;
        @BindView(R.id.tv_comment_tag4)
        TextView tv_comment_tag4;
        @BindView(R.id.tv_comment_tag5)
        TextView tv_comment_tag5;

        @BindView(R.id.tv_quantity)
        TextView tv_quantity;
        @BindView(R.id.tv_rate_star)
        TextView tv_rate_star;

        @BindView(R.id.tv_product_code)
        TextView tv_product_code;

        @BindView(R.id.topBar)
        View topBar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
