/*
 * Shows product cards with an image, an optional promotion tag, the brand and product name,
 * prices, a favourite button and a bag button. The favourite state comes from a set of product
 * codes held by the adapter and replaced through setFavourites. Each tap posts an event on the
 * shared event bus: ProductId for the card, ProductAddedEvent for the favourite button and
 * ProductSelectedEvent for the bag button. hideFavourite hides the favourite button on every row
 * but leaves the rest unchanged.
 */
package com.lorrevo.selverel.widget.adapter

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorrevo.vn.android.R.drawable as DrawableRes
import app.resources2.IdResources
import com.lorrevo.vn.android.R.layout as LayoutIds
import selverel.event.ProductAddedEvent
import selverel.event.ProductSelectedEvent
import e.k.a.j.response.ProductId
import app.dialogs.DisplayHelper
import app.dialogs.Logger
import app.dialogs.EventBusHolder
import com.lorrevo.selverel.item.MakeupProduct
import com.lorrevo.selverel.widget.list.holder.BaseViewHolder

class ProductAdapter : AbstractAdapter<ProductAdapter.ProductViewHolder, MakeupProduct>() {

    /**
     * Holds the product codes marked as favourites and is checked on every bind.
     */
    private val selectedIds: ArraySet<String> = ArraySet()

    var hideFavourite: Boolean = false

    /**
     * Replaces the whole set, with null emptying it, then rebinds every row so the icons match.
     */
    fun setFavourites(products: Set<String>?) {
        selectedIds.clear()
        products?.let {
            selectedIds.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ProductViewHolder {
        val itemView = inflateView(LayoutIds.viewholder_product, viewGroup)
        return ProductViewHolder(itemView)
    }

    inner class ProductViewHolder(itemView: View) : BaseViewHolder<MakeupProduct>(itemView) {

        private val tag: String = ProductViewHolder::class.java.simpleName

        private val rootLayout: ConstraintLayout = itemView.findViewById(IdResources.clProductViewRoot)!!
        private val imageView: ImageView = itemView.findViewById(IdResources.productImageView)!!
        private val promotionTag: TextView = itemView.findViewById(IdResources.promotionTagTextView)!!
        private val brandNameView: TextView = itemView.findViewById(IdResources.brandProductNameTextView)!!
        private val discountPriceView: TextView = itemView.findViewById(IdResources.discountPriceTextView)!!
        /**
         * Strikethrough is set once when the holder is created, so every bind reuses it for the
         * regular price.
         */
        private val priceView: TextView = itemView.findViewById<TextView>(IdResources.priceTextView)!!.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        private val favouriteButton: ImageButton = itemView.findViewById(IdResources.favouriteButton)!!
        private val bagButton: ImageButton = itemView.findViewById(IdResources.bagButton)!!

        override fun bind(item: MakeupProduct, position: Int) {
            rootLayout.setOnClickListener {
                val productCode = item.productCode
                Logger.log(tag, "productClick->$productCode")
                // A product without a code returns from the listener, so no event is posted.
                EventBusHolder.eventBus.post(ProductId(productCode ?: return@setOnClickListener))
            }

            DisplayHelper.loadImageUrl(imageView, DisplayHelper.resolveBaseUrl(item.productImage),
                    DrawableRes.img_default_product, 2)

            // A blank or missing tag uses INVISIBLE, which keeps its space so cards with and
            // without tags stay the same height.
            item.promotionTag?.let {
                if (it.isNotBlank()) {
                    promotionTag.text = it
                    promotionTag.visibility = View.VISIBLE
                } else {
                    promotionTag.visibility = View.INVISIBLE
                }
            } ?: run {
                promotionTag.visibility = View.INVISIBLE
            }

            // Null parts become empty strings, so a product without both names shows a single
            // space.
            brandNameView.text = "${item.brandName ?: ""} ${item.productName ?: ""}"
            val displayDiscountPrice = DisplayHelper.resolveImageUrl(item.discountPrice)
            val displayPrice = DisplayHelper.resolveImageUrl(item.price)
            // With no discount value, the regular price moves into the discount slot and the
            // struck-through price is hidden; otherwise both are shown.
            if (displayDiscountPrice.isNullOrEmpty()) {
                discountPriceView.text = displayPrice
                priceView.visibility = View.GONE
            } else {
                discountPriceView.text = displayDiscountPrice
                priceView.visibility = View.VISIBLE
                priceView.text = displayPrice
            }

            // A null code becomes "", which matches only if "" was passed to setFavourites.
            val productCode = item.productCode ?: ""
            if (hideFavourite) {
                favouriteButton.visibility = View.GONE
            } else {
                favouriteButton.visibility = View.VISIBLE
            }
            // The icon is set even when the button is hidden, so it is already correct if
            // hideFavourite is later turned off.
            if (isFavourite(productCode)) {
                favouriteButton.setImageResource(DrawableRes.ic_favourite_added)
            } else {
                favouriteButton.setImageResource(DrawableRes.ic_add_to_favourite)
            }
            favouriteButton.setOnClickListener {
                EventBusHolder.eventBus.post(ProductAddedEvent(item))
            }
            bagButton.setOnClickListener {
                EventBusHolder.eventBus.post(ProductSelectedEvent(item))
            }
        }

        private fun isFavourite(productCode: String): Boolean {
            return selectedIds.contains(productCode)
        }
    }
}
