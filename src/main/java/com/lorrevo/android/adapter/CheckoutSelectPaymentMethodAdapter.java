/*
 * Shows a checkout's payment methods in a RecyclerView and pads the list with hidden marker
 * entries that close each row of three. The constructor stamps a row number on every method and
 * inserts a marker, flagged with setField(true), after each full group of three and once after a
 * short last group. getItemViewType then maps markers to type 0 and methods to type 1, and
 * onCreateViewHolder and onBindViewHolder pick the layout and holder from that type. Tapping a
 * method posts a CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent on the application event
 * bus and records selectedPosition, which the next bind uses to highlight the chosen row.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.MyApplication;
import com.lorrevo.android.rest.internal.response.PaymentListResponse;
import com.lorrevo.android.rest.updateEvent.CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent;
import com.lorrevo.android.utils.LogUtil;
import com.lorrevo.android.view.CustomCheckBoxGroup;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class CheckoutSelectPaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;

    /**
     * Holds methods and marker entries in display order. Every position used in this adapter,
     * including the one sent in click events, indexes this list rather than the caller's list.
     */
    ArrayList<PaymentListResponse.Data.PaymentMethodList> paymentMethods;

    /**
     * Adapter position of the tapped method, or -1 when nothing is selected; each bound row
     * compares its position against this to choose the white highlight.
     */
    public int selectedPosition = -1;
    /**
     * When false, the entry whose name matches the checkout_payment_android_pay string keeps its
     * space but shows neither its icon nor its name.
     */
    boolean  showAndroidPay;

    public CheckoutSelectPaymentMethodAdapter(Context context, ArrayList<PaymentListResponse.Data.PaymentMethodList> paymentMethodList, boolean showAndroidPay) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.showAndroidPay = showAndroidPay;
        ArrayList<PaymentListResponse.Data.PaymentMethodList>  paymentMethodLists = new ArrayList<>();
        int row =  0;
        // pos runs from 1 to size, so pos % 3 == 0 marks the third method of a group. The input
        // objects themselves receive setRow, so the caller's list is changed too.
        for (int pos = 1; pos < paymentMethodList.size() + 1; pos++) {
            paymentMethodList.get(pos - 1).setRow(row);
            paymentMethodLists.add(paymentMethodList.get(pos-1));
            // left is how many methods spill past the last full group of three. It does not depend
            // on pos, so it has the same value on every pass.
            int left =  paymentMethodList.size()%3;
            // Example with 6 methods: methods 1-3 get row 0 and are followed by a marker of row 0,
            // then methods 4-6 get row 1 and are followed by a marker of row 1, giving 8 entries.
            if(left ==0){
                // 加个field
                if (pos % 3 == 0) {
                    PaymentListResponse.Data.PaymentMethodList detailEntry =   new PaymentListResponse.Data.PaymentMethodList();
                    detailEntry.setName("row:"+pos);
                    detailEntry.setRow(row);
                    detailEntry.setField(true);
                    // 加个field
                    row++;
                    paymentMethodLists.add(detailEntry);
                }
            }else{
                LogUtil.logDebug("paymentMethodList", "paymentMethodListSize:" + paymentMethodList.size() + ", pos:" + pos + ", left:" + left);
                // While at least left methods remain after pos, full groups are still being
                // closed; the last left methods fall to the else branch. Example with 5 methods
                // (left 2): a marker of row 0 follows method 3, then methods 4 and 5 take row 1
                // and one marker of row 1 is added after method 5, giving 7 entries.
                if(paymentMethodList.size() - pos >= left){
                    // 加个field
                    if (pos % 3 == 0) {
                        PaymentListResponse.Data.PaymentMethodList detailEntry =   new PaymentListResponse.Data.PaymentMethodList();
                        detailEntry.setName("row:"+pos);
                        detailEntry.setRow(row);
                        detailEntry.setField(true);
                        // 加个field
                        row++;
                        paymentMethodLists.add(detailEntry);
                    }
                }else{
                    // 剩余的数量不能够塞入一行了，需要在最后防止一个fiend
                    if(paymentMethodList.size()== pos){
                        // Reached only at the final method of a short group, so exactly one
                        // trailing marker closes it. row is not incremented because no row
                        // follows. With 2 methods the list becomes both methods plus one marker,
                        // all in row 0.
                        PaymentListResponse.Data.PaymentMethodList detailEntry =   new PaymentListResponse.Data.PaymentMethodList();
                        detailEntry.setName("row:"+pos);
                        detailEntry.setRow(row);
                        detailEntry.setField(true);
                        // 加个field
                        paymentMethodLists.add(detailEntry);
                    }
                }
            }
        }

        // An empty input never enters the loop, so paymentMethods is an empty list and
        // getItemCount returns 0.
        this.paymentMethods = paymentMethodLists;
        LogUtil.logDebug("paymentMethodList","paymentMethodLists:"+paymentMethodLists.size());
        for(int pos =0;pos<paymentMethodLists.size()+0;pos++){
            LogUtil.logDebug("paymentMethodList","paymentMethodListd12:"+paymentMethodLists.get(pos).getName()+", "+pos+", getItemViewType:"+paymentMethodLists.get(pos).getRow());
        }
    }

    @Override
    public int getItemCount() {
        if (paymentMethods == null) {
            return 0;
        } else {
            return paymentMethods.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a real method. Any other value, in practice the 0 given to markers, gets the
        // one-row layout whose holder onBindViewHolder hides.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.view_checkout_select_payment_method_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.view_checkout_select_payment_method_item_one, parent, false);
            return new ItemMethodViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        LogUtil.logDebug("getItemViewType","getItemViewType:"+position+", "+paymentMethods.get(position).isField()+", "+paymentMethods.get(position).getName());
        // Markers are recognised only by isField(), never by their "row:" names.
        if(paymentMethods.get(position).isField()){
            return  0;
        }else{
            return 1;
        }
    }

    public ArrayList<PaymentListResponse.Data.PaymentMethodList> getItems() {
        return paymentMethods;
    }

    /**
     * The listener captures position and paymentMethod at bind time. notifyDataSetChanged below
     * rebinds every row, so each listener is replaced with current values.
     */
    public void setItemClickListener(View view, PaymentListResponse.Data.PaymentMethodList paymentMethod, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent checkoutSelectPaymentMethodAdapterOnClickEvent = new CheckoutSelectPaymentMethodAdapterOnPaymentClickEvent();
                checkoutSelectPaymentMethodAdapterOnClickEvent.setPaymentOptionList(paymentMethod.getPaymentOptionList());
                checkoutSelectPaymentMethodAdapterOnClickEvent.setPaymentName(paymentMethod.getName());
                checkoutSelectPaymentMethodAdapterOnClickEvent.setPaymentMethod(paymentMethod);

                checkoutSelectPaymentMethodAdapterOnClickEvent.setOnClickItem(true);
                checkoutSelectPaymentMethodAdapterOnClickEvent.setPosition(position);
                // rowPos is the row number stamped in the constructor, which tells receivers which
                // group of three the tapped method belongs to.
                checkoutSelectPaymentMethodAdapterOnClickEvent.setRowPos(paymentMethods.get(position).getRow());
                MyApplication.getInstance().eventBus.post(checkoutSelectPaymentMethodAdapterOnClickEvent);
                // Rebinding all rows moves the white background from the old selection to this
                // one.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PaymentListResponse.Data.PaymentMethodList paymentMethod = paymentMethods.get(position);
        if (getItemViewType(position) == 1) {
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

                setItemClickListener(itemViewHolder.llPayment, paymentMethod, position);
                LogUtil.logDebug("CheckoutSelectPaymentMethodAdapter", "getIcon:" + paymentMethod.getIcon());
                // Icon visibility changes only when the method has an icon. The Android Pay entry
                // is matched by a case-insensitive comparison of its name with the string
                // resource. INVISIBLE rather than GONE keeps the view's space in the layout.
                if (paymentMethod.getIcon() != null) {
                    if (paymentMethod.getName().equalsIgnoreCase(context.getString(R.string.checkout_payment_android_pay))) {
                        itemViewHolder.imgPayment.setVisibility(showAndroidPay ? View.VISIBLE:View.INVISIBLE);
                    }
                    else {
                        itemViewHolder.imgPayment.setVisibility(View.VISIBLE);
                    }
                }
                if (paymentMethod.getName().equalsIgnoreCase(context.getString(R.string.checkout_payment_android_pay))) {
                    itemViewHolder.tvPayment.setVisibility(showAndroidPay ? View.VISIBLE:View.INVISIBLE);
                }
                else {
                    itemViewHolder.tvPayment.setVisibility(View.VISIBLE);
                }

                itemViewHolder.tvPayment.setText(paymentMethod.getName());
                // An empty sub-name is set to "" explicitly so a recycled holder does not keep the
                // previous method's sub-name.
                if (!TextUtils.isEmpty(paymentMethod.getSubName())) {
                    itemViewHolder.tvPaymentSub.setText(paymentMethod.getSubName());
                } else {
                    itemViewHolder.tvPaymentSub.setText("");
                }
                // The placeholder shows while the icon loads.
                GlideApp.with(context).load(paymentMethod.getIcon()).placeholder(R.mipmap.lorrevo_default_product_image).centerCrop().into(itemViewHolder.imgPayment);

                // The selected row is white; all other rows use the light grey rgb(247, 247, 250).
                if (selectedPosition == position) {
                    itemViewHolder.llPayment.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    itemViewHolder.llPayment.setBackgroundColor(Color.rgb(247, 247, 250));
                }
            }
        } else {
            // Marker rows collapse with GONE, so they take no space. Their other bound views are
            // left untouched.
            if (viewHolder instanceof ItemMethodViewHolder) {
                ((ItemMethodViewHolder) viewHolder).ll_root.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply adapter positions, so an entry's id changes whenever entries shift.
        return position;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llPayment)
        LinearLayout llPayment;
        @BindView(R.id.imgPayment)
        ImageView imgPayment;
        @BindView(R.id.tvPayment)
        TextView tvPayment;
        @BindView(R.id.tvPaymentSub)
        TextView tvPaymentSub;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for marker entries; onBindViewHolder uses only ll_root, and only to hide it.
     */
    public static class ItemMethodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_root)
        public LinearLayout ll_root;

        @BindView(R.id.tv_payment_description)
        public TextView tv_payment_description;

        @BindView(R.id.ll_cards)
        public LinearLayout ll_cards;

        @BindView(R.id.rvCards)
        public RecyclerView rvCards;


        @BindView(R.id.cbx_filter_group)
        public CustomCheckBoxGroup cbx_filter_group;

        @BindView(R.id.cbx_filter_group_credit_card)
        public CustomCheckBoxGroup cbx_filter_group_credit_card;
        ItemMethodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
