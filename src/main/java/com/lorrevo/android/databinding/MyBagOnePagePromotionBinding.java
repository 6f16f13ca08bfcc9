/*
 * Declares the public view fields and the protected handler slot that the promotion layout's
 * binding subclass fills, leaving setData abstract for that subclass. The included toolbar binding
 * is passed to setContainedBinding so the framework treats it as part of this binding.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds four views, one of them the nested toolbar binding, plus the handler that clicks are
 * routed to.
 */
public abstract class MyBagOnePagePromotionBinding extends ViewDataBinding {
    public final com.lorrevo.android.view.GeneralButton button;
    public final LinearLayout contentLayout;
    public final RelativeLayout promotionLayout;
    public final com.lorrevo.android.databinding.ToolbarLayoutBinding toolbarLayout;

    /**
     * Handler for the layout's clicks. It is assigned through setData and returned unchanged by
     * getData.
     */
    protected com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePagePromotionFragment.PromotionEventHandler mData;
    protected MyBagOnePagePromotionBinding(Object _bindingComponent, View _root,
                                           int __localFieldCount, com.lorrevo.android.view.GeneralButton button, RelativeLayout promotionLayout, LinearLayout contentLayout, com.lorrevo.android.databinding.ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, __localFieldCount);
        this.button = button;
        this.promotionLayout = promotionLayout;
        this.contentLayout = contentLayout;
        this.toolbarLayout = toolbarLayout;
        // Must run after the field is assigned, since it passes that field; the other view fields
        // need no such step.
        setContainedBinding(this.toolbarLayout);
    }
    public abstract void setData(com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePagePromotionFragment.PromotionEventHandler Data);

    public com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePagePromotionFragment.PromotionEventHandler getData() {
        return mData;
    }
}
