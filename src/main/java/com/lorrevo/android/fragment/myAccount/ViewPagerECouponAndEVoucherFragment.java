/*
 * Shows a list of e-coupons or e-vouchers on one pager page, or a not-found panel when there are
 * none. A caller creates the fragment through newInstance with a type, which onCreateView reads
 * back from the arguments, and supplies data through setCoupons. The coupons field is shared by
 * setCoupons, refreshAdapter and onResume. The adapter exists only after onResume has found a
 * non-empty list, so setCoupons before that just stores the list, while setCoupons afterwards
 * pushes it into the live adapter. For type 0 a header line also reports how many items the user
 * owns.
 */
package com.lorrevo.android.fragment.myAccount;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.adapter.ECouponEVoucherRecyclerViewAdapter;
import com.lorrevo.android.base.BaseFragment;
import com.lorrevo.android.rest.lorrevo.response.EvoucherEcouponList;
import com.lorrevo.android.utils.BottomLineItemDecoration;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;

public class ViewPagerECouponAndEVoucherFragment extends BaseFragment {

    @BindView(R.id.rv_ECoupon_EVoucher)
    RecyclerView rv_ECoupon_EVoucher;

    @BindView(R.id.tv_own_ecoupon_evoucher)
    TextView tv_own_ecoupon_evoucher;

    @BindView(R.id.tv_not_found_text)
    TextView tv_not_found_text;

    @BindView(R.id.ll_item_not_found)
    LinearLayout ll_item_not_found;

    /**
     * Null until setCoupons runs; onResume treats null and an empty list the same way.
     */
    private ArrayList<EvoucherEcouponList> coupons;
    private ECouponEVoucherRecyclerViewAdapter adapter;
    /**
     * Read from the "TYPE" argument in onCreateView and handed to the adapter; the value 0 also
     * turns on the owned-count header.
     */
    int type;

    /**
     * Create a new instance of this fragment
     *
     * @return A new instance of this fragment.
     */
    public static ViewPagerECouponAndEVoucherFragment newInstance(int type) {
        Bundle args = new Bundle();
        // This key must match the one read back in onCreateView.
        args.putInt("TYPE", type);

        ViewPagerECouponAndEVoucherFragment fragment = new ViewPagerECouponAndEVoucherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void refreshAdapter(){
        // Does nothing until setupRecyclerView has created the adapter, so a list set earlier
        // appears only at the next onResume.
        if(adapter != null) {
            adapter.setCoupons(coupons);
            adapter.notifyDataSetChanged();
        }
    }

    public void setupRecyclerView() {
        // A new adapter is built on each call, and onResume calls this on every resume that has
        // data.
        adapter =  new ECouponEVoucherRecyclerViewAdapter(type,getContext());
        adapter.setCoupons(coupons);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The guard stops repeated setups from stacking a second divider under each row.
        if (rv_ECoupon_EVoucher.getItemDecorationCount() == 0) {
            rv_ECoupon_EVoucher.addItemDecoration(new BottomLineItemDecoration(getContext(), getResources().getColor(R.color.grey), 1.0f));
        }
        rv_ECoupon_EVoucher.setLayoutManager(layoutManager);
        rv_ECoupon_EVoucher.setAdapter(adapter);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = getActivity().getLayoutInflater().inflate(R.layout.view_ecoupon_evouncher, container,false);

        ButterKnife.bind(this, v);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments type keeps its default of 0, which behaves like the owned-coupon
            // page.
            type = bundle.getInt("TYPE");
        }
        return v;
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onResume() {
        super.onResume();
        // When the list is empty, the RecyclerView is left as it was and only the not-found panel
        // is shown.
        if(coupons == null || coupons.size() == 0){
            ll_item_not_found.setVisibility(View.VISIBLE);
            tv_not_found_text.setText(getString(R.string.promotion_ecoupon_label_ItemNotFonud));
        }else{
            setupRecyclerView();
            ll_item_not_found.setVisibility(View.GONE);
        }



        // With 3 coupons, the {R1} placeholder in the own-message string becomes "3"; with a null
        // list it becomes "0".
        if(type == 0){
            tv_own_ecoupon_evoucher.setVisibility(View.VISIBLE);
            String count = "0";
            if(coupons != null){
                count = "" + coupons.size();
            }
            tv_own_ecoupon_evoucher.setText(getString(R.string.promotion_ecoupon_label_ownMsg).replace("{R1}",count));
        }
    }

    /**
     * Safe to call before or after the view exists, because refreshAdapter skips the update while
     * there is no adapter.
     */
    public void setCoupons(ArrayList<EvoucherEcouponList> coupons) {
        this.coupons = coupons;
        refreshAdapter();
    }
}
