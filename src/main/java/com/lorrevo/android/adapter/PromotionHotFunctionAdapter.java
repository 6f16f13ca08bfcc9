/*
 * Displays hot promotion functions as tiles, each with a title and a banner image loaded from a
 * fixed host prefix joined to the entry's image path. Tapping a tile builds a detail fragment,
 * hands it the tapped entry and the container id, and asks the hosting activity to place it in
 * that container with back-stack support. setHotFunctions swaps the list and triggers a full
 * rebind. A null list is shown as empty.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.promotion.PromotionFunctionDetailFragment;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionHotFunctionResponse;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PromotionHotFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Id of the view the detail fragment is placed into. It is passed unchanged both to the
     * fragment and to the activity call.
     */
    private int containerId;

    private ArrayList<CMSPromotionHotFunctionResponse> hotFunctions;

    public PromotionHotFunctionAdapter(Context context, ArrayList<CMSPromotionHotFunctionResponse> list,
                                       int containerId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.hotFunctions = list;
        this.containerId = containerId;
    }

    /**
     * Stores the given list reference rather than a copy, then redraws every row.
     */
    public void setHotFunctions(ArrayList<CMSPromotionHotFunctionResponse> list) {
        this.hotFunctions = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionHotFunctionViewHolder(
                inflater.inflate(R.layout.view_hot_function_recycler_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PromotionHotFunctionViewHolder viewHolder = (PromotionHotFunctionViewHolder) holder;
        viewHolder.tv_title.setTitle(hotFunctions.get(position).getTitle());
        String urlLink = "https://www.shop.example" + hotFunctions.get(position).getImageUrl();
        GlideApp.with(context)
                .load(urlLink)
                .placeholder(R.mipmap.lorrevo_default_product_image_small)
                .into(viewHolder.img_main_banner);
        viewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a BaseActivity, because this click casts it to reach
                // placeFragmentWithBackStack. Any other context makes the cast throw.
                PromotionFunctionDetailFragment fragment = new PromotionFunctionDetailFragment();
                fragment.containerId = containerId;
                // The list is read when the tap happens, so after setHotFunctions the bound index
                // is looked up in the current list.
                fragment.hotFunction = hotFunctions.get(position);
                ((BaseActivity)context).placeFragmentWithBackStack(fragment, containerId);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (hotFunctions == null) {
            return 0;
        } else
            return hotFunctions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public static class PromotionHotFunctionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root_view)
        LinearLayout ll_root_view;

        @BindView(R.id.img_main_banner)
        ImageView img_main_banner;

        @BindView(R.id.tv_title)
        GeneralTitleView tv_title;

        PromotionHotFunctionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
