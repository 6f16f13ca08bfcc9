/*
 * Lists the options of a product's first base option as circular colour swatches. Each swatch is
 * tinted with its hex code, the selected one gets a green border and the rest get grey.
 * selectedPosition, which starts at 0, is shared by binding, taps and selectColorByCode. A tap
 * selects that item, rebinds all items and posts a ProductColorOptionAdapterOnClickEvent with the
 * option's code and position to the application event bus. selectColorByCode moves the selection
 * by code without posting an event.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.updateEvent.ProductColorOptionAdapterOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.android.view.PureCircleImageView;
import com.lorrevo.vn.android.R;

public class ProductColorOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    private Product product;
    /**
     * Defaults to 0, so the first swatch is outlined green until something else is selected.
     */
    private int selectedPosition;

    public ProductColorOptionAdapter(Context context, Product productResponse) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.product = productResponse;
    }

    @Override
    public int getItemCount() {

        if (product == null) {
            return 0;
        }

        // Only the first base option is used. The product must have at least one base option, or
        // get(0) throws.
        if (product.getBaseOptions().get(0).getOptions() != null)
            return product.getBaseOptions().get(0).getOptions().size();
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // There is a single row type, so the type argument, named position here, is not used.
        return new ProductColorOptionAdapter.ColorOptionViewHolder(layoutInflater.inflate(R.layout.view_product_detail_color_option_item, viewGroup, false));
    }


    @Override
    public long getItemId(int position) {
        // Each item's id is simply its position.
        return position;
    }

    /**
     * notifyDataSetChanged rebinds every item, so the previously selected swatch goes back to its
     * grey border.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorOptionViewHolder colorOptionViewHolder = (ColorOptionViewHolder) holder;
        // The image is given a plain colour resource here, and the colour filter below applies the
        // option's actual colour.
        colorOptionViewHolder.img_color_option.setImageResource(R.color.watson_green);

        LinearLayout linearLayout = colorOptionViewHolder.ll_color_background;

        if (position == selectedPosition) {
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_general_circle_green_border));
        } else {
            linearLayout.setBackground(context.getResources().getDrawable(R.drawable.btn_general_circle_grey_border));
        }

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item's position is captured at bind time. The selection is updated before
                // the event is posted, so listeners see the new state.
                setSelectedPosition(position);
                BaseAdapterEvent updateEvent = new ProductColorOptionAdapterOnClickEvent(product.getBaseOptions().get(0).getOptions().get(position).getCode());
                updateEvent.setPosition(position);
                MyApplication.getInstance().eventBus.post(updateEvent);
            }
        });

        // This runs after the listener is attached, so a null product still gets a clickable
        // swatch; tapping it would fail when reading the options.
        if (product == null)
            return;

        if (product.getBaseOptions().size() > 0) {
            if (product.getBaseOptions().get(0).getOptions().get(position) != null) {
                String color = product.getBaseOptions().get(0).getOptions().get(position).getColorHexCode();
                if (!TextUtils.isEmpty(color)) {
                    // Hex codes are accepted with or without '#', so "FF0000" becomes "#FF0000".
                    // Color.parseColor throws on text it cannot parse.
                    if (color.contains("#")) {
                        colorOptionViewHolder.img_color_option.setColorFilter(Color.parseColor(color));
                    } else {
                        colorOptionViewHolder.img_color_option.setColorFilter(Color.parseColor("#" + color));
                    }
                } else {
                    // An empty colour code tints the swatch white.
                    colorOptionViewHolder.img_color_option.setColorFilter(ContextCompat.getColor(context, R.color.white));
                }

            }
        }

    }

    /**
     * Selects the first option whose code matches, ignoring case, and rebinds all items. If
     * nothing matches, the current selection stays. Each option's code must be non-null.
     */
    public void selectColorByCode(String code) {

        if (product == null)
            return;

        if (product.getBaseOptions() == null)
            return;

        if (product.getBaseOptions().get(0) == null)
            return;

        if (product.getBaseOptions().get(0).getOptions() == null)
            return;

        for (int i = 0; i < product.getBaseOptions().get(0).getOptions().size(); i++) {
            if (product.getBaseOptions().get(0).getOptions().get(i).getCode().equalsIgnoreCase(code)) {
                selectedPosition = i;
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Static, so it holds no reference to the adapter. ButterKnife fills its two views in the
     * constructor.
     */
    public static class ColorOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_color_background)
        LinearLayout ll_color_background;
        @BindView(R.id.img_color_option)
        PureCircleImageView img_color_option;

        ColorOptionViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
