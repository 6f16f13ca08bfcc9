/*
 * Binds the sample item layout, which includes the toolbar layout as a nested binding in slot 2.
 * The only click listener, id 1 on the button, calls submitSamples on the current handler. setData
 * stores the handler and passes it to the toolbar binding on the next pass. Invalidation and
 * pending checks reach into the toolbar binding, and each binding pass ends with the toolbar's
 * own.
 */
package com.lorrevo.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorrevo.vn.android.R;

public class MyBagOnePageSampleItemBindingImpl extends MyBagOnePageSampleItemBinding implements com.lorrevo.android.click.ItemClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the button, 2 the included toolbar, 3 the description and 4
        // the list. Slots 3 and 4 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"view_toolbar_layout"}, new int[] {2}, new int[] {R.layout.view_toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvSampleDesc, 3);
        sViewsWithIds.put(R.id.rvList, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public MyBagOnePageSampleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MyBagOnePageSampleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the toolbar binding, as field 0.
        super(bindingComponent, root, 1
            , (com.lorrevo.android.view.GeneralButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.lorrevo.android.databinding.ToolbarLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        // Slot 0 is the root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lorrevo.android.click.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set. It sits within both tested masks, so the next pass attaches
                // the button listener and hands the handler to the toolbar.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested toolbar too, so that a full refresh also reaches it.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 maps to setData; any other id returns false and changes nothing.
        if (2 == variableId) {
            setData((com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment.SampleItemEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment.SampleItemEventHandler Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 hits mask 0x6 but not 0x4, so the next pass updates the toolbar's handler
            // without touching the button listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding.
                return onChangeToolbar((com.lorrevo.android.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.lorrevo.android.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 raises 0x1 and returns true. No mask in executeBindings tests that
            // bit; it keeps hasPendingBindings true until the next pass, which always runs the
            // toolbar's bindings.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment.SampleItemEventHandler data = mData;
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
        // Example: right after construction the flags are 0x4. Both 0x4 & 0x4 and 0x4 & 0x6 are
        // non-zero, so the listener is attached and the handler, still null, is passed to the
        // toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarLayout.setEventHandler(data);
        }
        // Called on every pass so that the toolbar binding runs after it has received the handler.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment.SampleItemEventHandler data = mData;
        // The single listener needs no sourceId check. A click is dropped while mData is null.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            data.submitSamples();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
