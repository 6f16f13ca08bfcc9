/*
 * Shows a product's multi-buy promotion tiers as selectable cards, each with a quantity label, a
 * discounted total price and a saving line. The tier list is read from the Product on every bind,
 * but whether any rows exist is decided once, in the constructor. One selected index drives the
 * highlight. It changes when a card is tapped, when setSelectedPosition is called, or when
 * selectByQuantity maps a typed quantity onto a tier, and each change redraws all rows. A tap also
 * posts the tier's quantity and index on the application event bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.ProductMultiBuyOptionAdapterOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ProductMultiBuyOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private final Context context;
    private final LayoutInflater inflater;
    private Product product;
    /**
     * Index of the highlighted tier. It starts at 0, so the first tier is highlighted until
     * another is chosen, and it is never checked against the list size.
     */
    private int selectedPosition;
    /**
     * Set only in the constructor; getItemCount returns 0 unless it is true, even if the tier list
     * gains entries later.
     */
    boolean hasPromotionData = false;


    public ProductMultiBuyOptionAdapter(Context context, Product product)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.product = product;
        if (this.product != null)
        {
            // A null product, a null list or an empty list all leave hasPromotionData false, so no
            // rows are shown.
            if (this.product.getIwaMultiBuyPromotionDataList() != null && this.product.getIwaMultiBuyPromotionDataList().size() > 0)
            {
                hasPromotionData = true;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return new ColorOptionViewHolder(inflater.inflate(R.layout.view_product_detail_multibuy_option_item, viewGroup, false));
    }

    // Selects the option whose quantity matches, or the one below the first larger quantity
    public void selectByQuantity(int selectNumber)
    {
        LogUtil.logDebug("SelectNunber", " SelectNumber = " + selectNumber);
        if (product != null && product.getIwaMultiBuyPromotionDataList() != null)
        {
            // A null tier list leaves the selection as it was. With quantities 2, 3,
            // 5: 3 selects index 1, 4 selects index 1, 1 selects index 0 (reached at the second
            // tier), and 6 leaves selectedPosition unchanged.
            for (int i = 0; i < product.getIwaMultiBuyPromotionDataList().size(); i++)
            {
                if (selectNumber <= product.getIwaMultiBuyPromotionDataList().get(i).getQuantity())
                {
                    if (product.getIwaMultiBuyPromotionDataList().get(i).getQuantity() == selectNumber)
                    {
                        selectedPosition = i;
                        notifyDataSetChanged();
                        return;
                    }
                    else if (selectNumber < product.getIwaMultiBuyPromotionDataList().get(i).getQuantity())
                    {
                        if (i > 0)
                        {
                            selectedPosition = i - 1;
                            notifyDataSetChanged();
                            return;
                        }

                    }
                }
            }
            // Reached when no tier matched: the list is still redrawn, with the selection as it
            // was.
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the highlight without a bounds check and redraws every row; the card click calls this
     * before posting its event.
     */
    public void setSelectedPosition(int selectedPosition)
    {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // The inner size check covers a tier list emptied after construction.
        if (hasPromotionData)
        {
            if (product.getIwaMultiBuyPromotionDataList().size() > 0)
                return product.getIwaMultiBuyPromotionDataList().size();
            else
                return 0;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        ColorOptionViewHolder colorOptionViewHolder = (ColorOptionViewHolder) holder;


        // With no product the row is left as inflated, with no text and no selection styling.
        if (product == null)
        {
            return;
        }

        String productQuantity = null;
        String productMaxSave = null;

        if (product.getIwaMultiBuyPromotionDataList() != null)
        {
            if (product.getIwaMultiBuyPromotionDataList().size() > 0)
            {
                ArrayList<Product.MultiBuyPromotionDataList> gifts = product.getIwaMultiBuyPromotionDataList();
                // A failure while building the two labels is only logged. Both stay null, so those
                // TextViews get empty text below, while the price line still binds.
                try
                {
                    // The quantity label resource holds a {R1} placeholder that is replaced by the
                    // tier quantity; e.g. quantity 3 puts "3" where {R1} stood.
                    productQuantity = context.getString(R.string.productDetail_label_multibuy_totalQuantity).replace("{R1}", String.valueOf(gifts.get(position).getQuantity()));
                    // The saving label is the string resource followed directly by the formatted
                    // reward amount, with no separator added.
                    productMaxSave = context.getString(R.string.productDetail_label_multibuy_totalrewardamount) + String.valueOf(gifts.get(position).getTotalRewardAmount().getFormattedValue());
                }
                catch (Exception ex)
                {
                    LogUtil.logError("Error", "Error Message " + ex.getMessage());
                }

                colorOptionViewHolder.tvProductPrice.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Rubik-Medium.ttf"));
                colorOptionViewHolder.tvProductQuantity.setText(productQuantity);
                colorOptionViewHolder.tvProductPrice.setText(gifts.get(position).getTotalDiscountedPrice().getFormattedValue());
                colorOptionViewHolder.tvProductSave.setText(productMaxSave);
            }
        }

        // The selected row gets the green border and green saving text, and every other row is
        // reset to grey; the reset is needed because recycled holders keep their last styling.
        if (position == selectedPosition)
        {
            colorOptionViewHolder.cvMultiplyItem.setBackground(context.getResources().getDrawable(R.drawable.btn_general_radius_green_border));
            colorOptionViewHolder.tvProductSave.setTextColor(context.getResources().getColor(R.color.watson_main_green_2));
        }
        else
        {
            colorOptionViewHolder.cvMultiplyItem.setBackground(context.getResources().getDrawable(R.drawable.btn_general_radius_grey_border));
            colorOptionViewHolder.tvProductSave.setTextColor(context.getResources().getColor(R.color.txt_grey));
        }


        // A new listener is set on each bind so that it captures this bind's position. A tap
        // highlights the tier, then posts an event carrying that tier's quantity and index.
        colorOptionViewHolder.cvMultiplyItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                setSelectedPosition(position);
                ProductMultiBuyOptionAdapterOnClickEvent clickEvent = new ProductMultiBuyOptionAdapterOnClickEvent(product.getIwaMultiBuyPromotionDataList().get(position).getQuantity());
                clickEvent.setSelectPosition(position);
                MyApplication.getInstance().eventBus.post(clickEvent);
            }
        });

    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public static class ColorOptionViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tvProductQuantity)
        TextView tvProductQuantity;
        @BindView(R.id.tvProductPrice)
        TextView tvProductPrice;
        @BindView(R.id.tvProductSave)
        TextView tvProductSave;
        @BindView(R.id.cvMultiplyItem)
        CardView cvMultiplyItem;
        ColorOptionViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
