/*
 * Supplies the order-history pager with an e-store purchase page and, when the setting enables it,
 * an in-store purchase page. Both pages are fragments managed by the tagged base adapter.
 */
package com.lorrevo.android.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lorrevo.android.fragment.myAccount.orderHistory.EStorePurchaseFragment;
import com.lorrevo.android.fragment.myAccount.orderHistory.StorePurchaseFragment;
import com.lorrevo.android.setting.AppSettings;
import com.lorrevo.vn.android.R;

public class StorePurchasePagerAdapter extends com.lorrevo.android.adapter.FragmentStateAdapter {
    Context context;
    int storeId;

    public StorePurchasePagerAdapter(Context context, FragmentManager fm, int storeId) {
        super(fm);
        this.context = context;
        this.storeId = storeId;
    }

    @Override
    public int getCount() {
        if (AppSettings.isStorePurchaseEnabled()) {
            // With the setting off only position 0 exists, so the in-store page is never built.
            return 2;
        }
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            EStorePurchaseFragment fragment = new EStorePurchaseFragment();
            // The store id given to the constructor becomes the e-store page's container id.
            fragment.containerId = storeId;
            return fragment;
        }
        return new StorePurchaseFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.order_history_page_e_store_purchase);
        }
        return context.getString(R.string.order_history_page_store_purchase);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed on notifyDataSetChanged, so the pager destroys and
        // re-instantiates each page.
        return POSITION_NONE;
    }
}
