/*
 * Binds the promotion tag holder's single TextView from its item view. ButterKnife.bind in the
 * holder reaches this class by name, and a missing or mistyped view throws instead of leaving the
 * field null.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductPromotionTagAdapter$PromotionTagViewHolder_ViewBinding implements Unbinder
{
    public ProductPromotionTagAdapter$PromotionTagViewHolder_ViewBinding(ProductPromotionTagAdapter.PromotionTagViewHolder target, View source)
    {
        target.tv_promotion_tag = Utils.findRequiredViewAsType(source,
            R.id.tv_promotion_tag, "field 'tv_promotion_tag'", TextView.class);
    }

    public void unbind()
    {
    }
}
