/*
 * Declares the public views of the delivery method layout and the protected handler slot, leaving
 * setData to the binding subclass. The views are a toolbar with left and right icons, a title, a
 * picker, a checkbox group, the fee text and the confirm button. No included binding is held here,
 * so nothing is registered with setContainedBinding.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Nine view fields plus the handler that receives clicks and supplies the country name.
 */
public abstract class MyBagOnePageSelectDeliveryMethodBinding extends ViewDataBinding {
    public final com.lorrevo.android.view.GeneralButton button;
    public final com.lorrevo.android.view.CustomCheckBoxGroup checkBoxGroup;
    public final com.lorrevo.android.view.CustomPicker picker;
    public final ImageView imgLeftIcon;
    public final ImageView imgRightIcon;
    public final LinearLayout llLeft;
    public final Toolbar toolbar;
    public final TextView tvDeliveryFee;
    public final TextView tvTitle;

    /**
     * Handler set through setData and returned by getData. The subclass also reads the country
     * name from it.
     */
    protected com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler mData;
    protected MyBagOnePageSelectDeliveryMethodBinding(Object _bindingComponent, View _root,
        int __localFieldCount, com.lorrevo.android.view.GeneralButton button, com.lorrevo.android.view.CustomCheckBoxGroup checkBoxGroup, com.lorrevo.android.view.CustomPicker picker, ImageView imgLeftIcon, ImageView imgRightIcon, LinearLayout llLeft, Toolbar toolbar, TextView tvDeliveryFee, TextView tvTitle) {
        // Stores each view as passed. None of them is a nested binding needing registration.
        super(_bindingComponent, _root, __localFieldCount);
        this.button = button;
        this.checkBoxGroup = checkBoxGroup;
        this.picker = picker;
        this.imgLeftIcon = imgLeftIcon;
        this.imgRightIcon = imgRightIcon;
        this.llLeft = llLeft;
        this.toolbar = toolbar;
        this.tvDeliveryFee = tvDeliveryFee;
        this.tvTitle = tvTitle;
    }
    public abstract void setData(com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler Data);

    public com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler getData() {
        return mData;
    }
}
