/*
 * Displays VIP promotion functions as tiles, each with a title and a banner image fetched from a
 * fixed host prefix joined to the entry's image path. A default product image is shown until the
 * picture loads. A tap creates a detail fragment, gives it the tapped entry and the container id,
 * and has the hosting activity place it into that container with back-stack support.
 * setVipFunctions swaps the list and redraws, and a null list shows nothing. The holder is named
 * after hot functions, but it inflates a different row layout and also binds a button.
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
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionVipFunctionResponse;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PromotionVipFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Starts at 0 and is then replaced by the constructor argument.
     */
    private int containerId = 0;

    private ArrayList<CMSPromotionVipFunctionResponse> vipFunctions;

    public PromotionVipFunctionAdapter(Context context, ArrayList<CMSPromotionVipFunctionResponse> vipFunctions, int containerId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.containerId = containerId;
        this.vipFunctions = vipFunctions;
    }

    /**
     * Keeps the given list reference and rebinds every row.
     */
    public void setVipFunctions(ArrayList<CMSPromotionVipFunctionResponse> list) {
        this.vipFunctions = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionHotFunctionViewHolder(
                inflater.inflate(R.layout.view_vip_function_recycler_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PromotionHotFunctionViewHolder viewHolder = (PromotionHotFunctionViewHolder) holder;
        viewHolder.tv_title.setTitle(vipFunctions.get(position).getTitle());
        String urlLink = "https://www.shop.example" + vipFunctions.get(position).getImageUrl();
        GlideApp.with(context)
                .load(urlLink)
                .placeholder(R.mipmap.lorrevo_default_product_image_small)
                .into(viewHolder.img_main_banner);
        // Final copy of the position for the listener. When the tap happens, it picks which entry
        // is read from vipFunctions.
        final int fPosition = position;
        viewHolder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a BaseActivity, because this click casts it to call
                // placeFragmentWithBackStack.
                PromotionFunctionDetailFragment fragment = new PromotionFunctionDetailFragment();
                fragment.containerId = containerId;
                fragment.vipFunction = vipFunctions.get(fPosition);
                ((BaseActivity)context).placeFragmentWithBackStack(fragment, containerId);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (vipFunctions == null) {
            return 0;
        } else
            return vipFunctions.size();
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

        @BindView(R.id.btn_title)
        GeneralButton btn_title;

        PromotionHotFunctionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
