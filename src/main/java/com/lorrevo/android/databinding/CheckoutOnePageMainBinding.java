/*
 * Declares the typed view handles and the handler slot for the one-page checkout screen, which a
 * concrete subclass fills from the inflated layout and then binds. The subclass passes every view
 * through the protected constructor, and each one is stored once in a final field, so the handles
 * can be read as soon as construction ends. The ClickHandler lives in mHandlers and changes only
 * through the abstract setHandlers, so the subclass can mark it dirty and schedule a rebind.
 * getHandlers returns whatever was last set, which is null before the first call.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment.ClickHandler;

public abstract class CheckoutOnePageMainBinding extends ViewDataBinding {

    /**
     * Null until setHandlers runs; the subclass reads it at click time and skips the callback
     * while it is still null.
     */
    protected ClickHandler mHandlers;

    public abstract void setHandlers(ClickHandler handlers);

    public ClickHandler getHandlers() {
        return mHandlers;
    }

    public final ConstraintLayout footerLayout;

    public final ImageView paymentLogoImage;

    public final ImageView promotionArrow;

    public final ImageView promotionIcon;

    public final LinearLayout contentLayout;

    public final RelativeLayout leftRelativeLayout;

    public final RelativeLayout placeOrderLayout;

    public final ToolbarLayoutBinding toolbarLayout;

    public final TextView placeOrderText;

    public final TextView deliveryFeeText;

    public final TextView paidPriceText;

    /**
     * Despite its name this handle is a TextView, filled from the tvPromotionUsed slot, so
     * TextView calls work on it directly.
     */
    public final TextView applyCodeLayout;

    public final TextView titleText;

    public final View firstLine;

    public final View secondLine;

    /**
     * Typed as a plain View, so any layout-specific call on it needs a cast first.
     */
    public final View orderTotalLayout;

    /**
     * The subclass passes 1 as _localFieldCount, which matches the single toolbar case in its
     * onFieldChange; parameters of the same type are told apart only by position.
     */
    protected CheckoutOnePageMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ConstraintLayout footerLayout, ImageView paymentLogoImage,
                                         ImageView promotionArrow, ImageView promotionIcon,
                                         LinearLayout contentLayout, RelativeLayout leftRelativeLayout,
                                         RelativeLayout placeOrderLayout, ToolbarLayoutBinding toolbarLayout,
                                         TextView placeOrderText, TextView deliveryFeeText,
                                         TextView paidPriceText, TextView applyCodeLayout,
                                         TextView titleText, View firstLine, View secondLine,
                                         View orderTotalLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.paymentLogoImage = paymentLogoImage;
        this.promotionArrow = promotionArrow;
        this.promotionIcon = promotionIcon;
        this.contentLayout = contentLayout;
        this.leftRelativeLayout = leftRelativeLayout;
        this.placeOrderLayout = placeOrderLayout;
        this.toolbarLayout = toolbarLayout;
        // Links the included toolbar binding to this one so that toolbar rebind requests are
        // routed through this binding; it uses the field assigned just above.
        setContainedBinding(this.toolbarLayout);
        this.placeOrderText = placeOrderText;
        this.deliveryFeeText = deliveryFeeText;
        this.paidPriceText = paidPriceText;
        this.applyCodeLayout = applyCodeLayout;
        this.titleText = titleText;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.orderTotalLayout = orderTotalLayout;
    }
}
