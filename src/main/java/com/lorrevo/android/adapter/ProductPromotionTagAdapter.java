/*
 * Lists a product's promotion tags, one text row per tag, reading the tag list from the Product
 * each time a count or a row is needed. The adapter holds only the context, an inflater and the
 * product, and a null product yields no rows.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.vn.android.R;

public class ProductPromotionTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final Context context;
    private final LayoutInflater inflater;
    private Product product;

    public ProductPromotionTagAdapter(Context context, Product product)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.product = product;
    }

    @Override
    public int getItemCount()
    {
        // A null product gives zero rows; otherwise the tag list must be non-null, because size()
        // is called on it directly.
        if (product == null)
            return 0;
        return product.getPromotionTags().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new PromotionTagViewHolder(inflater.inflate(R.layout.view_product_detail_promotion_tag_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        PromotionTagViewHolder promotionHolder = (PromotionTagViewHolder) holder;

        if (product == null)
        {
            promotionHolder.tv_promotion_tag.setText("Promotion tag" + position);
            return;
        }

        // Each row's text is the tag at the same index, so row order follows the product's list.
        promotionHolder.tv_promotion_tag.setText(product.getPromotionTags().get(position).getTag());
    }

    /**
     * The ids are the positions themselves, so a row's id changes when tags shift.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public static class PromotionTagViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_promotion_tag)
        TextView tv_promotion_tag;

        PromotionTagViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
