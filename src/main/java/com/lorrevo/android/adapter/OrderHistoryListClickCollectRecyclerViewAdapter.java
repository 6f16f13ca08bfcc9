/*
 * Lists a member's click-and-collect store orders, one expandable row each. onBindViewHolder
 * writes the order number, time, store, total and points, then rebuilds one child line per order
 * entry inside llProductAddView. It also wires two taps: the arrow toggles the product lines, and
 * the row posts a click event with the position and order on the application's event bus.
 * setOrders swaps the list and redraws every row.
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
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterStoreItemClickEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryStoreOrderResponse;
import com.lorrevo.android.utils.AnimationHelper;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class OrderHistoryListClickCollectRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;

    /**
     * The orders shown; a null list shows no rows.
     */
    ArrayList<OrderHistoryStoreOrderResponse> orders;

    public OrderHistoryListClickCollectRecyclerViewAdapter(Context context, final ArrayList<OrderHistoryStoreOrderResponse> orders) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        setOrders(orders);
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list appear only after
     * another notify.
     */
    public void setOrders(ArrayList<OrderHistoryStoreOrderResponse> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.view_order_history_click_collect_item, parent, false);
        return new OrderHistoryListClickCollectRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OrderHistoryListClickCollectRecyclerViewAdapter.ViewHolder viewHolder = (OrderHistoryListClickCollectRecyclerViewAdapter.ViewHolder) holder;
        viewHolder.tvOrderNo.setText(context.getString(R.string.order_history_order_no) + " " + orders.get(position).getOrderNum());
        // The date is formatted with the pattern held in a string resource.
        viewHolder.tvOrderTime.setText(DateTimeUtils.formatTimestamp(orders.get(position).getDate(), context.getString(R.string.general_day_format_hour_second)));
        // The store code and store name are joined with no separator.
        viewHolder.tvStore.setText(orders.get(position).getStore() + orders.get(position).getStoreName());
        // The currency sign comes from a string resource and the amount from the shared price
        // format.
        viewHolder.tvOrderTotal.setText(context.getString(R.string.my_bag_rm_sign) + CommonUtils.priceFormat.format(orders.get(position).getAmount()));
        // Earned and redeemed points are widened to double for the shared points format.
        viewHolder.tvPtEarned.setText(CommonUtils.pointsFormat.format((double) orders.get(position).getEarnValue()));
        viewHolder.tvPtUsed.setText(CommonUtils.pointsFormat.format((double) orders.get(position).getRdmValue()));

        // One product row per order entry
        viewHolder.llProductAddView.removeAllViews();
        // The container was emptied just before this loop, so a recycled row never keeps another
        // order's product lines.
        for (int i = 0; i < orders.get(position).getOrderEntries().size(); i++) {
            // Each line is inflated without a parent and then added to the container. The quantity
            // arrives as a string and is placed after the label and a space.
            View view = inflater.inflate(R.layout.view_order_history_click_collect_product_item, null);
            TextView tvName = view.findViewById(R.id.tvName);
            TextView tvQty = view.findViewById(R.id.tvQty);
            tvName.setText(orders.get(position).getOrderEntries().get(i).getProductName());
            String qty = orders.get(position).getOrderEntries().get(i).getProductQuantity();
            tvQty.setText(context.getString(R.string.order_history_qty) + " " + qty);
            viewHolder.llProductAddView.addView(view);
        }

        // The toggle follows the container's current visibility. A visible container collapses and
        // the arrow points down; otherwise it expands and the arrow points up.
        viewHolder.ivExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.llProductAddView.getVisibility() == View.VISIBLE) {
                    AnimationHelper.collapse(viewHolder.llProductAddView);
                    viewHolder.ivExpand.setImageResource(R.mipmap.icon_arrow_down);
                } else {
                    AnimationHelper.expand(viewHolder.llProductAddView);
                    viewHolder.ivExpand.setImageResource(R.mipmap.icon_arrow_up);
                }

            }
        });

        // The event carries the position captured at this bind and the order found at that
        // position when the row is tapped.
        viewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderHistoryListRecyclerViewAdapterStoreItemClickEvent event = new OrderHistoryListRecyclerViewAdapterStoreItemClickEvent();
                event.setPosition(position);
                event.setOrder(orders.get(position));
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while orders is null.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row index, not an order identifier.
        return position;
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills from the matching binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.ivRemark)
        android.widget.ImageView ivRemark;
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvStore)
        TextView tvStore;
        @BindView(R.id.tvOrderTotal)
        TextView tvOrderTotal;
        @BindView(R.id.tvPtEarned)
        TextView tvPtEarned;
        @BindView(R.id.tvPtUsed)
        TextView tvPtUsed;
        @BindView(R.id.ivExpand)
        android.widget.ImageView ivExpand;
        @BindView(R.id.llProductAddView)
        LinearLayout llProductAddView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
