/*
 * Lists stores in the inbox store promotion screen. Each row shows the store's first image, name,
 * address, opening hours and phone numbers, plus an unsubscribe link. The phone numbers go in a
 * nested vertical list backed by a fresh StorePhoneAdapter. Tapping a row opens a
 * StoreLocatorFragment with a back-stack entry, preset with that store's name and address. The
 * unsubscribe link starts a dialog through UnsubscribeClickListener, whose confirm button is
 * handled by PopupConfirmClickListener. Both listeners read this adapter's context and stores
 * fields directly, so those fields are package-visible. The context must be a BaseActivity,
 * because the click handlers cast it to one.
 */
package com.lorrevo.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrevo.android.GlideApp;
import com.lorrevo.android.base.BaseActivity;
import com.lorrevo.android.fragment.storeLocator.StoreLocatorFragment;
import com.lorrevo.android.rest.lorrevo.response.Stores;
import com.lorrevo.vn.android.R;

import java.util.ArrayList;
import java.util.List;

public class InboxStorePromotionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    final Context context;
    private int containerId;
    ArrayList<Stores> stores;

    public InboxStorePromotionRecyclerAdapter(Context context, ArrayList<Stores> stores, int containerId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.stores = stores;
        this.containerId = containerId;
    }

    /**
     * Replaces the whole list and redraws every row; a null list shows no rows.
     */
    public void updateStores(ArrayList<Stores> stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new InboxStorePromotionRecyclerAdapter.InboxStorePromotionViewHolder(inflater.inflate(R.layout.view_inbox_store_promotion_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final InboxStorePromotionRecyclerAdapter.InboxStorePromotionViewHolder h = (InboxStorePromotionRecyclerAdapter.InboxStorePromotionViewHolder) holder;
        Stores store = stores.get(position);

        h.ll_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreLocatorFragment fragment = new StoreLocatorFragment();
                fragment.containerId = containerId;
                // The store is read from the list at click time, so after updateStores the tap
                // uses whichever store now sits at this position.
                fragment.pendingQuery = stores.get(position).getName();
                fragment.referralAddress = stores.get(position).getAddressData();
                ((BaseActivity) context).placeFragmentWithBackStack(fragment, containerId);
            }
        });
        // Only the first image is shown; without one the image view is cleared, so a recycled row
        // never keeps the previous store's picture.
        if (store.getStoreImages() != null && store.getStoreImages().size() > 0) {
            GlideApp.with(context)
                    .load("https://www.shop.example" + store.getStoreImages().get(0))
                    .placeholder(R.mipmap.lorrevo_default_product_image)
                    .into(h.iv_shop_icon);
        } else {
            GlideApp.with(context).clear(h.iv_shop_icon);
        }

        h.tv_shop_name.setText(stores.get(position).getName());
        h.tv_shop_addr.setText(store.getAddressData() != null ? store.getAddressData().getFullAddressForDisplay() : "");

        Stores.OpeningScheduleData openingScheduleData = store.getOpeningScheduleData();
        String string = "";
        StringBuilder week = new StringBuilder(string);
        StringBuilder timeSlot = new StringBuilder(string);
        if (openingScheduleData != null) {
            string = store.getOpeningScheduleData().getCode();
        }
        // The schedule code lists day and time entries alternately, separated by '^'.
        String[] temp = string.replace("^zt^", "").split("\\^");
        for (int i = 0; i < temp.length - 1; i += 2) {
            week.append(temp[i]).append("\n");
            timeSlot.append(temp[i + 1]).append("\n");
        }
        // Drops the trailing newline left by the loop.
        if (week.length() > 0) {
            week = new StringBuilder(week.substring(0, week.length() - 1));
        }
        if (timeSlot.length() > 0) {
            timeSlot = new StringBuilder(timeSlot.substring(0, timeSlot.length() - 1));
        }
        // The hours block is hidden unless both the days and the times have text.
        if (TextUtils.isEmpty(week) || TextUtils.isEmpty(timeSlot)) {
            h.rl_opening.setVisibility(View.GONE);
            week = new StringBuilder("");
            timeSlot = new StringBuilder("");
        } else {
            h.rl_opening.setVisibility(View.VISIBLE);
        }

        h.tv_week.setText(week.toString().trim());
        h.tv_time.setText(timeSlot.toString().trim());

        // A new listener bound to this position is created on each bind, so recycled rows never
        // keep a stale position.
        h.tv_unSubscribe.setOnClickListener(new UnsubscribeClickListener(this, position));

        String telStr = store.getTel();
        String pshone1 = "";
        String phone2 = "";
        String pshone3 = "";
        // Without address data, only the store's own tel number can appear.
        if (store.getAddressData() != null) {
            pshone1 = store.getAddressData().getMobilePhone();
            phone2 = store.getAddressData().getPhone2();
            pshone3 = store.getAddressData().getPhone();
        }

        // A new phone adapter is built on each bind, so the nested list always shows only this
        // store's numbers.
        StorePhoneAdapter phoneAdapter = new StorePhoneAdapter(context);
        h.rv_phone.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        h.rv_phone.setNestedScrollingEnabled(false);
        h.rv_phone.setAdapter(phoneAdapter);
        List<String> phones = new ArrayList<>();
        // Numbers are added in the order tel, mobile, phone2, phone; empty ones are skipped and
        // duplicates are kept.
        if (!TextUtils.isEmpty(telStr)) {
            phones.add(telStr);
        }
        if (!TextUtils.isEmpty(pshone1)) {
            phones.add(pshone1);
        }
        if (!TextUtils.isEmpty(phone2)) {
            phones.add(phone2);
        }
        if (!TextUtils.isEmpty(pshone3)) {
            phones.add(pshone3);
        }
        phoneAdapter.setPhoneNumbers(phones);
        phoneAdapter.notifyDataSetChanged();
        // True exactly when the phones list is non-empty, so the separator and list appear only
        // when there is something to show.
        if (!TextUtils.isEmpty(telStr) || !TextUtils.isEmpty(pshone1) || !TextUtils.isEmpty(phone2) || !TextUtils.isEmpty(pshone3)) {
            h.view_rv_phone_line.setVisibility(View.VISIBLE);
            h.rv_phone.setVisibility(View.VISIBLE);
        } else {
            h.view_rv_phone_line.setVisibility(View.GONE);
            h.rv_phone.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (stores == null) return 0;
        return stores.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when stores are added or removed.
        return position;
    }

    public static class InboxStorePromotionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_holder)
        LinearLayout ll_holder;
        @BindView(R.id.iv_shop_icon)
        ImageView iv_shop_icon;
        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;
        @BindView(R.id.tv_shop_addr)
        TextView tv_shop_addr;
        @BindView(R.id.rl_opening)
        RelativeLayout rl_opening;
        @BindView(R.id.tv_week)
        TextView tv_week;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.view_rv_phone_line)
        View view_rv_phone_line;
        @BindView(R.id.rv_phone)
        RecyclerView rv_phone;
        @BindView(R.id.tv_unSubscribe)
        TextView tv_unSubscribe;

        InboxStorePromotionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
