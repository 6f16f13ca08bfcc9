/*
 * Renders each promotion group as a heading followed by a vertical stack of title rows built in
 * code, one row per entry in the group's promotion data list. The rows are rebuilt from scratch on
 * every bind and styled with a white background and a green title and arrow. Tapping a row posts a
 * list landing event that carries the entry's name, with its link as the promotion code.
 * Navigation is left to whichever bus subscriber handles the event.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.PromotionListLandingEvent;
import com.lorrevo.android.rest.lorrevo.response.CMSPromotionDataResponse;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class PromotionOfferRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null, because getItemCount calls size on it without a check.
     */
    ArrayList<CMSPromotionDataResponse> promotions;
    Context context;
    LayoutInflater inflater;


    public PromotionOfferRecyclerViewAdapter(ArrayList<CMSPromotionDataResponse> promotions, Context context) {
        this.promotions = promotions;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return promotions.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflater.inflate(R.layout.view_promotion_offer_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder viewHolder = (TitleViewHolder) holder;
        viewHolder.tv_promotion_offer_title.setText(promotions.get(position).getName());

        final ArrayList<CMSPromotionDataResponse.IwaCMSPromotionData> datas = promotions.get(position).getIwaCMSPromotionData();
        // Clearing first matters because holders are reused. Without it, rows from a previously
        // bound group would remain above the new ones.
        viewHolder.ll_promotion_item.removeAllViews();

        // The null check sits in the loop condition, so a group with no data list shows only its
        // heading.
        for(int i = 0;datas != null && i<datas.size(); i++) {

            GeneralTitleView titleView = new GeneralTitleView(context);
            titleView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            titleView.setTitleColor(ContextCompat.getColor(context, R.color.watson_green));
            titleView.setArrowColor(ContextCompat.getColor(context, R.color.watson_green));
            titleView.hideBottomLine(false);
            titleView.showArrow(true);
            titleView.setTitle(datas.get(i).getName());
            // Copies the loop counter into a final local so each listener keeps its own row. For
            // example, the third row always posts datas.get(2).
            final int index = i;
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PromotionListLandingEvent listLandingEvent = new PromotionListLandingEvent();
                    listLandingEvent.setName(datas.get(index).getName());
                    listLandingEvent.setPromotionCode(datas.get(index).getLink());
                    MyApplication.getInstance().eventBus.post(listLandingEvent);

                    ArrayList<CMSPromotionDataResponse> selectedPromotions = new ArrayList<>();
                    selectedPromotions.add(PromotionOfferRecyclerViewAdapter.this.promotions.get(position));

                }
            });
            viewHolder.ll_promotion_item.addView(titleView);
        }

    }

    /**
     * Declared as an inner class rather than a static one, so each holder keeps a reference to its
     * adapter.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_promotion_offer_title)
        TextView tv_promotion_offer_title;

        @BindView(R.id.ll_promotion_item)
        LinearLayout ll_promotion_item;

        public TitleViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
