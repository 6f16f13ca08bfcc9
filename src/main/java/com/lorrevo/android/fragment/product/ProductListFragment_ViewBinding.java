/*
 * Connects ProductListFragment to its layout: it looks up views by id and assigns them to the
 * fragment's fields, and wires click handlers for seven of them to methods on the fragment. Each
 * click handler is a DebouncingOnClickListener that calls the matching fragment method. The view
 * of each clickable element is also kept here, so unbind can detach its listener after nulling the
 * fragment's fields. The constructor must run against the inflated layout before the fragment
 * touches these fields, and unbind may run only once.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nex3z.flowlayout.FlowLayout;
import com.lorrevo.vn.android.R;

public class ProductListFragment_ViewBinding implements Unbinder {
    private ProductListFragment target;

    /**
     * Views kept only so unbind can remove their click listeners; each one holds a listener that
     * captures the fragment.
     */
    private View backView;

    private View sortingPartView;

    private View editCloseView;

    private View basketView;

    private View viewTypeView;

    private View filterPanelArrowView;

    private View filterPartView;

    /**
     * Every lookup is "required": a missing id or wrong view type throws, naming the field or
     * method in the message.
     */
    public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
        this.target = target;

        // Shared temporary view for the elements that get both a field and a click listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Found once, cast into the field, stored for unbind, then given a listener; the same
        // pattern repeats for each clickable element that also has a field.
        view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
        target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        backView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the first one, so a double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'rl_basketClick'");
        target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        basketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_basketClick();
            }
        });
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        target.ivBtnCustomLeft = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomLeft, "field 'ivBtnCustomLeft'", ImageView.class);
        target.ivBtnSearch = Utils.findRequiredViewAsType(source, R.id.ivBtnSearch, "field 'ivBtnSearch'", ImageView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnEdtClose, "field 'btnEdtClose' and method 'btnEdtCloseClick'");
        target.btnEdtClose = Utils.castView(view, R.id.btnEdtClose, "field 'btnEdtClose'", ImageView.class);
        editCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnEdtCloseClick();
            }
        });
        target.rl_search_panel = Utils.findRequiredViewAsType(source, R.id.rl_search_panel, "field 'rl_search_panel'", RelativeLayout.class);
        target.sv_nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.sv_nested_scroll_view, "field 'sv_nested_scroll_view'", NestedScrollView.class);
        target.rv_product_item = Utils.findRequiredViewAsType(source, R.id.rv_product_item, "field 'rv_product_item'", RecyclerView.class);
        target.tv_item_number = Utils.findRequiredViewAsType(source, R.id.tv_item_number, "field 'tv_item_number'", TextView.class);
        target.ll_item_number = Utils.findRequiredViewAsType(source, R.id.ll_item_number, "field 'll_item_number'", LinearLayout.class);
        target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        target.ll_search_not_found = Utils.findRequiredViewAsType(source, R.id.ll_search_not_found, "field 'll_search_not_found'", LinearLayout.class);
        target.img_search_not_found = Utils.findRequiredViewAsType(source, R.id.img_search_not_found, "field 'img_search_not_found'", ImageView.class);
        target.tv_search_not_found = Utils.findRequiredViewAsType(source, R.id.tv_search_not_found, "field 'tv_search_not_found'", TextView.class);
        target.tv_no_result = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
        target.tv_you_may_also_like_title = Utils.findRequiredViewAsType(source, R.id.tv_you_may_also_like_title, "field 'tv_you_may_also_like_title'", TextView.class);
        target.rv_you_may_also_like = Utils.findRequiredViewAsType(source, R.id.rv_you_may_also_like, "field 'rv_you_may_also_like'", RecyclerView.class);
        // Kept as a plain View with no cast, since only its View behavior is bound.
        target.view_load_more_footer = Utils.findRequiredView(source, R.id.view_load_more_footer, "field 'view_load_more_footer'");
        target.tv_product_sorting = Utils.findRequiredViewAsType(source, R.id.tv_product_sorting, "field 'tv_product_sorting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_view_type, "field 'img_view_type' and method 'onViewTypeClick'");
        target.img_view_type = Utils.castView(view, R.id.img_view_type, "field 'img_view_type'", ImageView.class);
        viewTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewTypeClick();
            }
        });
        target.fl_sorting_items = Utils.findRequiredViewAsType(source, R.id.fl_sorting_items, "field 'fl_sorting_items'", FlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_filter_panel_arrow, "field 'iv_filter_panel_arrow' and method 'filterPanelArrowClick'");
        target.iv_filter_panel_arrow = Utils.castView(view, R.id.iv_filter_panel_arrow, "field 'iv_filter_panel_arrow'", ImageView.class);
        filterPanelArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filterPanelArrowClick();
            }
        });
        // Sorting and filter sections have no field on the fragment; they are looked up only to
        // attach click handlers.
        view = Utils.findRequiredView(source, R.id.ll_sorting_part, "method 'onSortingClick'");
        sortingPartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSortingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_filter_part, "method 'onFilterClick'");
        filterPartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilterClick();
            }
        });
    }

    /**
     * Fields are nulled first and listeners removed after, so neither the views nor the fragment
     * keep the other reachable once unbound.
     */
    @Override
    public void unbind() {
        ProductListFragment target = this.target;
        // The target is set to null before any cleanup, so a repeated call fails fast with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.tvBasketCount = null;
        target.ivBtnCustomLeft = null;
        target.ivBtnSearch = null;
        target.edtSearch = null;
        target.btnEdtClose = null;
        target.rl_search_panel = null;
        target.sv_nested_scroll_view = null;
        target.rv_product_item = null;
        target.tv_item_number = null;
        target.ll_item_number = null;
        target.ll_filter = null;
        target.ll_search_not_found = null;
        target.img_search_not_found = null;
        target.tv_search_not_found = null;
        target.tv_no_result = null;
        target.tv_you_may_also_like_title = null;
        target.rv_you_may_also_like = null;
        target.view_load_more_footer = null;
        target.tv_product_sorting = null;
        target.img_view_type = null;
        target.fl_sorting_items = null;
        target.iv_filter_panel_arrow = null;

        // Detaching each listener drops the anonymous classes that captured the final target, then
        // the stored view reference is released.
        backView.setOnClickListener(null);
        backView = null;
        basketView.setOnClickListener(null);
        basketView = null;
        editCloseView.setOnClickListener(null);
        editCloseView = null;
        viewTypeView.setOnClickListener(null);
        viewTypeView = null;
        filterPanelArrowView.setOnClickListener(null);
        filterPanelArrowView = null;
        sortingPartView.setOnClickListener(null);
        sortingPartView = null;
        filterPartView.setOnClickListener(null);
        filterPartView = null;
    }
}
