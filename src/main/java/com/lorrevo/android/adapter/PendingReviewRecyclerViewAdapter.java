/*
 * Fills a list with three rows of the pending-review layout without binding any data into them.
 * Each row tap posts a product click event carrying the adapter's type and a fixed product id. The
 * type given at construction is copied unchanged into every event.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ProductListOnItemClickEvent;
import com.lorrevo.vn.android.R;

public class PendingReviewRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    LayoutInflater inflater;
    Context context;
    /**
     * Copied into each click event and not read anywhere else in the adapter.
     */
    int type;

    public PendingReviewRecyclerViewAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the rated-product list, but its holder binds fewer views.
        return new PendingReviewViewHolder(inflater.inflate(R.layout.view_pending_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the click listener is set, so the row's texts and image keep whatever the layout
        // defines.
        PendingReviewViewHolder viewHolder = (PendingReviewViewHolder) holder;
        viewHolder.ly_pending_review_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductListOnItemClickEvent event = new ProductListOnItemClickEvent();
                event.type = type;
                // Every row sends the same literal product id, whatever its position.
                event.setProductId("BP_10223");
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three and does not depend on any data.
        return 3;
    }

    /**
     * An inner, non-static holder, so each instance also references the adapter. Its fields are
     * filled by the generated binding.
     */
    class PendingReviewViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ly_pending_review_item)
        LinearLayout ly_pending_review_item;
        @BindView(R.id.iv_pending_review_image)
        ImageView iv_pending_review_image;
        @BindView(R.id.tv_pending_review_title)
        TextView tv_pending_review_title;
        @BindView(R.id.tv_pending_review_comment)
        TextView tv_pending_review_comment;
        @BindView(R.id.tv_pending_review_date)
        TextView tv_pending_review_date;

        public PendingReviewViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
