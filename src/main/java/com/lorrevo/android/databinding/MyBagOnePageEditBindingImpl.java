/*
 * Binds the bag edit layout to a MyBagEventHandler through five numbered click listeners and
 * passes the same handler to the included toolbar. The constructor reads 24 slots from
 * mapBindings, casts them into the superclass fields, builds listeners 1 to 5 and calls
 * invalidateAll. A rebind takes and clears the dirty bits under the lock: bit 4 attaches the
 * listeners, bit 2 or 4 forwards the handler to the toolbar, and the toolbar's own bindings run
 * after that. A click lands in onItemClick with its listener id and calls one handler method,
 * reading mHandlers at that moment.
 */
package com.lorrevo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.click.ItemClickListener;
import com.lorrevo.android.view.GeneralButton;
import com.lorrevo.vn.android.R;

public class MyBagOnePageEditBindingImpl extends MyBagOnePageEditBinding
    implements ItemClickListener.ClickCallback{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 must equal the slot count passed to mapBindings; slot 0 is the root, and its only
        // include, view_toolbar_layout, sits at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"view_toolbar_layout"}, new int[]{8}, new int[]{R.layout.view_toolbar_layout});
        // Views with ids take slot 7 and slots 9 to 23; slots 1 to 6 hold tagged views, which is
        // why the constructor clears the tags on exactly those six and on the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llEmptyWithoutLogin, 7);
        sViewsWithIds.put(R.id.svRoot, 9);
        sViewsWithIds.put(R.id.clLorrevoDeliveryProducts, 10);
        sViewsWithIds.put(R.id.cbSelectAllLorrevo, 11);
        sViewsWithIds.put(R.id.tvLorrevoDeliveryTitle, 12);
        sViewsWithIds.put(R.id.tvSpendMoreForFreeDelivery, 13);
        sViewsWithIds.put(R.id.llLorrevoDeliveryProductList, 14);
        sViewsWithIds.put(R.id.clSupplierDeliveryProducts, 15);
        sViewsWithIds.put(R.id.cbSelectAllSDD, 16);
        sViewsWithIds.put(R.id.tvSupplierDeliveryTitle, 17);
        sViewsWithIds.put(R.id.ivSDDInfo, 18);
        sViewsWithIds.put(R.id.tvSDDSpendMoreForFreeDelivery, 19);
        sViewsWithIds.put(R.id.llSupplierDeliveryProductList, 20);
        sViewsWithIds.put(R.id.svRootEmpty, 21);
        sViewsWithIds.put(R.id.llEmptyWithLogin, 22);
        sViewsWithIds.put(R.id.clButtonView, 23);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 has no field in the superclass, so it is held here; it gets no listener and no
     * binding.
     */
    private final LinearLayout contentLayout;
    private final GeneralButton checkoutButton;
    /**
     * Go by the ids set in the constructor: clearListener is id 5 and reaches
     * addSelectedToWishList, and supplierTitleListener is id 2 and reaches saveSelectedForLater.
     */
    private final View.OnClickListener selectAllListener;
    private final View.OnClickListener supplierTitleListener;
    private final View.OnClickListener clearListener;
    private final View.OnClickListener deleteListener;
    private final View.OnClickListener checkoutListener;
    // status bit flag: 1 toolbar changed, 2 handlers changed, 4 full rebind
    private long mDirtyFlags = -1L;

    public MyBagOnePageEditBindingImpl(DataBindingComponent bindingCompoment,View root) {
        // mapBindings walks the inflated view once and fills a 24-slot array, using sIncludes for
        // slot 8 and sViewsWithIds for the slots of views with ids.
        this(bindingCompoment, root, mapBindings(bindingCompoment, root, 24, sIncludes, sViewsWithIds));
    }
    private MyBagOnePageEditBindingImpl(DataBindingComponent bindingCompoment, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, slot 16 (cbSelectAllSDD)
        // becomes selectAllSddCheckBox and slot 11 becomes selectAllLorrevoCheckBox.
        super(bindingCompoment,root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (com.lorrevo.android.view.CheckBoxWithText) bindings[3]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.ScrollView) bindings[21]
            , (com.lorrevo.android.databinding.ToolbarLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags on slots 5, 6 and 4 after the superclass has stored those views; the
        // tags served to locate them during mapBindings.
        this.supplierDeliveryHint.setTag(null);
        this.lorrevoEmptyText.setTag(null);
        this.lorrevoTotalText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        checkoutButton = (GeneralButton) bindings[2];
        checkoutButton.setTag(null);
        this.selectAllCheckBox.setTag(null);
        setRootTag(root);
        // Only the ids matter here, not the order of creation: each must match a case in
        // onItemClick, where 1 to 5 are handled.
        supplierTitleListener = new ItemClickListener(this, 2);
        selectAllListener = new ItemClickListener(this, 4);
        clearListener = new ItemClickListener(this, 5);
        deleteListener = new ItemClickListener(this, 3);
        checkoutListener = new ItemClickListener(this, 1);
        // Sets bit 4 and requests a rebind, so the first executeBindings attaches all five
        // listeners even before any handler is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the toolbar include also counts as pending, because executeBindings runs
        // it.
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
        // The toolbar keeps its own dirty state, so a full invalidate has to reach it directly.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.lorrevo.android.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Field id 0 sets bit 1; that bit alone passes neither mask in executeBindings, but the
        // rebind still runs executeBindingsOn on the toolbar.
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
        // Id 2 is the handlers variable, the same id notified in setHandlers; any other id is left
        // unset and returns false. A value of the wrong type for id 2 throws ClassCastException at
        // the cast.
        if (2 == variableId) {
            setHandlers((com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler Handlers) {
        // Clicks read this field directly, so a new handler takes effect for clicks at once,
        // before any rebind runs.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings, which forwards the handler to the toolbar because bit 2
        // passes mask 6.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler handlers = mHandlers;

        // Mapping: lorrevoEmptyText→5→addSelectedToWishList,
        // selectAllCheckBox→4→toggleSelectAll, lorrevoTotalText→3→deleteSelected,
        // checkoutButton→1→openLoginForResult, supplierDeliveryHint→2→saveSelectedForLater.
        if ((dirtyFlags & 4L) != 0) {
                // click listeners are attached only on a full rebind
                this.lorrevoEmptyText.setOnClickListener(clearListener);
                this.supplierDeliveryHint.setOnClickListener(supplierTitleListener);
                this.lorrevoTotalText.setOnClickListener(deleteListener);
                this.checkoutButton.setOnClickListener(checkoutListener);
                this.selectAllCheckBox.setOnClickListener(selectAllListener);
        }
        // Mask 6 covers bits 2 and 4. For example, after setHandlers alone the flags are 2: 2 & 6
        // = 2, so the toolbar receives the handler, but 2 & 4 = 0, so the listeners are not
        // attached again.
        if ((dirtyFlags & 6L) != 0) {
                // pass the handler on to the included toolbar
                toolbarLayout.setEventHandler(handlers);
        }
        // Runs the toolbar's bindings after it has received the handler, so the toolbar binds with
        // the current value.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Ids outside 1 to 5 match no case and do nothing.
        switch(position) {
            case 1: {
                // localize variables for thread safety
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // A null handler turns the click into a no-op instead of an exception; every case
                // below repeats the same check.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.openLoginForResult();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.saveSelectedForLater();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.deleteSelected();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.toggleSelectAll();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageEditFragment.MyBagEventHandler handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.addSelectedToWishList();
                }
                break;
            }
        }
    }
}
