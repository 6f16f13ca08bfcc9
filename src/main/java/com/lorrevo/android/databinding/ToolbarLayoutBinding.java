/*
 * Abstract holder for the shared toolbar layout. It keeps twenty-seven views in public final
 * fields: navigation, search and action icons, container layouts, the toolbar itself, its texts
 * and a divider. It also holds one event handler variable. CheckoutPaymentMethodBindingImpl
 * includes it, passes its payment callback to setEventHandler, invalidates it along with itself
 * and runs its pending bindings at the end of each pass.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.base.BaseEventHandler;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so an instance always refers to
     * the views of the layout it was built from.
     */
    @NonNull
    public final ImageView ivNavigationBack;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearchIcon;
    @NonNull
    public final ImageView ivCart;
    @NonNull
    public final ImageView ivWishlist;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFilter;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivNotification;
    @NonNull
    public final ImageView ivHelp;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llBody;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    public final LinearLayout llActions;
    @NonNull
    public final RelativeLayout rlTop;
    @NonNull
    public final RelativeLayout rlMiddle;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvAction;
    /**
     * Declared as plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View divider;
    // variables
    @Nullable
    protected BaseEventHandler eventHandler;

    /**
     * Parameters are positional and many share a type, so views passed in the wrong order would
     * still compile; keep any subclass's argument order aligned with this list.
     */
    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView ivNavigationBack
            , EditText etSearch
            , ImageView ivSearchIcon
            , ImageView ivCart
            , ImageView ivWishlist
            , ImageView ivMenu
            , ImageView ivClose
            , ImageView ivFilter
            , ImageView ivShare
            , ImageView ivNotification
            , ImageView ivHelp
            , ImageView ivProfile
            , ImageView ivScan
            , ImageView ivMore
            , LinearLayout llHeader
            , LinearLayout llBody
            , LinearLayout llFooter
            , LinearLayout llActions
            , RelativeLayout rlTop
            , RelativeLayout rlMiddle
            , RelativeLayout rlBottom
            , Toolbar toolbar
            , TextView tvTitle
            , TextView tvSubtitle
            , TextView tvRight
            , TextView tvAction
            , View divider) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(bindingComponent, root, localFieldCount);
        this.ivNavigationBack = ivNavigationBack;
        this.etSearch = etSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.ivCart = ivCart;
        this.ivWishlist = ivWishlist;
        this.ivMenu = ivMenu;
        this.ivClose = ivClose;
        this.ivFilter = ivFilter;
        this.ivShare = ivShare;
        this.ivNotification = ivNotification;
        this.ivHelp = ivHelp;
        this.ivProfile = ivProfile;
        this.ivScan = ivScan;
        this.ivMore = ivMore;
        this.llHeader = llHeader;
        this.llBody = llBody;
        this.llFooter = llFooter;
        this.llActions = llActions;
        this.rlTop = rlTop;
        this.rlMiddle = rlMiddle;
        this.rlBottom = rlBottom;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvRight = tvRight;
        this.tvAction = tvAction;
        this.divider = divider;
    }

    /**
     * Sets the eventHandler variable; CheckoutPaymentMethodBindingImpl passes a
     * PaymentMethodEventHandler here, so that type is usable as a BaseEventHandler. It calls this
     * from executeBindings whenever its callback bit or a full invalidation is pending.
     */
    public abstract void setEventHandler(@androidx.annotation.Nullable BaseEventHandler eventHandler);
}
