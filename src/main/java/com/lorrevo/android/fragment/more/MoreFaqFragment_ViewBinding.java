/*
 * Binds MoreFaqFragment's view fields by id from its inflated layout and clears them again, as
 * ButterKnife's Unbinder contract expects. The constructor fills all seven fields and fails if a
 * view is missing or of the wrong type; unbind nulls the same seven fields once.
 */
package com.lorrevo.android.fragment.more;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class MoreFaqFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this doubles as the guard against a second unbind.
     */
    private MoreFaqFragment target;

    /**
     * source is the inflated root view; each description string names the field in the error
     * raised when its view is missing.
     */
    public MoreFaqFragment_ViewBinding(MoreFaqFragment target, View source) {
        this.target = target;

        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

        target.wv_faq = Utils.findRequiredViewAsType(source, R.id.wv_faq, "field 'wv_faq'", WebView.class);

    }

    @Override
    public void unbind() {
        MoreFaqFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_basket = null;
        target.tvBasketCount = null;
        target.tvTitle = null;
        target.ivLogo = null;
        target.ivBtnBack = null;

        target.wv_faq = null;
        target.progressBar = null;
    }
}
