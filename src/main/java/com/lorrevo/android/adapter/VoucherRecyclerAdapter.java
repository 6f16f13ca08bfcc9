/*
 * Lists the vouchers applied to a cart. Each row shows the voucher's description and a
 * dollar-prefixed amount, and has a delete control whose taps go to one listener. The constructor
 * keeps the caller's list itself, not a copy, so addVoucher appends to that list, while
 * clearVouchers swaps in a new empty list. The click handler reads the listener when tapped, so
 * setDeleteListener can be called before or after rows are bound.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.rest.lorrevo.response.CartResponse;
import com.lorrevo.android.utils.CommonUtils;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class VoucherRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<CartResponse.VoucherInfo> vouchers;
    private Context context;
    private VoucherDeleteListener deleteListener;


    public VoucherRecyclerAdapter(Context context,ArrayList<CartResponse.VoucherInfo> vouchers){
        this.context = context;
        this.vouchers = vouchers;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VoucherViewHolder(LayoutInflater.from(context).inflate(R.layout.voucher_item_layout, parent, false));
    }

    public void clearVouchers(){
        // Replacing the list rather than clearing it leaves the caller's list untouched. Every row
        // is gone, so the whole data set is reported as changed.
        vouchers = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return vouchers != null ? vouchers.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
       final VoucherViewHolder holder = (VoucherViewHolder) viewHolder;
       CartResponse.VoucherInfo voucher = vouchers.get(position);
       holder.tvEVoucherTitle.setText(voucher.getDescription());
       // The dollar sign is added by hand; priceFormat supplies only the number.
       String evoucherAmount = "$"+ CommonUtils.priceFormat.format(voucher.getAmount());
       holder.tvEVoucherAmount.setText(evoucherAmount);
       // The code is kept on the button's tag and read at click time, so a recycled row reports
       // the voucher bound last.
       holder.btnDelete.setTag(voucher.getVoucherCode());
       holder.btnDelete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // With no listener set, taps do nothing.
               if(deleteListener!= null){
                   deleteListener.onVoucherDelete(holder.btnDelete.getTag().toString());
               }
           }
       });
    }

    public void addVoucher(CartResponse.VoucherInfo voucher){
        vouchers.add(voucher);
        // The new voucher sits at the last index, so adding a third voucher notifies index 2 and
        // only that row is inserted.
        notifyItemInserted(vouchers.size() - 1);
    }
    public void setDeleteListener(VoucherDeleteListener deleteListener){
        this.deleteListener = deleteListener;
    }
    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_evoucher_code_desc)
        TextView tvEVoucherTitle;
        @BindView(R.id.btnEvoucherDelete)
        View btnDelete;
        @BindView(R.id.tv_evoucher_amount)
        TextView tvEVoucherAmount;

        private VoucherViewHolder(View root) {
            super(root);
            ButterKnife.bind(this,root);
        }
    }

    /**
     * Gets the code of the tapped voucher; the adapter does not remove the row itself.
     */
    public interface VoucherDeleteListener{
        void onVoucherDelete(String voucherCode);
    }
}
