/*
 * Shows one row per entry in a list of ProductReview objects, with the reviewer alias, star
 * rating, date and comment. Rows are inflated from view_review_list_recycler_item.
 * ReviewListViewHolder gets its views through ButterKnife.bind, so onBindViewHolder only copies
 * one review's fields into them.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.model.ProductReview;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ProductReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder > {
    private final LayoutInflater inflater;
    private final Context context;
    private final ArrayList<ProductReview> reviews;

    /**
     * The raw list is stored by reference and treated as holding ProductReview items. getItemCount
     * calls size() on it, so it must not be null.
     */
    public ProductReviewListAdapter(Context context, ArrayList reviews) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.reviews = reviews;
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewListViewHolder(inflater.inflate(R.layout.view_review_list_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ReviewListViewHolder reviewListViewHolder = ((ReviewListViewHolder) holder);
        final ProductReview productReview = reviews.get(position);
        reviewListViewHolder.tv_review_name.setText(productReview.getAlias());
        reviewListViewHolder.rb_rating_star.setRating(productReview.getRating());
        // The date is formatted by DateTimeUtils.formatDate with the pattern yyyy/MM/dd:
        // four-digit year, then month and day, separated by slashes.
        reviewListViewHolder.tv_review_date.setText(DateTimeUtils.formatDate(productReview.getDate(), "yyyy/MM/dd"));
        reviewListViewHolder.tv_review_comment.setText(productReview.getComment());
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so ids follow rows rather than reviews.
        return position;
    }

    public  static class ReviewListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_review_name)
        TextView tv_review_name;

        @BindView(R.id.tv_review_date)
        TextView tv_review_date;

        @BindView(R.id.tv_review_comment)
        TextView tv_review_comment;

        @BindView(R.id.rb_rating_star)
        RatingBar rb_rating_star;

        ReviewListViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs ProductReviewListAdapter$ReviewListViewHolder_ViewBinding,
            // which fills the four fields above.
            ButterKnife.bind(this, view);
        }
    }
}
