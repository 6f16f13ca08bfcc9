/*
 * Binds a sample product item. Setting the callback or the product stores it, raises a dirty bit
 * and requests a rebind. executeBindings acts only on a full invalidation, when it attaches the
 * click listener to the add-to-bag area. The stored product is not drawn into any view; it is read
 * at click time and handed to the callback's toggleProductSelection.
 */
package com.lorrevo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorrevo.android.click.ItemClickListener;
import com.lorrevo.android.fragment.cartOnePage.myBag.MyBagOnePageSampleItemFragment;
import com.lorrevo.android.rest.lorrevo.response.Product;
import com.lorrevo.vn.android.R;

public class SampleItemBindingImpl extends SampleItemBinding implements ItemClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Four views are found by id at slots 2 to 5; slot 0 is the root, and slot 1, the
        // add-to-bag layout, is found through its binding tag.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.iv_product_img_view, 2);
        VIEWS_WITH_IDS.put(R.id.tv_brand_Name, 3);
        VIEWS_WITH_IDS.put(R.id.tv_product_name, 4);
        VIEWS_WITH_IDS.put(R.id.tvAddButton, 5);
    }

    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 callback, 0x2 product, 0x4 full invalidation; -1 starts with all of them set.
     */
    private long mDirtyFlags = -1L;

    public SampleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2 and 1 match notifyPropertyChanged in setCallback and setProduct; any other id
        // returns false.
        if (2 == variableId) {
            setCallback((MyBagOnePageSampleItemFragment.SampleItemEventHandler) variable);
        } else if (1 == variableId) {
            setProduct((Product) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x4 is tested, so setting the callback or product alone changes no view;
        // onItemClick reads both fields when a click arrives.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rlAddToBag.setOnClickListener(mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    private SampleItemBindingImpl(DataBindingComponent bindingComponent, @SuppressWarnings("unused") View root, Object[] bindings) {
        // The root ConstraintLayout at slot 0 becomes layoutProduct, so the item keeps no separate
        // root field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        // Only the root and the add-to-bag layout were found by tag, so only their tags are
        // cleared.
        this.layoutProduct.setTag(null);
        this.rlAddToBag.setTag(null);
        setRootTag(root);
        // Created once and reused, which is why it is attached only on a full invalidation.
        this.mCallback = new ItemClickListener(this, 0x1);
        invalidateAll();
    }

    public void setCallback(@Nullable MyBagOnePageSampleItemFragment.SampleItemEventHandler callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setProduct(@Nullable Product product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // callback != null
        MyBagOnePageSampleItemFragment.SampleItemEventHandler callback = this.callback;

        // product
        Product product = this.product;

        // When a callback is set, a null product is still passed through to it.
        boolean callbackNotNull1 = (callback != null);
        if (callbackNotNull1) {

            callback.toggleProductSelection(product);
        }
    }
}
