/*
 * Binds the four views of PointTransactionFragment's layout to its fields for ButterKnife and
 * clears them again on unbind. It sets no click listeners, because the fragment attaches its back
 * handler itself in setupView. The constructor throws when the layout lacks any of the ids.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class PointTransactionFragment_ViewBinding implements Unbinder {
    private PointTransactionFragment target;

    @UiThread
    public PointTransactionFragment_ViewBinding(PointTransactionFragment target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rv_point_transaction_item = Utils.findRequiredViewAsType(source, R.id.rv_point_transaction_item, "field 'rv_point_transaction_item'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        PointTransactionFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.ivBtnBack = null;
        target.tvTitle = null;
        target.rv_point_transaction_item = null;
    }
}
