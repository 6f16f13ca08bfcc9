/*
 * Declares the public views of the sample item layout and the protected handler slot, leaving
 * setData abstract for the binding subclass. The included toolbar binding is registered through
 * setContainedBinding as soon as its field is assigned.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the button, the description text, the list and the nested toolbar binding, plus the
 * handler used for clicks.
 */
public abstract class MyBagOnePageSampleItemBinding extends ViewDataBinding {
    public final com.lorrevo.android.view.GeneralButton button;
    public final TextView description;
    public final RecyclerView recyclerView;
    public final com.lorrevo.android.databinding.ToolbarLayoutBinding toolbarLayout;

    /**
     * Handler that clicks go to. It is set by setData and read back by getData.
     */
    protected com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment.SampleItemEventHandler mData;
    protected MyBagOnePageSampleItemBinding(Object _bindingComponent, View _root,
        int __localFieldCount, com.lorrevo.android.view.GeneralButton button, RecyclerView recyclerView, com.lorrevo.android.databinding.ToolbarLayoutBinding toolbarLayout, TextView description) {
        super(_bindingComponent, _root, __localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar binding before the description is stored; the field it passes is
        // already assigned.
        setContainedBinding(this.toolbarLayout);
        this.description = description;
    }
    public abstract void setData(com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment.SampleItemEventHandler Data);

    public com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment.SampleItemEventHandler getData() {
        return mData;
    }
}
