/*
 * RecyclerView adapter listing e-vouchers and e-coupons, each showing its code and a description
 * that includes the formatted end date. A Boolean list parallel to evoucherList records selection.
 * In selection mode, tapping an item updates those flags, redraws the list and posts a
 * CouponVoucherFullListRecyclerViewAdapterSelectEvent on the application event bus. getInflater
 * and getItems read the flags to return the chosen item or a comma-joined string of codes.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.updateEvent.CouponVoucherFullListRecyclerViewAdapterSelectEvent;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.android.view.CouponListItem;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.Date;

public class CouponVoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private boolean singleSelect;

    public ArrayList<EvoucherEcouponList> evoucherList;

    public boolean selectionMode = false, hasSelection;
    private LayoutInflater inflater;
    /**
     * One flag per item, sized once in the constructor from evoucherList. It must keep the same
     * length as evoucherList, since binds and clicks index both by position.
     */
    ArrayList<Boolean> selectedFlags;

    public CouponVoucherAdapter(Context context, ArrayList<EvoucherEcouponList> list, boolean singleSelect) {
        evoucherList = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        selectedFlags = new ArrayList<>();
        if (selectedFlags == null || selectedFlags.size() == 0) {
            // init all the selection flag to false
            for (int i = 0; i < evoucherList.size(); i++) {
                selectedFlags.add(false);
            }
        }
        this.singleSelect=singleSelect;
    }

    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llFullItem, selectView;
        ImageView selectedIcon, unselectedIcon;
        CouponListItem couponItem;

        public CouponViewHolder(View itemView) {
            super(itemView);
            llFullItem = (RelativeLayout) itemView.findViewById(R.id.ll_fullItem);
            selectView = (RelativeLayout) itemView.findViewById(R.id.rl_select);
            selectedIcon = (ImageView) itemView.findViewById(R.id.img_selected);
            unselectedIcon = (ImageView) itemView.findViewById(R.id.img_unselected);
            couponItem = (CouponListItem) itemView.findViewById(R.id.CLI_item);
        }
    }


    /**
     * Scans every flag and keeps the last match, so with several items selected it returns the one
     * at the highest position. It returns null when none is selected.
     */
    public EvoucherEcouponList getInflater() {

        EvoucherEcouponList selectedCouponVoucher = null;

        for (int i = 0; i < selectedFlags.size(); i++) {

            if (selectedFlags.get(i)) {
                selectedCouponVoucher = evoucherList.get(i);
            }

        }
        return selectedCouponVoucher;
    }


    public String getItems() {

        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < selectedFlags.size(); i++) {

            if (selectedFlags.get(i)) {
                sb.append(evoucherList.get(i).getCode()).append(",");
            }

        }
        String result = sb.toString();

        // Drops the trailing comma, so selected codes A and C give "A,C". At least one item must
        // be selected, or substring receives end index -1 and throws.
        return (result.substring(0, result.length() - 1));
    }

    @Override
    public int getItemViewType(int position) {

        // Each position is its own view type, so a holder is only ever reused for the same
        // position. onCreateViewHolder's int parameter receives this value.
        return position;

    }

    @Override
    public int getItemCount() {
        return evoucherList == null ? 0 : evoucherList.size();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new CouponViewHolder(inflater.inflate(R.layout.coupon_voucher_full_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        CouponViewHolder holder = (CouponViewHolder) viewHolder;
        final CouponVoucherAdapter.CouponViewHolder finalHolder = holder;

        holder.couponItem.setTitle(evoucherList.get(position).getCode());
        String descString = evoucherList.get(position).getDescription() + "\n" + context.getString(R.string.ecoupon_evoucher_list_ev_desc);

        Date couponEndDate = CommonUtils.parseDate("yyyy/MM/dd", evoucherList.get(position).getFormateEndDate());
        String formatTime = null;
        if (couponEndDate != null) {
            formatTime = CommonUtils.formatDate("yyyy'年'MM'月'dd'日'", couponEndDate);
        }

        // When the end date does not parse with the yyyy/MM/dd pattern, the raw end-date string is
        // shown instead.
        formatTime = formatTime == null ? evoucherList.get(position).getFormateEndDate() : formatTime;

        // Puts the date in place of the eee token in the combined description text.
        descString = descString.replace("eee", formatTime);
        holder.couponItem.setDesc(descString);

        if (selectionMode == false) {
            // hide the selection option
            holder.selectView.setVisibility(View.GONE);
        } else {
            // show the selection option
            holder.selectView.setVisibility(View.VISIBLE);

            if (selectedFlags.get(position)) {
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.selectedIcon.setVisibility(View.GONE);
            }


            // The click listener is attached only in selection mode. The captured position comes
            // from this bind and is refreshed on every rebind.
            holder.llFullItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When singleSelect is false, every flag is cleared first, leaving at most one
                    // set. When it is true, other items keep their flags.
                    if (!singleSelect){
                        //clear all selection
                        for (int i = 0; i < selectedFlags.size(); i++) {
                            selectedFlags.set(i, false);
                        }
                    }

                    // The icon's visibility, not the flag, decides the toggle: an item whose icon
                    // is hidden becomes selected, and one whose icon shows becomes unselected.
                    if (finalHolder.selectedIcon.getVisibility() == View.GONE) {
                        selectedFlags.set(position, true);
                    } else {
                        selectedFlags.set(position, false);
                    }

                    // notify the adapter
                    notifyDataSetChanged();
                    // The event reports whether any item is still selected after the toggle, not
                    // whether this one is.
                    boolean selectedItem = getInflater()!=null ? true : false;

                    CouponVoucherFullListRecyclerViewAdapterSelectEvent event = new CouponVoucherFullListRecyclerViewAdapterSelectEvent();
                    event.setPosition(position);
                    event.setSelectedItem(selectedItem);
                    MyApplication.getInstance().eventBus.post(event);

                }
            });

        }
    }


}
