/*
 * Declares final view handles for the main bag screen, including four RecyclerView lists, two
 * ScrollViews and many text and layout views, all handed in by a concrete subclass. The protected
 * constructor receives every view in one fixed order and stores each in a final field, so the
 * handles are ready as soon as construction ends. The MyBagOnePageHandler sits in mHandlers and is
 * replaced only through the abstract setHandlers, which leaves dirty tracking and rebinding to the
 * subclass. Unlike the checkout and bag edit bindings, it holds no included binding, so the
 * constructor registers nothing with setContainedBinding.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageMainFragment.MyBagOnePageHandler;

public abstract class MyBagOnePageMainBinding extends ViewDataBinding {

    /**
     * Null until setHandlers runs; getHandlers returns it as it is, so callers must handle null.
     */
    protected MyBagOnePageHandler mHandlers;

    public abstract void setHandlers(MyBagOnePageHandler handlers);

    public MyBagOnePageHandler getHandlers() {
        return mHandlers;
    }

    /**
     * This class attaches no listeners to any handle; every click wiring is left to the subclass
     * or to the code that uses the binding.
     */
    public final ImageView backIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView closeIcon;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout emptyLayout;

    public final ConstraintLayout footerLayout;

    public final ImageView infoIcon;

    public final ImageView promoIcon;

    public final LinearLayout bagLayout;

    public final View dividerView;

    public final LinearLayout itemsLayout;

    public final LinearLayout couponLayout;

    public final LinearLayout voucherLayout;

    public final LinearLayout deliveryLayout;

    public final LinearLayout recommendationLayout;

    public final LinearLayout totalLayout;

    public final LinearLayout checkoutLayout;

    public final LinearLayout buttonLayout;

    public final LinearLayout contentLayout;

    public final RelativeLayout lorrevoLayout;

    /**
     * The four RecyclerView handles are only stored here, so adapters and layout managers must be
     * set by whoever uses the binding.
     */
    public final RecyclerView lorrevoProductList;

    public final RecyclerView supplierProductList;

    public final RecyclerView giftProductList;

    public final RecyclerView recommendList;

    public final View dividerLine;

    public final ScrollView lorrevoScroll;

    public final ScrollView emptyScroll;

    public final ConstraintLayout checkoutContainer;

    public final View bottomDivider;

    public final TextView subtotalText;

    public final TextView deliveryFeeText;

    public final TextView discountText;

    public final TextView totalText;

    public final TextView couponText;

    public final TextView voucherText;

    public final TextView itemCountText;

    public final TextView checkoutText;

    public final TextView emptyText;

    public final TextView titleLabel;

    public final View firstDivider;

    public final View secondDivider;

    /**
     * Parameter order decides which view lands in which field; with twelve TextView and ten
     * LinearLayout parameters, a misordered argument still compiles and binds the wrong view.
     */
    protected MyBagOnePageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView backIcon, TextView titleText, TextView subtitleText,
                                      ImageView closeIcon, ConstraintLayout headerLayout,
                                      ConstraintLayout emptyLayout, ConstraintLayout footerLayout,
                                      ImageView infoIcon, ImageView promoIcon, LinearLayout bagLayout,
                                      View dividerView, LinearLayout itemsLayout,
                                      LinearLayout couponLayout, LinearLayout voucherLayout,
                                      LinearLayout deliveryLayout, LinearLayout recommendationLayout,
                                      LinearLayout totalLayout, LinearLayout checkoutLayout,
                                      LinearLayout buttonLayout, LinearLayout contentLayout,
                                      RelativeLayout lorrevoLayout, RecyclerView lorrevoProductList,
                                      RecyclerView supplierProductList, RecyclerView giftProductList,
                                      RecyclerView recommendList, View dividerLine, ScrollView lorrevoScroll,
                                      ScrollView emptyScroll, ConstraintLayout checkoutContainer,
                                      View bottomDivider, TextView subtotalText, TextView deliveryFeeText,
                                      TextView discountText, TextView totalText, TextView couponText,
                                      TextView voucherText, TextView itemCountText, TextView checkoutText,
                                      TextView emptyText, TextView titleLabel, View firstDivider,
                                      View secondDivider) {
        // _localFieldCount is passed through unchanged and sizes the superclass's table of
        // observed fields; its value comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given with no null check, so a field is null whenever the
        // subclass passed null.
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.infoIcon = infoIcon;
        this.promoIcon = promoIcon;
        this.bagLayout = bagLayout;
        this.dividerView = dividerView;
        this.itemsLayout = itemsLayout;
        this.couponLayout = couponLayout;
        this.voucherLayout = voucherLayout;
        this.deliveryLayout = deliveryLayout;
        this.recommendationLayout = recommendationLayout;
        this.totalLayout = totalLayout;
        this.checkoutLayout = checkoutLayout;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.lorrevoLayout = lorrevoLayout;
        this.lorrevoProductList = lorrevoProductList;
        this.supplierProductList = supplierProductList;
        this.giftProductList = giftProductList;
        this.recommendList = recommendList;
        this.dividerLine = dividerLine;
        this.lorrevoScroll = lorrevoScroll;
        this.emptyScroll = emptyScroll;
        this.checkoutContainer = checkoutContainer;
        this.bottomDivider = bottomDivider;
        this.subtotalText = subtotalText;
        this.deliveryFeeText = deliveryFeeText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.couponText = couponText;
        this.voucherText = voucherText;
        this.itemCountText = itemCountText;
        this.checkoutText = checkoutText;
        this.emptyText = emptyText;
        this.titleLabel = titleLabel;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
