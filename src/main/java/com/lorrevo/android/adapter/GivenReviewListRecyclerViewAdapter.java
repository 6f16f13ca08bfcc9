/*
 * Lists orders with one row each, showing the order code and creation time, and reports a tap by
 * posting an event with the row position and order on the application event bus. setOrders stores
 * the list, refreshes the RecyclerView and sends a product-impression analytics event that covers
 * every entry of every order. The constructor goes through setOrders, so that event also fires on
 * creation.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.GivenReviewListRecyclerViewAdapterOnClickEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryDetailsResponse;
import com.lorrevo.android.utils.AnalyticsTracker;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class GivenReviewListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<OrderHistoryDetailsResponse> orders;

    private final Context context;
    private final LayoutInflater inflater;

    public GivenReviewListRecyclerViewAdapter(Context context, ArrayList<OrderHistoryDetailsResponse> orderHistoryDetailsResponses) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        setOrders(orderHistoryDetailsResponses);
    }

    /**
     * Both the list and each order's getEntries() must be non-null, because the loop below
     * dereferences them.
     */
    public void setOrders(ArrayList<OrderHistoryDetailsResponse> orderHistoryDetailsResponses) {
        this.orders = orderHistoryDetailsResponses;
        notifyDataSetChanged();

        // collect the entries of all orders
        ArrayList entryList = new ArrayList<>();
        // Flattens the entries in order, so two orders with 3 and 2 entries give one list of 5,
        // which is sent under the "review_list" label.
        for (int index = 0; index < orderHistoryDetailsResponses.size(); index++) {
            for (int index2 = 0; index2 < orderHistoryDetailsResponses.get(index).getEntries().size(); index2++) {
                entryList.add(orderHistoryDetailsResponses.get(index).getEntries().get(index2));
            }
        }
        // Uses the application's base context, not the context this adapter holds.
        AnalyticsTracker.trackEntryListEvent(MyApplication.getInstance().getBaseContext(), entryList, AnalyticsTracker.productImpressionEvent, "review_list");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.view_given_review_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The order label from resources, a space, then the order code.
        viewHolder.tv_given_review_order_no.setText(context.getString(R.string.order_history_online_record_order_no) + " " + orders.get(position).getCode());
        // The created timestamp is formatted with the pattern held in
        // general_day_format_hour_second.
        viewHolder.tv_given_review_date.setText(DateTimeUtils.formatTimestamp(orders.get(position).getCreated(), context.getString(R.string.general_day_format_hour_second)));
        viewHolder.rl_given_review_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GivenReviewListRecyclerViewAdapterOnClickEvent event = new GivenReviewListRecyclerViewAdapterOnClickEvent();
                // position is captured at bind time, so the event reports the row's position as of
                // its last bind, while the order is read from the current list at click time.
                event.setPosition(position);
                event.setOrderHistoryDetailsResponse(orders.get(position));
                MyApplication.getInstance().eventBus.post(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself, so ids shift whenever items are inserted or removed
        // before a row.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_given_review_content)
        RelativeLayout rl_given_review_content;
        @BindView(R.id.tv_given_review_order_no)
        TextView tv_given_review_order_no;
        @BindView(R.id.tv_given_review_date)
        TextView tv_given_review_date;

        /**
         * ButterKnife.bind assigns the three fields through the companion _ViewBinding class; they
         * are null before this call.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
