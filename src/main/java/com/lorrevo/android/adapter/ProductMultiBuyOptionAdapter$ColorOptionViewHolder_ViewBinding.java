/*
 * Fills the four view fields of a multi-buy option row holder from its inflated item view: three
 * TextViews and the CardView that frames the row. ButterKnife.bind in the holder's constructor
 * reaches this class by the holder's binary name plus _ViewBinding, and a missing or wrongly typed
 * view makes findRequiredViewAsType throw.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductMultiBuyOptionAdapter$ColorOptionViewHolder_ViewBinding implements Unbinder
{
    public ProductMultiBuyOptionAdapter$ColorOptionViewHolder_ViewBinding(ProductMultiBuyOptionAdapter.ColorOptionViewHolder target, View source)
    {
        target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tvProductQuantity, "field 'tvProductQuantity'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
        target.tvProductSave = Utils.findRequiredViewAsType(source, R.id.tvProductSave, "field 'tvProductSave'", TextView.class);
        target.cvMultiplyItem = Utils.findRequiredViewAsType(source, R.id.cvMultiplyItem, "field 'cvMultiplyItem'", CardView.class);
    }

    public void unbind()
    {
    }
}
