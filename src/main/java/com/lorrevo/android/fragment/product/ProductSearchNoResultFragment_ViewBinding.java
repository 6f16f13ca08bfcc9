/*
 * Wires the views of a no-result search screen into the fields of a ProductSearchNoResultFragment
 * and later clears them. The constructor looks up each required view by id under the given root
 * and casts it to the field's type. It also attaches debounced click listeners that send back and
 * basket taps to the fragment's handlers. unbind() works once per binding: it drops the target and
 * nulls every view field the constructor set, so the fragment must not use those fields after it.
 */
package com.lorrevo.android.fragment.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductSearchNoResultFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private ProductSearchNoResultFragment target;

    private View ivBtnBackView;
    private View rlBasketView;

    /**
     * Each lookup throws an exception naming the field, taken from its description string, if the
     * id is missing under source or the view has another type. The layout must therefore contain
     * every id used here.
     */
    public ProductSearchNoResultFragment_ViewBinding(final ProductSearchNoResultFragment target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The back button is both a field and a click target, so it is fetched once as a plain
        // View, then cast for the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
        target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        ivBtnBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view
        // until its reset is posted back to the main thread, so a quick double tap calls
        // onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Same lookup-then-cast pattern as the back button, sending taps on the basket area to
        // onBtnBasketClick.
        View view2 = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'onBtnBasketClick'");
        target.rl_basket = Utils.castView(view2, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        rlBasketView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBasketClick();
            }
        });
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        target.rl_search_panel = Utils.findRequiredViewAsType(source, R.id.rl_search_panel, "field 'rl_search_panel'", RelativeLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.tv_no_result = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tv_no_result'", TextView.class);
        target.tv_you_may_also_like_title = Utils.findRequiredViewAsType(source, R.id.tv_you_may_also_like_title, "field 'tv_you_may_also_like_title'", TextView.class);
        target.rv_you_may_also_like = Utils.findRequiredViewAsType(source, R.id.rv_you_may_also_like, "field 'rv_you_may_also_like'", RecyclerView.class);
        target.sv_nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.sv_nested_scroll_view, "field 'sv_nested_scroll_view'", NestedScrollView.class);
        // The load-more footer is bound as a plain View with no cast, so any view type may carry
        // this id.
        target.view_load_more_footer = Utils.findRequiredView(source, R.id.view_load_more_footer, "field 'view_load_more_footer'");
    }

    /**
     * Clearing this.target before touching the fields makes a repeat call throw
     * IllegalStateException rather than clear twice.
     */
    @Override
    public void unbind() {
        ProductSearchNoResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.rl_basket = null;
        target.tvBasketCount = null;
        target.rl_search_panel = null;
        target.edtSearch = null;
        target.tv_no_result = null;
        target.tv_you_may_also_like_title = null;
        target.rv_you_may_also_like = null;
        target.sv_nested_scroll_view = null;
        target.view_load_more_footer = null;
    }
}
