/*
 * Finds the back button, logo, title and five section containers of the path-campaign page under
 * an inflated root and stores them in the fragment's fields; unbind nulls them. Each lookup throws
 * if the id is missing or the view has a different type, and unbind succeeds only once.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MorePathCampaignFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the bindings as cleared.
     */
    private MorePathCampaignFragment target;

    /**
     * No listeners are set here; the fragment attaches its own click handlers to these views after
     * binding.
     */
    public MorePathCampaignFragment_ViewBinding(MorePathCampaignFragment target, View source) {
        this.target = target;

        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ll_about_lorrevo = Utils.findRequiredViewAsType(source, R.id.ll_about_lorrevo, "field 'll_about_lorrevo'", LinearLayout.class);
        target.ll_estore = Utils.findRequiredViewAsType(source, R.id.ll_estore, "field 'll_estore'", LinearLayout.class);
        target.ll_member_services = Utils.findRequiredViewAsType(source, R.id.ll_member_services, "field 'll_member_services'", LinearLayout.class);
        target.ll_customer_services = Utils.findRequiredViewAsType(source, R.id.ll_customer_services, "field 'll_customer_services'", LinearLayout.class);
        target.ll_customer_legal = Utils.findRequiredViewAsType(source, R.id.ll_customer_legal, "field 'll_customer_legal'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MorePathCampaignFragment target = this.target;
        // A second call throws here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivLogo = null;
        target.ivBtnBack = null;
        target.tvTitle = null;
        target.ll_about_lorrevo = null;
        target.ll_estore = null;
        target.ll_member_services = null;
        target.ll_customer_services = null;
        target.ll_customer_legal = null;
    }
}
