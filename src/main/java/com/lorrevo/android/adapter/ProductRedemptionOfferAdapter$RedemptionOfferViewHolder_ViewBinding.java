/*
 * Fills the seven view fields of a redemption offer row holder: an image, a promotion label,
 * title, price and original-price texts, and the wish-list and bag icons. The holder's
 * ButterKnife.bind reaches this class by name, and any view missing from the layout or of another
 * type makes findRequiredViewAsType throw.
 */
package com.lorrevo.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrevo.vn.android.R;

public class ProductRedemptionOfferAdapter$RedemptionOfferViewHolder_ViewBinding implements Unbinder
{
    public ProductRedemptionOfferAdapter$RedemptionOfferViewHolder_ViewBinding(ProductRedemptionOfferAdapter.RedemptionOfferViewHolder target, View source)
    {
        target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view,
            "field 'img_view'", ImageView.class);
        target.tv_promotion_label = Utils.findRequiredViewAsType(source, R.id.tv_promotion_label,
            "field 'tv_promotion_label'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source,
            R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source,
            R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_original_price = Utils.findRequiredViewAsType(source,
            R.id.tv_original_price, "field 'tv_original_price'", TextView.class);
        target.img_add_to_wish_list = Utils.findRequiredViewAsType(source,
                R.id.img_add_to_wish_list, "field 'img_add_to_wish_list'", ImageView.class);
        target.img_add_to_bag = Utils.findRequiredViewAsType(source,
            R.id.img_add_to_bag, "field 'img_add_to_bag'", ImageView.class);
    }

    /**
     * Leaves every bound field set; no listeners were attached, so there is nothing to release.
     */
    public void unbind()
    {
    }
}
