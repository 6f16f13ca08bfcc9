/*
 * Shows a product's volume choices as a row of selectable text chips, taking every entry from the
 * first base option's options list. The constructor decides once whether that list exists and is
 * non-empty, and the other methods check that flag before indexing into it. One selected index is
 * updated by clicks, setSelectedPosition and selectByCode, and each update is followed by a full
 * rebind so the green and grey styling moves to the new chip. A click also posts the chosen
 * option's code and position on the application event bus.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.base.BaseAdapterEvent;
import com.lorrevo.android.rest.updateEvent.ProductVolumeOptionAdapterOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.vn.android.R;

public class ProductVolumeOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Index of the highlighted chip. It starts at 0, so the first option appears selected until
     * something changes it.
     */
    private int selectedPosition;
    private Product product;
    /**
     * Computed once in the constructor. The product field is not reassigned anywhere in this
     * class, so the flag stays in step with it.
     */
    boolean hasOptions = false;


    public ProductVolumeOptionAdapter(Context context, Product product) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.product = product;
        // Options are only shown when the first base option has at least one entry
        if(this.product != null &&
                this.product.getBaseOptions() != null &&
                this.product.getBaseOptions().size() > 0 &&
                this.product.getBaseOptions().get(0).getOptions() != null &&
                this.product.getBaseOptions().get(0).getOptions().size() > 0){
            hasOptions = true;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorOptionViewHolder(
                inflater.inflate(R.layout.view_product_detail_volume_option_item, parent, false)
        );
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(product == null){
            return 0;
        }
        else{
            // The whole list counts as empty unless the first option carries a size unit. A
            // product whose first option has no unit therefore shows no chips, even if later
            // options have one. hasOptions is tested first so the get(0) calls never run on a
            // missing or empty list.
            if(hasOptions && product.getBaseOptions().get(0).getOptions().get(0).getIgcContentSizeUnit() != null){
                return product.getBaseOptions().get(0).getOptions().size();
            }
            else{
                return 0;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ColorOptionViewHolder viewHolder = (ColorOptionViewHolder) holder;
        TextView tv_volume_option = viewHolder.tv_volume_option;
        if (position == selectedPosition) {
            tv_volume_option.setBackground(context.getResources().getDrawable(R.drawable.btn_general_radius_green_border));
            tv_volume_option.setTextColor(context.getResources().getColor(R.color.watson_green));
        } else {
            tv_volume_option.setBackground(context.getResources().getDrawable(R.drawable.btn_general_radius_grey_border));
            tv_volume_option.setTextColor(context.getResources().getColor(R.color.txt_grey));
        }

        tv_volume_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the highlight first, then posts an event carrying the tapped option's
                // code, with the index set on it.
                setSelectedPosition(position);
                BaseAdapterEvent event = new ProductVolumeOptionAdapterOnClickEvent(product.getBaseOptions().get(0).getOptions().get(position).getCode());
                event.setPosition(position);
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        if(product == null){
            return;
        }
        else{
            if(hasOptions && product.getBaseOptions().get(0).getOptions().get(position).getIgcContentSizeUnit() != null){
                // Spaces are removed from the unit's text. For example, a unit that prints as "50
                // ml" is shown as "50ml".
                tv_volume_option.setText(product.getBaseOptions().get(0).getOptions().get(position).getIgcContentSizeUnit().toString().replace(" ", ""));
            }
            else{
                tv_volume_option.setText("");
            }
        }
    }

    /**
     * Compares codes ignoring case and selects the first match. A null or unknown code matches
     * nothing and leaves the selection unchanged.
     */
    public void selectByCode(String code){
        if(product == null || !hasOptions){
            return;
        }
        for(int i=0; i<product.getBaseOptions().get(0).getOptions().size(); i++){
            String currentCode = product.getBaseOptions().get(0).getOptions().get(i).getCode();
            if(currentCode != null && currentCode.equalsIgnoreCase(code)){
                selectedPosition = i;
                notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ColorOptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_volume_option) TextView tv_volume_option;

        ColorOptionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
