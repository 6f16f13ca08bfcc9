/*
 * Connects a ProductFilterFragment to its layout. The constructor looks up each required view by
 * id, casts it to the field's type and assigns it. It also attaches debounced click listeners that
 * call onBackClick, resetFilter and onSubmitClick. unbind clears the target reference and the view
 * fields, and a second call throws IllegalStateException.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.android.view.CheckBoxWithText;
import com.lorrevo.android.view.GeneralTitleView;
import com.lorrevo.android.view.RangeSeekBar;
import com.lorrevo.vn.android.R;

public class ProductFilterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then also serves as the already-unbound marker.
     */
    private ProductFilterFragment target;

    /**
     * References to the three views that receive click listeners in the constructor.
     */
    private View ivBtnCustomRightView;
    private View tvLeftView;
    private View btnSubmitView;

    /**
     * Every lookup is required: a missing id or a view of the wrong type makes Utils throw, and
     * the text argument names the field or method in the message.
     */
    public ProductFilterFragment_ViewBinding(ProductFilterFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivBtnBack = Utils.findRequiredViewAsType(source, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rl_basket = Utils.findRequiredViewAsType(source, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        View view;
        // ivBtnCustomRight is both a field and a click target, so it is found once, cast for the
        // field, stored and given the listener.
        view = Utils.findRequiredView(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight' and method 'onBackClick'");
        target.ivBtnCustomRight = Utils.castView(view, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
        ivBtnCustomRightView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable task posted to the
        // main thread runs, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // tvLeft is the reset label that updateResetButton shows or hides; tapping it runs
        // resetFilter.
        view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'resetFilter'");
        target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetFilter();
            }
        });
        target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", GeneralTitleView.class);
        target.tv_delivery_shipment = Utils.findRequiredViewAsType(source, R.id.tv_delivery_shipment, "field 'tv_delivery_shipment'", GeneralTitleView.class);
        target.tv_delivery_method = Utils.findRequiredViewAsType(source, R.id.tv_delivery_method, "field 'tv_delivery_method'", GeneralTitleView.class);
        target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", GeneralTitleView.class);
        target.tv_promotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tv_promotion'", GeneralTitleView.class);
        target.cbx_instock = Utils.findRequiredViewAsType(source, R.id.cbx_instock, "field 'cbx_instock'", CheckBoxWithText.class);
        target.llPriceValue = Utils.findRequiredViewAsType(source, R.id.llPriceValue, "field 'llPriceValue'", LinearLayout.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", RangeSeekBar.class);
        target.cbx_isCrossBorder = Utils.findRequiredViewAsType(source, R.id.cbx_isCrossBorder, "field 'cbx_isCrossBorder'", CheckBoxWithText.class);
        target.cbx_isStorePickupAllowed = Utils.findRequiredViewAsType(source, R.id.cbx_isStorePickupAllowed, "field 'cbx_isStorePickupAllowed'", CheckBoxWithText.class);
        // btn_submit is looked up only for its click, so no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProductFilterFragment target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of this layout.
        target.toolbar = null;
        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.ivBtnCustomRight = null;
        target.tvLeft = null;
        target.tv_category = null;
        target.tv_delivery_shipment = null;
        target.tv_delivery_method = null;
        target.tv_brand = null;
        target.tv_promotion = null;
        target.cbx_instock = null;
        target.llPriceValue = null;
        target.seekbar = null;
        target.cbx_isCrossBorder = null;
        target.cbx_isStorePickupAllowed = null;
    }
}
