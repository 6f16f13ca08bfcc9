/*
 * Fills the view fields of the click-and-collect order row holder from the row layout, with one
 * lookup per field by resource id. ButterKnife.bind in the holder's constructor finds this class
 * by name and runs this constructor. An id that is missing from the layout, or that holds a
 * different widget class, makes the lookup throw with the quoted field name.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class OrderHistoryListClickCollectRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {

    @Override
    public void unbind() {

    }

    /**
     * Every lookup searches only inside source, the single row view, so each holder gets its own
     * row's children.
     */
    public OrderHistoryListClickCollectRecyclerViewAdapter$ViewHolder_ViewBinding(OrderHistoryListClickCollectRecyclerViewAdapter.ViewHolder target, View source) {
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
        target.ivRemark = Utils.findRequiredViewAsType(source, R.id.ivRemark, "field 'ivRemark'", android.widget.ImageView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", android.widget.TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", android.widget.TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tvOrderTotal, "field 'tvOrderTotal'", android.widget.TextView.class);
        target.tvPtEarned = Utils.findRequiredViewAsType(source, R.id.tvPtEarned, "field 'tvPtEarned'", android.widget.TextView.class);
        target.tvPtUsed = Utils.findRequiredViewAsType(source, R.id.tvPtUsed, "field 'tvPtUsed'", android.widget.TextView.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", android.widget.ImageView.class);
        // The container that the adapter fills with one product line for each order entry.
        target.llProductAddView = Utils.findRequiredViewAsType(source, R.id.llProductAddView, "field 'llProductAddView'", android.widget.LinearLayout.class);
    }
}
