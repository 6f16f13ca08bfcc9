/*
 * Connects a ProductImageSliderFragment to its layout. The constructor assigns each required view
 * by id to the fragment's fields, keeping toolbar as a plain View, and routes debounced clicks on
 * imgBtnCloseImageSlider to onBackPressed. unbind clears the target and the fields, detaches that
 * click listener and throws IllegalStateException if called twice.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.ImageSliderViewPager;
import com.lorrevo.vn.android.R;

public class ProductImageSliderFragment_ViewBinding implements Unbinder {
    private ProductImageSliderFragment target;

    /**
     * Kept so unbind can remove its click listener.
     */
    private View imgBtnCloseImageSliderView;

    public ProductImageSliderFragment_ViewBinding(ProductImageSliderFragment target, View source) {
        this.target = target;

        // A required lookup with no cast, since the field is declared as View.
        target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ImageSliderViewPager.class);
        target.llBtnArrowLeft = Utils.findRequiredViewAsType(source, R.id.llBtnArrowLeft, "field 'llBtnArrowLeft'", LinearLayout.class);
        target.llBtnArrowRight = Utils.findRequiredViewAsType(source, R.id.llBtnArrowRight, "field 'llBtnArrowRight'", LinearLayout.class);
        target.tvSliderCount = Utils.findRequiredViewAsType(source, R.id.tvSliderCount, "field 'tvSliderCount'", TextView.class);
        target.rl_tutorial = Utils.findRequiredViewAsType(source, R.id.rl_tutorial, "field 'rl_tutorial'", RelativeLayout.class);
        target.imgBtnClose = Utils.findRequiredViewAsType(source, R.id.imgBtnClose, "field 'imgBtnClose'", ImageView.class);
        // Looked up only for its click; a missing id throws with the method named in the message.
        View view = Utils.findRequiredView(source, R.id.imgBtnCloseImageSlider, "method 'onBackPressed'");
        imgBtnCloseImageSliderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ProductImageSliderFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivBtnBack = null;
        target.tvTitle = null;
        target.ivLogo = null;
        target.vp = null;
        target.llBtnArrowLeft = null;
        target.llBtnArrowRight = null;
        target.tvSliderCount = null;
        target.rl_tutorial = null;
        target.imgBtnClose = null;

        // The listener holds the fragment through the captured target, so removing it drops the
        // view's path back to the fragment.
        imgBtnCloseImageSliderView.setOnClickListener(null);
        imgBtnCloseImageSliderView = null;
    }
}
