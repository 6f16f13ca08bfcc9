/*
 * Shows a paged list of past orders and turns every tap in a row into an event on the
 * application's event bus, leaving navigation and requests to the subscribers. Each bind fills one
 * row from orders, colours its status, and shows either the review button or a spacer. When the
 * last row is bound while pagination still reports further pages, it posts a load-more event and
 * shows a footer. The owner appends results and passes back the list and updated pagination
 * through setOrdersWithPagination, which rebinds all rows.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.LoadMoreOrderHistoryEvent;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterAddReviewClickEvent;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterInqueryClickEvent;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterItemClickEvent;
import com.lorrevo.android.rest.updateEvent.OrderHistoryListRecyclerViewAdapterReorderClickEvent;
import com.lorrevo.android.rest.lorrevo.response.OrderHistoryResponse;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.utils.DateTimeUtils;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class OrderHistoryListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * The backing list, read by index on every bind and again when a row's buttons are tapped. It
     * may be null, which getItemCount treats as empty.
     */
    ArrayList<OrderHistoryResponse.Order> orders;
    /**
     * Page state, consulted only when the last row is bound. onBindViewHolder dereferences it
     * there, so it must be set whenever orders is non-empty.
     */
    OrderHistoryResponse.PaginationBean pagination;

    /**
     * Both the list and the page state come from the caller. The list is kept by reference, not
     * copied.
     */
    public OrderHistoryListRecyclerViewAdapter(Context context, ArrayList<OrderHistoryResponse.Order> orders, OrderHistoryResponse.PaginationBean pagination) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.pagination = pagination;
        this.setOrders(orders);
    }

    /**
     * Replaces the list and the page state together and redraws every row. This resets the footers
     * and runs the load-more check again on the last row.
     */
    public void setOrdersWithPagination(ArrayList<OrderHistoryResponse.Order> orders, OrderHistoryResponse.PaginationBean pagination) {
        this.orders = orders;
        this.pagination = pagination;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row layout serves every position, and viewType is ignored.
        return new OrderHistoryListRecyclerViewAdapter.ViewHolder(inflater.inflate(R.layout.view_order_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        OrderHistoryListRecyclerViewAdapter.ViewHolder customHolder = (OrderHistoryListRecyclerViewAdapter.ViewHolder) holder;
        // The order number line is the localized label, then a colon and a space, then the
        // external reference number.
        customHolder.tvOrderNo.setText(context.getString(R.string.order_history_online_record_order_no) + ": " + orders.get(position).getExternalRefNo());
        // The placed time is shown in a fixed day-month-year, 24-hour pattern.
        customHolder.tvOrderTime.setText(DateTimeUtils.formatTimestamp(orders.get(position).getPlaced(), "dd-MM-yyyy HH:mm"));
        // The currency sign string is appended after the formatted price.
        customHolder.tvOrderTotal.setText(CommonUtils.formatPrice(orders.get(position).getCashOrCreditCardPaidPrice()) + context.getString(R.string.my_bag_rm_sign));
        customHolder.tvOrderStatus.setText(orders.get(position).getStatusDisplay());
        // Each listener reads orders at tap time, using the position captured in this bind. The
        // event therefore carries whatever order sits at that index when the button is tapped.
        customHolder.btnReorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderHistoryListRecyclerViewAdapterReorderClickEvent event = new OrderHistoryListRecyclerViewAdapterReorderClickEvent();
                event.setPosition(position);
                event.setOrder(orders.get(position));
                MyApplication.getInstance().eventBus.post(event);
            }
        });
        customHolder.btnAddReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderHistoryListRecyclerViewAdapterAddReviewClickEvent event = new OrderHistoryListRecyclerViewAdapterAddReviewClickEvent();
                event.setPosition(position);
                event.setOrder(orders.get(position));
                MyApplication.getInstance().eventBus.post(event);
            }
        });
        customHolder.tvRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the remark text carry the external reference number in addition to the
                // order.
                OrderHistoryListRecyclerViewAdapterInqueryClickEvent event = new OrderHistoryListRecyclerViewAdapterInqueryClickEvent();
                event.setPosition(position);
                event.setOrder(orders.get(position));
                event.setOrderNumber(orders.get(position).getExternalRefNo());
                MyApplication.getInstance().eventBus.post(event);
            }
        });
        customHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderHistoryListRecyclerViewAdapterItemClickEvent event = new OrderHistoryListRecyclerViewAdapterItemClickEvent();
                event.setPosition(position);
                event.setOrder(orders.get(position));
                // Row taps also pass the display status, the same value that picks the status
                // colour below.
                event.setStatusDisplay(orders.get(position).getOrderDisplayStatus());
                MyApplication.getInstance().eventBus.post(event);
            }
        });

        // The spacer takes the review button's place when rating is not allowed, so exactly one of
        // the two is visible.
        if(orders.get(position).isCanRateProductFlag()){
            customHolder.btnAddReview.setVisibility(View.VISIBLE);
            customHolder.vBtnBlank.setVisibility(View.GONE);
        }
        else {
            customHolder.btnAddReview.setVisibility(View.GONE);
            customHolder.vBtnBlank.setVisibility(View.VISIBLE);
        }

        // The processing colour is the default for any display status not listed. The switch
        // matches exact, case-sensitive strings, and a null status would throw
        // NullPointerException.
        int orderStatus = R.color.order_status_processing;
        switch (orders.get(position).getOrderDisplayStatus()) {
            case "Processing":
                orderStatus = R.color.order_status_processing;
                break;
            case "Shipping":
                orderStatus = R.color.order_status_Shipping;
                break;
            case "Ready for Customer Pickup":
                orderStatus = R.color.order_status_ready_for_customer_pickup;
                break;
            case "Delivered":
                orderStatus = R.color.order_status_delivered;
                break;
            case "Cancelled":
                orderStatus = R.color.order_status_cancelled;
                break;
        }
        customHolder.tvOrderStatus.setTextColor(context.getResources().getColor(orderStatus));

        // Binding the last item while more pages remain requests the next page
        if(position == orders.size() - 1 && pagination.getCurrentPage() < pagination.getNumberOfPages() - 1 && customHolder.ll_root.getVisibility() == View.VISIBLE) {
            // The page check compares currentPage with numberOfPages - 1. With 3 pages,
            // currentPage 0 or 1 passes and currentPage 2 fails, so the final page shows no
            // footer. The row must also be visible. Each rebind of this last row posts the event
            // again with reLoad set.
            LoadMoreOrderHistoryEvent event = new LoadMoreOrderHistoryEvent();
            event.setReLoad(true);
            MyApplication.getInstance().eventBus.post(event);
            // The footer stays visible on this row until a later bind, such as one after
            // setOrdersWithPagination, hides it.
            customHolder.ll_load_more.setVisibility(View.VISIBLE);
        } else {
            // Every other row, and the last row once no pages remain, hides the footer so recycled
            // holders do not keep it.
            customHolder.ll_load_more.setVisibility(View.GONE);
        }
    }

    /**
     * Swaps only the list, leaving pagination as it was, then redraws all rows.
     */
    public void setOrders(ArrayList<OrderHistoryResponse.Order> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null != orders ? orders.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the index rather than the order.
        return position;
    }

    /**
     * Holder whose annotated fields are filled by the generated binding when ButterKnife.bind runs
     * in its constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_root)
        LinearLayout ll_root;
        @BindView(R.id.tvOrderNo)
        TextView tvOrderNo;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tvOrderTime)
        TextView tvOrderTime;
        @BindView(R.id.tvOrderTotal)
        TextView tvOrderTotal;
        @BindView(R.id.tvOrderStatus)
        TextView tvOrderStatus;
        @BindView(R.id.btnReorder)
        GeneralButton btnReorder;
        @BindView(R.id.btnAddReview)
        GeneralButton btnAddReview;
        @BindView(R.id.vBtnBlank)
        View vBtnBlank;
        @BindView(R.id.ll_load_more)
        LinearLayout ll_load_more;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
