/*
 * Declares the typed view handles and the handler slot for the bag edit screen, which a concrete
 * subclass fills from the inflated layout. The protected constructor takes every view in one fixed
 * order and stores each in a final field, registering the toolbar include as a contained binding
 * along the way. The MyBagEventHandler lives in mHandlers and changes only through the abstract
 * setHandlers, which leaves marking dirty state and rebinding to the subclass. Unlike the checkout
 * binding, this class declares no public getter for the handler.
 */
package com.lorrevo.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler;
import com.lorrevo.android.view.CheckBoxWithText;

public abstract class MyBagOnePageEditBinding extends ViewDataBinding {

    /**
     * Null until setHandlers runs; the subclass reads it at click time and skips the callback
     * while it is null.
     */
    protected MyBagEventHandler mHandlers;

    public abstract void setHandlers(MyBagEventHandler handlers);

    /**
     * The two per-group checkboxes are AppCompatCheckBox, while selectAllCheckBox further down is
     * a CheckBoxWithText; the subclass fills these from slots 16, 11 and 3.
     */
    public final AppCompatCheckBox selectAllSddCheckBox;

    public final AppCompatCheckBox selectAllLorrevoCheckBox;

    public final ConstraintLayout buttonView;

    public final ConstraintLayout supplierDeliveryLayout;

    public final ConstraintLayout lorrevoDeliveryLayout;

    public final TextView lorrevoEmptyText;

    public final TextView supplierDeliveryHint;

    public final TextView lorrevoTotalText;

    public final ImageView supplierInfoIcon;

    public final LinearLayout emptyWithLoginLayout;

    /**
     * Typed as a plain View, so any layout-specific call on it needs a cast.
     */
    public final View emptyWithoutLoginView;

    public final LinearLayout supplierProductList;

    public final LinearLayout lorrevoProductList;

    public final CheckBoxWithText selectAllCheckBox;

    public final ScrollView rootScroll;

    public final ScrollView emptyScroll;

    public final ToolbarLayoutBinding toolbarLayout;

    public final TextView supplierSpendMoreText;

    public final TextView lorrevoSpendMoreText;

    public final TextView supplierTitleText;

    public final TextView lorrevoTitleText;

    /**
     * Parameter order is the contract with the subclass's casts, and many parameters share a type;
     * two TextViews swapped here would still compile but would bind the wrong widget.
     */
    protected MyBagOnePageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatCheckBox selectAllSddCheckBox, AppCompatCheckBox selectAllLorrevoCheckBox,
                                      ConstraintLayout buttonView, ConstraintLayout supplierDeliveryLayout,
                                      ConstraintLayout lorrevoDeliveryLayout, TextView lorrevoEmptyText,
                                      TextView supplierDeliveryHint, TextView lorrevoTotalText,
                                      ImageView supplierInfoIcon, LinearLayout emptyWithLoginLayout,
                                      View emptyWithoutLoginView, LinearLayout supplierProductList,
                                      LinearLayout lorrevoProductList, CheckBoxWithText selectAllCheckBox,
                                      ScrollView rootScroll, ScrollView emptyScroll,
                                      ToolbarLayoutBinding toolbarLayout, TextView supplierSpendMoreText,
                                      TextView lorrevoSpendMoreText, TextView supplierTitleText,
                                      TextView lorrevoTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllSddCheckBox = selectAllSddCheckBox;
        this.selectAllLorrevoCheckBox = selectAllLorrevoCheckBox;
        this.buttonView = buttonView;
        this.supplierDeliveryLayout = supplierDeliveryLayout;
        this.lorrevoDeliveryLayout = lorrevoDeliveryLayout;
        this.lorrevoEmptyText = lorrevoEmptyText;
        this.supplierDeliveryHint = supplierDeliveryHint;
        this.lorrevoTotalText = lorrevoTotalText;
        this.supplierInfoIcon = supplierInfoIcon;
        this.emptyWithLoginLayout = emptyWithLoginLayout;
        this.emptyWithoutLoginView = emptyWithoutLoginView;
        this.supplierProductList = supplierProductList;
        this.lorrevoProductList = lorrevoProductList;
        this.selectAllCheckBox = selectAllCheckBox;
        this.rootScroll = rootScroll;
        this.emptyScroll = emptyScroll;
        this.toolbarLayout = toolbarLayout;
        // Links the toolbar include to this binding, so toolbar rebind requests pass through this
        // one; it uses the field stored just above.
        setContainedBinding(this.toolbarLayout);
        this.supplierSpendMoreText = supplierSpendMoreText;
        this.lorrevoSpendMoreText = lorrevoSpendMoreText;
        this.supplierTitleText = supplierTitleText;
        this.lorrevoTitleText = lorrevoTitleText;
    }
}
