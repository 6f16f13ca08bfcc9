/*
 * Binds StoreLocatorFragment's view fields to views found by id in the inflated layout, and
 * attaches click listeners to five of them. Each listener calls a handler on the fragment: back,
 * basket, message, tutorial close and checkout confirm. The listeners are ButterKnife
 * DebouncingOnClickListeners, which suppress rapid repeated taps. unbind undoes both parts and can
 * run only once for each binding.
 */
package com.lorrevo.android.fragment.storeLocator;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class StoreLocatorFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws instead of touching the fragment again.
     */
    private StoreLocatorFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View ivBtnBackView;

    private View rlTutView;

    private View ivBtnMessageView;

    private View rlBasketView;

    private View btnCheckoutStoreConfirmView;

    public StoreLocatorFragment_ViewBinding(final StoreLocatorFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain every bound id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // One lookup serves both the field and the click handler; the description string names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onBackClick'");
        target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
        ivBtnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvBasketCount = Utils.findRequiredViewAsType(source, R.id.tvBasketCount, "field 'tvBasketCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_basket, "field 'rl_basket' and method 'rl_basketClick'");
        target.rl_basket = Utils.castView(view, R.id.rl_basket, "field 'rl_basket'", RelativeLayout.class);
        rlBasketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rl_basketClick();
            }
        });
        target.ivBtnCustomRight = Utils.findRequiredViewAsType(source, R.id.ivBtnCustomRight, "field 'ivBtnCustomRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivBtnMessage, "field 'ivBtnMessage' and method 'goMessage'");
        target.ivBtnMessage = Utils.castView(view, R.id.ivBtnMessage, "field 'ivBtnMessage'", ImageView.class);
        ivBtnMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goMessage();
            }
        });
        target.rl_search_panel = Utils.findRequiredViewAsType(source, R.id.rl_search_panel, "field 'rl_search_panel'", RelativeLayout.class);
        target.ll_camera = Utils.findRequiredViewAsType(source, R.id.ll_camera, "field 'll_camera'", LinearLayout.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        target.vpStoreList = Utils.findRequiredViewAsType(source, R.id.vpStoreList, "field 'vpStoreList'", ViewPager.class);
        target.tlStoreTab = Utils.findRequiredViewAsType(source, R.id.tlStoreTab, "field 'tlStoreTab'", TabLayout.class);
        // A tap anywhere on the tutorial overlay calls closeTut, which hides it and stores that it
        // was seen.
        view = Utils.findRequiredView(source, R.id.rlTut, "field 'rlTut' and method 'closeTut'");
        target.rlTut = Utils.castView(view, R.id.rlTut, "field 'rlTut'", RelativeLayout.class);
        rlTutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeTut();
            }
        });
        // The confirm button is bound and wired for every pageType, even when setupToolbar hides
        // it.
        view = Utils.findRequiredView(source, R.id.btn_checkout_store_confirm, "field 'btn_checkout_store_confirm' and method 'checkoutStoreConfirm'");
        target.btn_checkout_store_confirm = Utils.castView(view, R.id.btn_checkout_store_confirm, "field 'btn_checkout_store_confirm'", GeneralButton.class);
        btnCheckoutStoreConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkoutStoreConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        StoreLocatorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivBtnBack = null;
        target.ivLogo = null;
        target.tvTitle = null;
        target.tvBasketCount = null;
        target.rl_basket = null;
        target.ivBtnCustomRight = null;
        target.ivBtnMessage = null;
        target.rl_search_panel = null;
        target.ll_camera = null;
        target.edtSearch = null;
        target.vpStoreList = null;
        target.tlStoreTab = null;
        target.rlTut = null;
        target.btn_checkout_store_confirm = null;

        ivBtnBackView.setOnClickListener(null);
        ivBtnBackView = null;
        rlBasketView.setOnClickListener(null);
        rlBasketView = null;
        ivBtnMessageView.setOnClickListener(null);
        ivBtnMessageView = null;
        rlTutView.setOnClickListener(null);
        rlTutView = null;
        btnCheckoutStoreConfirmView.setOnClickListener(null);
        btnCheckoutStoreConfirmView = null;
    }
}
