/*
 * Lists redemption offer products, each row showing the product name and its price pair. The
 * adapter keeps the list reference it is given and reads one Product per row. The image, promotion
 * label and icon views bound in the holder are not filled here.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ProductRedemptionOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final Context context;
    private final LayoutInflater inflater;
    private ArrayList<Product> products;

    public ProductRedemptionOfferAdapter(Context context, ArrayList<Product> products)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.products = products;
    }

    @Override
    public int getItemCount()
    {
        // The list must be non-null when the count is asked for, because size() is called on it
        // directly.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new RedemptionOfferViewHolder(inflater.inflate(R.layout.view_product_detail_redemption_offer_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {
        RedemptionOfferViewHolder redemptionOfferViewHolder = (RedemptionOfferViewHolder) holder;

        if(products == null){
            return;
        }

        Product product = products.get(position);

        redemptionOfferViewHolder.tv_title.setText(product.getName());

        // The pink colour is set before the price helper runs, so any colour the helper applies to
        // tv_price wins.
        redemptionOfferViewHolder.tv_price.setTextColor(context.getResources().getColor(R.color.shocking_pink));

        // The helper gets the original-price view first and the price view second, with
        // getPrice(false) and getPrice(true) in that order.
        Product.setBasePriceMarkDownPriceStyle(redemptionOfferViewHolder.tv_original_price,redemptionOfferViewHolder.tv_price,product.getPrice(false),product.getPrice(true));
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Only tv_title, tv_price and tv_original_price are written by onBindViewHolder; the other
     * four views keep whatever the layout gives them.
     */
    public static class RedemptionOfferViewHolder extends RecyclerView.ViewHolder
    {


        @BindView(R.id.img_view)
        ImageView img_view;
        @BindView(R.id.tv_promotion_label)
        TextView tv_promotion_label;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_price)
        TextView tv_original_price;
        @BindView(R.id.img_add_to_wish_list)
        ImageView img_add_to_wish_list;
        @BindView(R.id.img_add_to_bag)
        ImageView img_add_to_bag;


        RedemptionOfferViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
