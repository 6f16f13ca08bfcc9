/*
 * Connects the checkout layout's views to a ClickHandler: it finds the views by slot, builds two
 * numbered click listeners, and on rebind gives them to the two tagged layouts while handing the
 * handler to the toolbar include. A rebind runs when dirty bits are set: the constructor and
 * invalidateAll set bit 4, setHandlers adds bit 2, and a toolbar field change adds bit 1.
 * executeBindings takes and clears the bits under the lock, then applies only the parts whose bits
 * were set. Clicks return through onItemClick with the listener id and read mHandlers at that
 * moment.
 */
package com.lorrevo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.click.ItemClickListener;
import com.lorrevo.vn.android.R;

/**
 * Maps the inflated tree into 17 slots. It wires the two side layouts to the handler through
 * onItemClick and passes the handler to the included toolbar.
 */
public class CheckoutOnePageMainBindingImpl extends CheckoutOnePageMainBinding
    implements ItemClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 must equal the count given to mapBindings. The toolbar include sits at slot 3 under
        // the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"view_toolbar_layout"}, new int[]{3}, new int[]{R.layout.view_toolbar_layout});
        // Views with ids take slots 4 to 16, which leaves slots 1 and 2 for the two tagged layouts
        // the constructor reads from bindings[1] and bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCheckout, 4);
        sViewsWithIds.put(R.id.vLine1, 5);
        sViewsWithIds.put(R.id.imgPromotionIcon, 6);
        sViewsWithIds.put(R.id.txtTitle, 7);
        sViewsWithIds.put(R.id.tvPromotionUsed, 8);
        sViewsWithIds.put(R.id.imgPromotionArrow, 9);
        sViewsWithIds.put(R.id.vLine2, 10);
        sViewsWithIds.put(R.id.clFooter, 11);
        sViewsWithIds.put(R.id.tvOrderTotal, 12);
        sViewsWithIds.put(R.id.tvDeliveryFee, 13);
        sViewsWithIds.put(R.id.imgCheckout, 14);
        sViewsWithIds.put(R.id.tvCheckout, 15);
        sViewsWithIds.put(R.id.clOrderTotal, 16);
    }
    // views
    private final LinearLayout rootLayout;
    private final View.OnClickListener checkoutClickListener;
    private final View.OnClickListener promotionClickListener;
    // status bit flag: 1 toolbar changed, 2 handlers changed, 4 full rebind
    private long mDirtyFlags = -1L;

    public CheckoutOnePageMainBindingImpl(DataBindingComponent bindingCompoment,View root) {
        this(bindingCompoment, root, mapBindings(bindingCompoment, root, 17, sIncludes, sViewsWithIds));
    }
    private CheckoutOnePageMainBindingImpl(DataBindingComponent bindingCompoment, View root, Object[] bindings) {
        // Cast order must follow the superclass parameter list: bindings[1] becomes
        // placeOrderLayout and bindings[2] becomes leftRelativeLayout, so swapping those two would
        // swap which layout triggers which handler method.
        super(bindingCompoment,root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lorrevo.android.databinding.ToolbarLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[16]
            );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags left on the root and on slots 1 and 2; setRootTag then tags the
        // root with this binding.
        rootLayout.setTag(null);
        this.leftRelativeLayout.setTag(null);
        this.placeOrderLayout.setTag(null);
        setRootTag(root);
        // The ids 2 and 1 are the position values that onItemClick switches on, and they must stay
        // in step with its cases.
        promotionClickListener = new ItemClickListener(this, 2);
        checkoutClickListener = new ItemClickListener(this, 1);
        // Sets bit 4 and requests a rebind, so the first executeBindings attaches both click
        // listeners even if setHandlers is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the toolbar counts as pending here as well, because executeBindings runs
        // it through executeBindingsOn.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar include; any other id returns false, so no rebind
                // is requested.
                return onChangeToolbarLayout((com.lorrevo.android.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Only field id 0 sets bit 1; that bit alone passes neither mask in executeBindings, but
        // it still makes the rebind run executeBindingsOn on the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the handlers variable, the same id that setHandlers sends to
        // notifyPropertyChanged; any other id is ignored and reported as not set.
        if (2 == variableId) {
            setHandlers((com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment.ClickHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment.ClickHandler handlers = mHandlers;

        if ((dirtyFlags & 4L) != 0) {
                // click listeners are attached only on a full rebind
                this.leftRelativeLayout.setOnClickListener(this.promotionClickListener);
                this.placeOrderLayout.setOnClickListener(this.checkoutClickListener);
        }
        // Mask 6 covers bits 2 and 4, meaning a new handler or a full rebind. For example, flags 2
        // pass because 2 & 6 = 2, while flags 1 from a toolbar change give 1 & 6 = 0 and skip this
        // step.
        if ((dirtyFlags & 6L) != 0) {
                // pass the handler on to the included toolbar
                toolbarLayout.setEventHandler(handlers);
        }
        // Runs after setEventHandler, so the toolbar binds with the handler just passed in.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Id 1 comes from the right layout and calls onPlaceOrderClick. Id 2 comes from the left
        // layout and calls onPromotionClick.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment.ClickHandler handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // With a null handler the click does nothing, so a click before setHandlers is
                // dropped instead of throwing.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.onPlaceOrderClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lorrevo.android.fragment.cartOnePage.checkout.CheckoutOnePageMainFragment.ClickHandler handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.onPromotionClick();
                }
                break;
            }
        }
    }
}
