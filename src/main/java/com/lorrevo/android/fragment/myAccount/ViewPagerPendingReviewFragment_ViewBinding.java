/*
 * Finds the pending-review list view in the inflated layout for ViewPagerPendingReviewFragment and
 * clears the field again on unbind; the lookup throws if the view is missing.
 */
package com.lorrevo.android.fragment.myAccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ViewPagerPendingReviewFragment_ViewBinding implements Unbinder {
    private ViewPagerPendingReviewFragment target;

    public ViewPagerPendingReviewFragment_ViewBinding(ViewPagerPendingReviewFragment target, View source) {
        this.target = target;

        target.rv_pending_review_list = Utils.findRequiredViewAsType(source, R.id.rv_pending_review_list, "field 'rv_pending_review_list'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        ViewPagerPendingReviewFragment target = this.target;
        // A repeated unbind returns here, because the first call already cleared the target.
        if (target == null) {
            return;
        }
        this.target = null;

        target.rv_pending_review_list = null;
    }


}
