/*
 * Binds the delivery method layout. Three ItemClickListener objects with ids 1 to 3 call back into
 * onItemClick: ids 1 and 2 (the left and right icons) both reach onBackClick, and id 3 (the
 * button) reaches onConfirmClick. Bit 0x2 attaches the listeners once. Bit 0x1, raised by setData,
 * makes the next pass copy the handler's country name into the text view in slot 3. Clicks read
 * mData when they happen, so they need no rebind after a new handler.
 */
package com.lorrevo.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrevo.vn.android.R;

public class MyBagOnePageSelectDeliveryMethodBindingImpl extends MyBagOnePageSelectDeliveryMethodBinding implements com.lorrevo.android.click.ItemClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Id table for slots 5 to 10. Slots 0 to 4 are the root, both icons, the country text and
        // the button, which the constructor also reads; mapBindings fills the 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbTop, 5);
        sViewsWithIds.put(R.id.ll_left, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.cpDeliveryMethod, 8);
        sViewsWithIds.put(R.id.cbx_filter_group, 9);
        sViewsWithIds.put(R.id.tvDeliveryFee, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 3, the text view that shows the handler's country name.
     */
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener is built once, and the digit in its name is its source id in onItemClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public MyBagOnePageSelectDeliveryMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MyBagOnePageSelectDeliveryMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.lorrevo.android.view.GeneralButton) bindings[4]
            , (com.lorrevo.android.view.CustomCheckBoxGroup) bindings[9]
            , (com.lorrevo.android.view.CustomPicker) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        this.button.setTag(null);
        this.imgLeftIcon.setTag(null);
        this.imgRightIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lorrevo.android.click.ItemClickListener(this, 3);
        mCallback1 = new com.lorrevo.android.click.ItemClickListener(this, 1);
        mCallback2 = new com.lorrevo.android.click.ItemClickListener(this, 2);
        // Runs after the three listeners are assigned, so the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts from 0x2 alone. On the next pass, 0x2 & 0x2 attaches the listeners and
                // 0x2 & 0x3 refreshes the country text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other returns false.
        if (2 == variableId) {
            setData((com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 passes mask 0x3 but not 0x2. Example: after setData alone, the pass rereads
            // the country name but keeps the existing listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler data = mData;
        java.lang.String dataCountryName = null;
        // The name is read only when the handler changed or on a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no handler the name stays null, and null is what setText receives.
            if (data != null) {
                // read data.getCountryName()
                dataCountryName = data.getCountryName();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The button gets id 3, the left icon id 1 and the right icon id 2.
            this.button.setOnClickListener(mCallback3);
            this.imgLeftIcon.setOnClickListener(mCallback1);
            this.imgRightIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Updated under the same 0x3 mask as the read above, so the text always matches the
            // handler read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataCountryName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mData into a local and calls it only when it is not null; an unknown id
        // does nothing.
        switch(sourceId) {
            case 3: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler data = mData;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.onConfirmClick();
                }
                break;
            }
            case 1: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler data = mData;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.onBackClick();
                }
                break;
            }
            // The right icon calls onBackClick, just as the left icon does in case 1.
            case 2: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSelectDeliveryMethodFragment.DeliveryMethodEventHandler data = mData;

                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
